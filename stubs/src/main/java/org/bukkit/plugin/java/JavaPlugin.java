// Stand-in for the Bukkit API's JavaPlugin: its name and commands come from plugin.yml, its config.yml lies in plugins/<name>.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public abstract class JavaPlugin {

	private final Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginCommand getCommand(String name) {
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		// Unlike Bukkit, the name is matched as given, not lower-cased or plug-in-prefixed.
		if (!declared.containsKey(name)) return null;
		return commands.computeIfAbsent(name, n -> new PluginCommand(String.valueOf(declared.get(n).get("usage"))));
	}

	public File getDataFolder() {
		return new File("plugins", (String) description.get("name"));
	}

	public FileConfiguration getConfig() {
		// Unlike Bukkit, no defaults come from a config.yml inside the jar.
		if (config == null) config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(getDataFolder(), "config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
