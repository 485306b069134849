// Stand-in for the server's marker of a class with event handlers.
package org.bukkit.event;

public interface Listener {
}
