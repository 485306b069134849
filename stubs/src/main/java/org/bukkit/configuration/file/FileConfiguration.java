// Stand-in for a YAML configuration read from a file; a missing file or key reads false or 0.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private Object values;

	public FileConfiguration(File file) {
		try (InputStream in = new FileInputStream(file)) {
			// Bad YAML throws here; Bukkit logs and loads nothing.
			this.values = new Yaml().load(in);
		} catch (IOException e) {
			// A missing file leaves the configuration empty.
		}
	}

	// Follows a dotted path such as creeper-explosions.enabled through the nested sections.
	private Object get(String path) {
		Object value = this.values;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
}
