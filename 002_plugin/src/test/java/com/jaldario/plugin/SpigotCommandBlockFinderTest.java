/*
 * Enables the plugin before each test, copies its WARNING log messages into warnings and sends
 * /cbl replies into replies. Command-block runs are fired as ServerCommandEvents through the
 * shared Bukkit plugin manager, and the tests check which of those runs end up logged.
 */
package com.jaldario.plugin;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.server.ServerCommandEvent;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class SpigotCommandBlockFinderTest {
	final SpigotCommandBlockFinder plugin = new SpigotCommandBlockFinder();
	final List<String> replies = new ArrayList<>(), warnings = new ArrayList<>();

	@Before
	public void enable() {
		plugin.onEnable();
		// Returning true still lets every record be published; the filter only copies warnings.
		plugin.getLogger().setFilter(record -> {
			if (record.getLevel() == Level.WARNING)
				warnings.add(record.getMessage());
			return true;
		});
	}

	String cbl(String... args) {
		plugin.onCommand(replies::add, new Command("cbl"), "cbl", args);
		// Returns the newest reply, so the command must have replied at least once or get(-1)
		// throws.
		return replies.get(replies.size() - 1);
	}

	// runs a command from a command block in the world
	Location fire(String world) throws Exception {
		Location at = new Location(new World(world), 10, 64, -3);
		// The sender drops its messages, and its block is a lambda whose location is at.
		Bukkit.getPluginManager().callEvent(new ServerCommandEvent(new BlockCommandSender() {
			public void sendMessage(String message) {
			}

			public Block getBlock() {
				return () -> at;
			}
		}, "say hi"));
		return at;
	}

	@Test
	public void testLogsOnlyWhileOn() throws Exception {
		fire("world");
		Assert.assertTrue(cbl("on").endsWith("Logger on"));
		Assert.assertTrue(cbl("status").endsWith("On"));
		Location at = fire("world");
		Assert.assertTrue(cbl("off").endsWith("Logger off"));
		Assert.assertTrue(cbl("status").endsWith("Off"));
		fire("world");
		// Only the run between on and off was logged.
		Assert.assertEquals(List.of("Activated " + at + " [say hi]"), warnings);
	}

	@Test
	public void testFilter() throws Exception {
		cbl("on");
		Assert.assertTrue(cbl("filter", "nether").endsWith("Filter set to [nether]"));
		fire("world");
		fire("world_nether");
		Assert.assertTrue(cbl("filter").endsWith("Filter reset"));
		fire("world");
		// One warning comes from world_nether under the filter and one from world after the reset.
		Assert.assertEquals(2, warnings.size());
		Assert.assertTrue(warnings.get(0).contains("world_nether"));
	}

	@Test
	public void testConsoleAndUsage() throws Exception {
		cbl("on");
		CommandSender console = replies::add;
		// A plain sender, not a command block, so nothing may be logged.
		Bukkit.getPluginManager().callEvent(new ServerCommandEvent(console, "say hi"));
		Assert.assertEquals(List.of(), warnings);
		Assert.assertTrue(cbl().endsWith("Usage: /cbl on|off|status|filter [world]"));
	}
}
