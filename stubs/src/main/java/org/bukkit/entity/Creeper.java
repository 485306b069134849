// Stand-in for the server's creeper.
package org.bukkit.entity;

public class Creeper extends Entity {
}
