// Stand-in for the server's command executor: returning false makes the server send the usage.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
