// Bukkit API stand-in, and a server: main() runs the commands one player types.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import org.apache.commons.configuration2.YAMLConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
	private static final BukkitScheduler scheduler = new BukkitScheduler();

	/**
	 * Unlike Bukkit, each call makes a new Server whose only method returns the one shared
	 * scheduler.
	 */
	public static Server getServer() {
		return () -> scheduler;
	}

	public static void main(String[] args) throws Exception {
		YAMLConfiguration yml = new YAMLConfiguration();
		yml.read(new InputStreamReader(Bukkit.class.getResourceAsStream("/plugin.yml")));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getString("main")).newInstance();
		plugin.onEnable();
		Player player = new Player(args[0], () -> args[1], Arrays.copyOfRange(args, 2, args.length));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (;; Thread.sleep(50)) {
			while (in.ready()) {
				String line = in.readLine();
				plugin.onCommand(player, () -> line, line, new String[0]);
			}
			scheduler.tick();
		}
	}
}
