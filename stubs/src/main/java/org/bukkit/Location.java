// Stand-in for a point in a world.
package org.bukkit;

public class Location {

	private final World world;
	final double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return this.world;
	}

	/**
	 * This stub's add returns a new Location; Bukkit's add changes this location and returns it.
	 */
	public Location add(double x, double y, double z) {
		return new Location(this.world, this.x + x, this.y + y, this.z + z);
	}

	public String toString() {
		return this.x + " " + this.y + " " + this.z;
	}
}
