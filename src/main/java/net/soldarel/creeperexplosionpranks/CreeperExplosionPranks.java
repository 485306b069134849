/*
 * Plug-in entry point: when enabled it writes the default config if none exists, then wires up the
 * explosion listener and the reload command.
 */
package net.soldarel.creeperexplosionpranks;

import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class CreeperExplosionPranks extends JavaPlugin{

	Logger logger = Logger.getLogger("Minecraft");
	
	public void onEnable() {
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(new ExplosionListener(this), this);
		getCommand("reloadcreeperconfig").setExecutor(new CommandReloadCreeperConfig(this));
	}
}
