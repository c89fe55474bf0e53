// Bukkit API stand-in: tick() passes one tick and runs the tasks due.
package org.bukkit.scheduler;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final Map<Runnable, long[]> tasks = new HashMap<>();
	private long now;

	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] {now + delay, period});
	}

	public void tick() {
		tasks.forEach((task, timing) -> { if (now >= timing[0] && (now - timing[0]) % timing[1] == 0) task.run(); });
		now++;
	}
}
