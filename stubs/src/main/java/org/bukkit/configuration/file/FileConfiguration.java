// Stand-in for the Bukkit API's FileConfiguration: a configuration kept in a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration extends ConfigurationSection {

	private static Yaml yaml() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options);
	}

	protected FileConfiguration() {
		super(new LinkedHashMap<String, Object>());
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), yaml().dump(map).getBytes(StandardCharsets.UTF_8));
	}

	public void load(File file) throws IOException {
		Map<String, Object> loaded = yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		map.clear();
		if (loaded != null) map.putAll(loaded);
	}
}
