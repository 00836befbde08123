// Stand-in for a Minecraft server's console: starts the plug-in that plugin.yml names and reads one line at a time
// (join, quit, op, NAME /COMMAND, tab NAME /COMMAND, papi NAME TEXT, stop) until stop or the end of input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import me.clip.placeholderapi.PlaceholderAPI;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Console {

    private static PrintStream out;
    private static JavaPlugin plugin;
    private static final Set<String> ops = new HashSet<>();

    private static final class OnlinePlayer implements Player {
        private final String name;

        OnlinePlayer(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public boolean hasPermission(String permission) {
            return ops.contains(name);
        }

        public void sendMessage(String message) {
            out.println("[" + name + "] " + message);
        }

        public void sendActionBar(String message) {
            out.println("[" + name + " action bar] " + message);
        }
    }

    public static void main(String[] args) throws Exception {
        out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        Map<String, Object> description = new Yaml().load(Console.class.getClassLoader().getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.onEnable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            String[] w = line.split(" ", 3);
            try {
                if (w[0].equals("join")) {
                    Bukkit.players.put(w[1], new OnlinePlayer(w[1]));
                    Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(Bukkit.players.get(w[1])));
                } else if (w[0].equals("quit")) {
                    Bukkit.players.remove(w[1]);
                } else if (w[0].equals("op")) {
                    ops.add(w[1]);
                } else if (w[0].equals("papi")) {
                    out.println(PlaceholderAPI.setPlaceholders(Bukkit.getPlayer(w[1]), w[2]));
                } else if (w[0].equals("tab")) {
                    out.println(command(w[1], w[2], true));
                } else {
                    command(w[0], line.substring(w[0].length() + 1), false);
                }
            } catch (RuntimeException e) {
                out.println("error: " + e);
            }
        }
        plugin.onDisable();
        System.exit(0);
    }

    private static List<String> command(String name, String line, boolean tab) {
        Player player = Objects.requireNonNull(Bukkit.getPlayer(name), name + " is not online");
        String[] w = line.split(" ", tab ? -1 : 0);
        String label = w[0].substring(1);
        PluginCommand command = Objects.requireNonNull(plugin.getCommand(label), "Unknown command " + w[0]);
        String[] args = Arrays.copyOfRange(w, 1, w.length);
        if (tab) return command.tabComplete(player, label, args);
        command.execute(player, label, args);
        return null;
    }
}
