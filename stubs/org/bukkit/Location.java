// Bukkit API stand-in, in a flat world: solid up to y 63.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
	private final World world;
	private double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		add(x, y, z);
	}

	public World getWorld() { return world; }

	/**
	 * Stone up to y 63 and air above, not the world's real block.
	 */
	public Block getBlock() {
		Material type = y > 63 ? Material.AIR : Material.STONE;
		return () -> type;
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public Location subtract(double x, double y, double z) {
		return add(-x, -y, -z);
	}

	public String toString() {
		return world.getName() + " " + x + " " + y + " " + z;
	}
}
