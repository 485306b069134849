// Stand-in for a Minecraft world: it records each change that it is asked to make, with where.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public class World {

	public final List<String> changes = new ArrayList<>();

	// A block stands at whole coordinates, so the point is rounded down.
	public Block getBlockAt(Location location) {
		return new Block(new Location(this, Math.floor(location.x), Math.floor(location.y), Math.floor(location.z)));
	}

	/**
	 * Return nothing here; Bukkit's give the entity, item or success flag.
	 */
	public void spawnEntity(Location location, EntityType type) {
		this.changes.add("spawned " + type + " at " + location);
	}

	public void dropItem(Location location, ItemStack item) {
		this.changes.add("dropped " + item + " at " + location);
	}

	public void createExplosion(Location location, float power, boolean setFire) {
		this.changes.add("explosion of power " + power + ", fire " + setFire + " at " + location);
	}

	public void generateTree(Location location, TreeType type) {
		this.changes.add("tree " + type + " at " + location);
	}

	public void strikeLightning(Location location) {
		this.changes.add("lightning at " + location);
	}
}
