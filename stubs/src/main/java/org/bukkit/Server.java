// Stand-in for the Minecraft server: it loads the plug-in, dispatches commands, and its main is a
// console that reads lines from standard input.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	public final World world = new World();
	private final PluginManager pluginManager = new PluginManager();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final JavaPlugin plugin;

	// The plug-in's data folder is plugins/<name>/ under folder.
	public Server(File folder) throws ReflectiveOperationException {
		this.plugin = JavaPlugin.load(this, folder);
	}

	public PluginManager getPluginManager() {
		return this.pluginManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return this.console;
	}

	// Runs the command's executor, and sends the command's usage when the executor returns false.
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		// An unknown command name throws NullPointerException here; Bukkit's dispatchCommand
		// returns false instead.
		Command command = this.plugin.getCommand(words[0]);
		if (!command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.usage.replace("<command>", words[0]));
		}
	}

	// The console: lines such as "explode creeper 10 64 20" or "op reloadcreeperconfig".
	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = new Server(new File("."));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().trim().split(" +", 2);
			try {
				if (words[0].equals("explode")) {
					String[] where = words[1].split(" +");
					EntityExplodeEvent event = new EntityExplodeEvent(where[0].equals("creeper") ? new Creeper() : new Entity(),
							new Location(server.world, Double.parseDouble(where[1]), Double.parseDouble(where[2]), Double.parseDouble(where[3])));
					server.world.changes.clear();
					server.getPluginManager().callEvent(event);
					for (String change : server.world.changes) {
						System.out.println(change);
					}
					System.out.println(event.isCancelled() ? "explosion cancelled" : "explosion not cancelled");
				} else if (words[0].matches("console|op|player")) {
					server.dispatchCommand(words[0].equals("console") ? server.console : new Player(words[0].equals("op")), words[1]);
				} else {
					throw new IllegalArgumentException();
				}
			} catch (RuntimeException e) {
				System.out.println("Lines: explode creeper|tnt X Y Z, or console|op|player COMMAND");
			}
		}
	}
}
