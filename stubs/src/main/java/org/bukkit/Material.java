// Stand-in for the server's block and item types: only those that the plug-in names.
package org.bukkit;

public enum Material {
	WOODEN_DOOR, DIRT, TORCH
}
