// Stand-in for a player, who may be op.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	private final boolean op;

	public Player(boolean op) {
		this.op = op;
	}

	public boolean isOp() {
		return this.op;
	}
}
