// Stand-in for the Bukkit API's Bukkit: the server's online players, plug-in manager and scheduler.
package org.bukkit;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	static final Map<String, Player> players = new LinkedHashMap<>();
	private static final PluginManager pluginManager = new PluginManager();
	private static final BukkitScheduler scheduler = new BukkitScheduler();

	/**
	 * The name must match exactly here; Bukkit also accepts a case-insensitive prefix of an online
	 * player's name.
	 */
	public static Player getPlayer(String name) {
		return players.get(name);
	}

	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}
}
