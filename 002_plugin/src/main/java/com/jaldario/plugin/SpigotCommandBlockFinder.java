/*
 * Logs every command that a command block runs to the server log as a warning with its location,
 * but only while logging is on, and only for worlds whose string form contains the filter text.
 * The command handler switches logging on and off, reports its state, and sets or clears the
 * filter. The event handler reads those same two fields.
 */
package com.jaldario.plugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class SpigotCommandBlockFinder extends JavaPlugin implements Listener, CommandExecutor {

	/**
	 * Starts false, so nothing is logged until a sender runs the "on" subcommand.
	 */
	Boolean status = false;
	/**
	 * An empty filter disables world matching, so every world is logged.
	 */
	String filter = "";

	@Override
	public void onEnable() {
		// Registering this instance as a listener is what lets the event handler below receive
		// ServerCommandEvent.
		Bukkit.getPluginManager().registerEvents(this, this);
		getLogger().info("CommandBlockFinder loaded ok - use /cbl on to start logging");
	}


	// record command block command calls
	@EventHandler
	public void onCommandSending(ServerCommandEvent event){
		CommandSender sender=event.getSender();
		BlockCommandSender blockCommandSender;
		
		// Console and other non-block senders also raise this event; they are skipped here.
		if (sender instanceof BlockCommandSender) {
			blockCommandSender = (BlockCommandSender) sender;
			if (status){
				Block commandBlock = blockCommandSender.getBlock();
				Location location = commandBlock.getLocation();
				String command = event.getCommand();
				// The match is a case-sensitive substring test; with filter "nether", a world
				// whose string form contains "nether" is logged.
				if (filter.isEmpty()||location.getWorld().toString().contains(filter)) {
					getLogger().warning("Activated "+location+" ["+command+"]");
				}
			}
		}

	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		String command_name = command.getName();
		String cbf = ChatColor.BLUE+"CommandBlockFinder "+ChatColor.RESET;

		if(args.length>0){
			String subcommand = args[0];
			// Lowercasing lets "ON" or "Status" match, while the filter text in args[1] keeps its
			// case.
			subcommand = subcommand.toLowerCase();

			// status
			if (subcommand.equals("status")) {
				sender.sendMessage((status)?cbf+"On":cbf+"Off");
			}
			// on
			if (subcommand.equals("on")) {
				status = true;
				sender.sendMessage(cbf+"Logger on");
				
			}
			// off
			if (subcommand.equals("off")) {
				status = false;
				sender.sendMessage(cbf+"Logger off");
			}
			// filter
			if (subcommand.equals("filter")) {
				// With no second argument the filter is cleared, so all worlds are logged again.
				if (args.length>=2){
					filter = args[1];
					sender.sendMessage(cbf+"Filter set to ["+filter+"]");
				} else {
					filter = "";
					sender.sendMessage(cbf+"Filter reset");
				}
			}
		}
		else {
			sender.sendMessage(cbf+"Usage: /"+command_name+" on|off|status|filter [world]");
		}

		// Returning true means Bukkit never shows the plugin.yml usage text, even when no
		// subcommand matches.
		return true;
	}

}
