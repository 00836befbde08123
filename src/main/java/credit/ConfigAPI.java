/*
 * Keeps one YAML file at plugins/<folder>/<name>.yml: the constructor loads it at once,
 * addDefaults gathers pairs, and create writes only the keys the loaded file lacks before saving,
 * so values already in the file win.
 */
package credit;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigAPI {

    private final File file;
    private final Map<String, Object> defaults = new HashMap<>();
    private FileConfiguration config;

    public ConfigAPI(String folder, String name) {
        file = new File("plugins/" + folder, name + ".yml");
        reload();
    }

    public void addDefaults(Map<String, Object> defaults) {
        this.defaults.putAll(defaults);
    }

    public void create() {
        for (Map.Entry<String, Object> e : defaults.entrySet()) {
            if (!config.contains(e.getKey())) config.set(e.getKey(), e.getValue());
        }
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void reload() {
        // The held configuration is replaced, so values set but not yet saved are lost.
        config = YamlConfiguration.loadConfiguration(file);
    }
}
