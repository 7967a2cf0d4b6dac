// Stand-in for the Spigot API.
package org.bukkit.event.server;

import org.bukkit.command.CommandSender;

/**
 * Spigot's version extends Event and is cancellable.
 */
public class ServerCommandEvent {
	final CommandSender sender;
	final String command;

	public ServerCommandEvent(CommandSender sender, String command) {
		this.sender = sender;
		this.command = command;
	}

	public CommandSender getSender() {
		return sender;
	}

	public String getCommand() {
		return command;
	}
}
