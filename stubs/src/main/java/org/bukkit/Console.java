// Stand-in for a Minecraft server: starts the plug-in that plugin.yml names, then takes the README's lines until stop or the end of input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import me.clip.placeholderapi.PlaceholderAPI;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Console {

	private static PrintStream out;
	private static final Set<String> ops = new HashSet<>();

	// the server's console: every permission, and no player
	private static final CommandSender console = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public boolean hasPermission(String permission) {
			return true;
		}

		public void sendMessage(String message) {
			out.println("[CONSOLE] " + message);
		}
	};

	private static Player player(String name) {
		return new Player() {
			public String getName() {
				return name;
			}

			// Only an op has any permission here; on a Bukkit server a permission whose default is
			// true is granted to every player.
			public boolean hasPermission(String permission) {
				return ops.contains(name);
			}

			public void sendMessage(String message) {
				out.println("[" + name + "] " + message);
			}

			public void sendActionBar(String message) {
				out.println("[" + name + " action bar] " + message);
			}
		};
	}

	public static void main(String[] args) throws Exception {
		out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		Map<String, Object> description = new Yaml().load(Console.class.getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
			String[] w = line.split(" ", 3);
			try {
				if (w[0].equals("join")) {
					Bukkit.players.put(w[1], player(w[1]));
					Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(Bukkit.getPlayer(w[1])));
				} else if (w[0].equals("quit")) {
					// Quit only drops the player; unlike a server, no quit event is fired.
					Bukkit.players.remove(w[1]);
				} else if (w[0].equals("op")) {
					ops.add(w[1]);
				} else if (w[0].equals("papi")) {
					out.println(PlaceholderAPI.setPlaceholders(Bukkit.getPlayer(w[1]), w[2]));
				} else {
					boolean tab = w[0].equals("tab");
					String name = tab ? w[1] : w[0];
					CommandSender sender = name.equals("CONSOLE") ? console : Objects.requireNonNull(Bukkit.getPlayer(name), name + " is not online");
					String[] typed = line.substring(line.indexOf('/') + 1).split(" ", tab ? -1 : 0);
					PluginCommand command = Objects.requireNonNull(plugin.getCommand(typed[0]), "unknown command");
					String[] arguments = Arrays.copyOfRange(typed, 1, typed.length);
					if (tab) out.println(command.tabComplete(sender, typed[0], arguments));
					else command.execute(sender, typed[0], arguments);
				}
			} catch (RuntimeException e) {
				out.println("error: " + e);
			}
		}
		plugin.onDisable();
		System.exit(0);
	}
}
