// Stand-in for the server's plug-in base class and its loader.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private final Map<String, Command> commands = new HashMap<>();
	private FileConfiguration config;

	// Loads and enables the plug-in that plugin.yml names, with its data folder under folder.
	@SuppressWarnings("unchecked")
	public static JavaPlugin load(Server server, File folder) throws ReflectiveOperationException {
		Map<String, Object> yaml = new Yaml().load(JavaPlugin.class.getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yaml.get("main")).getDeclaredConstructor().newInstance();
		plugin.server = server;
		plugin.description = new PluginDescriptionFile((String) yaml.get("name"));
		plugin.dataFolder = new File(folder, "plugins/" + yaml.get("name"));
		for (Map.Entry<String, Map<String, String>> command : ((Map<String, Map<String, String>>) yaml.get("commands")).entrySet()) {
			plugin.commands.put(command.getKey(), new Command(command.getValue().get("usage")));
		}
		plugin.onEnable();
		return plugin;
	}

	public void onEnable() {
	}

	public Server getServer() {
		return this.server;
	}

	public PluginDescriptionFile getDescription() {
		return this.description;
	}

	// Only commands declared in plugin.yml are there; any other name gives null.
	public Command getCommand(String name) {
		return this.commands.get(name);
	}

	// Copies the plug-in's config.yml resource into the data folder when none is there.
	public void saveDefaultConfig() {
		File file = new File(this.dataFolder, "config.yml");
		if (!file.exists()) {
			this.dataFolder.mkdirs();
			try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public FileConfiguration getConfig() {
		if (this.config == null) {
			reloadConfig();
		}
		return this.config;
	}

	/**
	 * Bukkit also sets the bundled config.yml as defaults, so a missing key reads its value; here
	 * it reads false or 0.
	 */
	public void reloadConfig() {
		this.config = new FileConfiguration(new File(this.dataFolder, "config.yml"));
	}
}
