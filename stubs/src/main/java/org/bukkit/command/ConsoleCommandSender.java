// Stand-in for the server's console as a command sender.
package org.bukkit.command;

public class ConsoleCommandSender extends CommandSender {
}
