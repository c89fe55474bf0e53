// Bukkit API stand-in: prints what befalls the player.
package org.bukkit.entity;

import java.util.Arrays;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final String[] permissions;
	private Location location;

	public Player(String name, World world, String... permissions) {
		this.name = name;
		this.permissions = permissions;
		location = new Location(world, 0, 64, 0);
	}

	public String getName() { return name; }
	public World getWorld() { return location.getWorld(); }
	public Location getLocation() { return location; }

	public boolean hasPermission(String permission) {
		return Arrays.asList(permissions).contains(permission);
	}

	/**
	 * Unlike Bukkit, teleport returns no boolean and playSound plays nothing; both only print a
	 * line.
	 */
	public void teleport(Location to) {
		location = to;
		sendMessage("teleported to " + to);
	}

	public void playSound(Location at, Sound sound, float volume, float pitch) {
		sendMessage("hears " + sound);
	}

	public void sendMessage(String message) {
		System.out.println(name + ": " + message);
	}
}
