// Stand-in for the server's event of an entity exploding; a cancelled explosion does nothing.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

/**
 * Lacks Bukkit's block list and yield.
 */
public class EntityExplodeEvent {

	private final Entity entity;
	private final Location location;
	private boolean cancelled;

	public EntityExplodeEvent(Entity entity, Location location) {
		this.entity = entity;
		this.location = location;
	}

	public Entity getEntity() {
		return this.entity;
	}

	public Location getLocation() {
		return this.location;
	}

	public boolean isCancelled() {
		return this.cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
