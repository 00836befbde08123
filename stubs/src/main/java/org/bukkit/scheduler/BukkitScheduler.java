// Stand-in for the Bukkit API's BukkitScheduler: runs a task after a number of ticks, 20 a second.
package org.bukkit.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(task -> {
		Thread thread = new Thread(task);
		thread.setDaemon(true);
		return thread;
	});

	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		// Runs on another thread, unlike Bukkit.
		executor.schedule(task, delay * 50, TimeUnit.MILLISECONDS);
	}
}
