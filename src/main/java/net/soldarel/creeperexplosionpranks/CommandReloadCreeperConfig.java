/*
 * Lets a server operator or the console reload the plugin's configuration file. Any argument makes
 * the method return false, which Bukkit answers by showing the command's usage text. Senders that
 * are neither players nor the console also get false, and nothing is reloaded for them.
 */
package net.soldarel.creeperexplosionpranks;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CommandReloadCreeperConfig implements CommandExecutor{

	
	CreeperExplosionPranks plugin;
	
	public CommandReloadCreeperConfig(CreeperExplosionPranks instance) {
		plugin = instance;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		boolean commandIsCorrect = false;
		
		if (sender instanceof Player){ 
			Player player = (Player) sender;
			
			if (player.isOp()){
				if (args.length > 0) {
					commandIsCorrect = false;
				} else {
					this.plugin.reloadConfig();
					player.sendMessage(ChatColor.GREEN + "Config for " + this.plugin.getDescription().getName() + " reloaded.");
					commandIsCorrect = true;				
				}
			} else {
				// True is returned here on purpose, so a non-operator sees only the refusal and
				// not the usage text as well.
				commandIsCorrect = true;
				player.sendMessage(ChatColor.RED + "You don't have permission to use this command.");
			}
		} else if (sender instanceof ConsoleCommandSender) {
			Server server = this.plugin.getServer();
			// The reply goes through the server's console sender rather than a cast of the sender
			// parameter.
			ConsoleCommandSender console = server.getConsoleSender();
			
			if (args.length > 0){
				commandIsCorrect = false;
			} else {
				this.plugin.reloadConfig();
				console.sendMessage(ChatColor.GREEN + "Config for " + this.plugin.getDescription().getName() + " reloaded.");
				commandIsCorrect = true;
			}
		}
	 
		return commandIsCorrect;
	}
}
