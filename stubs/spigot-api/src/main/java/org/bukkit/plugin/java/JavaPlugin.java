// Stand-in for the Spigot API.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin implements CommandExecutor {
	/**
	 * Spigot's logger is per-plugin, not anonymous.
	 */
	final Logger logger = Logger.getAnonymousLogger();

	public void onEnable() {
	}

	public Logger getLogger() {
		return logger;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
