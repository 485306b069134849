// Stand-in for the server's kinds of entity: only those that the plug-in names.
package org.bukkit.entity;

public enum EntityType {
	FIREWORK, PRIMED_TNT
}
