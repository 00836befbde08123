// Stand-in for the Bukkit API's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		// Malformed YAML throws out of here; Bukkit logs it and returns an empty configuration.
		try {
			if (file.exists()) config.load(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return config;
	}
}
