// Stand-in for a block: setting its type or data records the change in its world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {

	private final Location location;

	public Block(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return this.location;
	}

	public void setType(Material type) {
		this.location.getWorld().changes.add("block " + type + " at " + this.location);
	}

	public void setData(byte data) {
		this.location.getWorld().changes.add("block data " + data + " at " + this.location);
	}
}
