// Stand-in for a plug-in's description, read from its plugin.yml.
package org.bukkit.plugin;

public class PluginDescriptionFile {

	private final String name;

	public PluginDescriptionFile(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}
}
