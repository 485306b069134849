// Stand-in for an entity of the server, such as a primed TNT.
package org.bukkit.entity;

public class Entity {
}
