// Bukkit API stand-in: the config is plugins/Wilderness/config.yml, after plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import org.apache.commons.configuration2.YAMLConfiguration;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {
	private final File file = new File("plugins/Wilderness/config.yml");
	private YAMLConfiguration config;

	public abstract void onEnable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

	public void saveDefaultConfig() {
		file.getParentFile().mkdirs();
		try {
			if (!file.exists()) Files.copy(JavaPlugin.class.getResourceAsStream("/config.yml"), file.toPath());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public YAMLConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	/**
	 * A missing or bad file throws here, where Bukkit yields an empty config, and jar defaults are
	 * never set.
	 */
	public void reloadConfig() {
		config = new YAMLConfiguration();
		try (FileReader in = new FileReader(file)) {
			config.read(in);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
