/*
 * Gives each joining player a zero credit balance unless their name already has an entry, so
 * returning players keep theirs.
 */
package Events;

import credit.CreditManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        if (CreditManager.hasAccount(e.getPlayer().getName())) return;
        CreditManager.setCBalance(e.getPlayer().getName(), 0.0);
    }
}
