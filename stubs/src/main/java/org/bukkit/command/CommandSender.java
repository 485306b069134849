// Stand-in for whoever sends a command: it keeps and prints what it is sent.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {

	public final List<String> messages = new ArrayList<>();

	public void sendMessage(String message) {
		this.messages.add(message);
		System.out.println(message);
	}
}
