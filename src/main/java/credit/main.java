/*
 * Plug-in entry point: onEnable creates the credit manager, then loads configs and saved balances,
 * binds the credits and cadmin commands, and registers the join listener and the placeholder;
 * onDisable saves balances. The static helpers serve messages from Translation, colours and action
 * bars.
 */
package credit;

import API.SLAPI;
import Configs.Configs_2;
import Events.PlayerJoin;
import Velsalin.CreditAdmin;
import Velsalin.CreditCmd;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

    public static FileConfiguration Translation;

    @Override
    public void onEnable() {
        new CreditManager(this);
        Configs_2.LoadConfigs();
        SLAPI.loadCBalances();
        getCommand("credits").setExecutor(new CreditCmd());
        getCommand("cadmin").setExecutor(new CreditAdmin());
        Bukkit.getPluginManager().registerEvents(new PlayerJoin(), this);
        new CreditsPlaceholder().register();
    }

    @Override
    public void onDisable() {
        SLAPI.saveCBalances();
    }

    public static ConfigAPI getConfig(String folder, String name) {
        return new ConfigAPI(folder, name);
    }

    /**
     * Returns null for a key the messages file lacks.
     */
    public static String s(String key) {
        return Translation.getString(key);
    }

    /**
     * Only a '&' followed by a colour or format code character is replaced; any other '&' stays as
     * it is.
     */
    public static String colorize(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    // the client fades an action bar after about 2 s, so it is sent again every 40 ticks while the ticks last;
    // the console has none, and gets the message once
    public static void sendActionBar(CommandSender sender, String message, int ticks) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(message);
            return;
        }
        ((Player) sender).sendActionBar(message);
        // With ticks 100 the bar is sent at 0, 40 and 80 ticks as the count goes 100, 60, 20; 20
        // is not over 40, so the chain stops, and ticks of 40 or less give a single send.
        if (ticks > 40) {
            Bukkit.getScheduler().runTaskLater(CreditManager.getPlugin(), () -> sendActionBar(sender, message, ticks - 40), 40);
        }
    }
}
