// Stand-in for the server's kinds of tree: only the one that the plug-in names.
package org.bukkit;

public enum TreeType {
	TREE
}
