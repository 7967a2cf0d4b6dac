/*
 * Tests the dice roller's static roll and parse helpers directly, and drives one plugin instance
 * through a fixed sequence of commands whose replies are collected in a list. That sequence relies
 * on the plugin's remembered last good dice, so the order of the argument arrays matters.
 */
package com.jaldario.plugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.junit.Assert;
import org.junit.Test;

public class SpigotDiceRollerTest {

	@Test
	public void testRoll() {
		final int num = 20;
		// Indexed directly by each 1d4 result, so slot 0 stays unused; after 20 rolls every face
		// from 1 to 4 must have appeared.
		int[] vals = new int[5];
		for (int i = 0; i < num; i++) {
			int sum = SpigotDiceRoller.roll(1, 4);
			Assert.assertTrue("above lower bound", sum > 0);
			Assert.assertTrue("below higher bound", sum < 5);
			vals[sum]++;
		}
		for (int i = 1; i <= 4; i++) {
			Assert.assertTrue("Got a " + i, vals[i] > 0);
		}
	}

	@Test
	public void testParseDice() {
		Assert.assertEquals("bad input (empty string)", -1, SpigotDiceRoller.parseDice("")[0]);
		Assert.assertEquals("bad input (too small)", -1, SpigotDiceRoller.parseDice("66")[0]);
		Assert.assertEquals("bad input (no d)", -1, SpigotDiceRoller.parseDice("1 2")[0]);
		// An empty count before the 'd' parses to 0, so parseDice reports -2 just as for an
		// explicit 0.
		Assert.assertEquals("bad input (no num)", -2, SpigotDiceRoller.parseDice("d60")[0]);
		Assert.assertEquals("bad input (num <1)", -2, SpigotDiceRoller.parseDice("0d6")[0]);
		Assert.assertEquals("bad input (no sides)", -3, SpigotDiceRoller.parseDice("60d")[0]);
		Assert.assertEquals("bad input (sides <1)", -3, SpigotDiceRoller.parseDice("6d0")[0]);

		// malformed dice strings should be invalid
		Assert.assertEquals("bad input (malformed input 1)", -2, SpigotDiceRoller.parseDice("dd1")[0]);
		// In "1dd" the count 1 passes, then the second 'd' fails the digit check on the sides,
		// giving -4.
		Assert.assertEquals("bad input (malformed input 2)", -4, SpigotDiceRoller.parseDice("1dd")[0]);

		Assert.assertEquals("good input (10d10 num)", 10, SpigotDiceRoller.parseDice("10d10")[0]);
		Assert.assertEquals("good input (10d10 sides)", 10, SpigotDiceRoller.parseDice("10d10")[1]);

		// validate we stop runaway dice rolls
		Assert.assertEquals("bad input (too big num)", -5, SpigotDiceRoller.parseDice("1001d10")[0]);
		Assert.assertEquals("bad input (too big side)", -5, SpigotDiceRoller.parseDice("1d1000001")[0]);
	}

	@Test
	public void testOnCommand() {
		SpigotDiceRoller plugin = new SpigotDiceRoller();
		List<String> replies = new ArrayList<>();
		Command roll = new Command("roll");
		// Empty args roll the remembered dice: first the starting 1d6, then 2d6 again, because the
		// rejected "x" leaves the last good dice unchanged.
		for (String[] args : new String[][] { {}, { "2d6" }, { "x" }, {} })
			Assert.assertTrue(plugin.onCommand(replies::add, roll, "roll", args));

		Assert.assertTrue("1d6 before any good dice", replies.get(0).matches(".*1d6 => [1-6]"));
		// Two six-sided dice sum to 2 through 12, which this pattern covers.
		Assert.assertTrue("2d6", replies.get(1).matches(".*2d6 => ([2-9]|1[0-2])"));
		Assert.assertTrue("hint", replies.get(2).endsWith("Please enter a dice in DnD notation (e.g. 2d4)"));
		Assert.assertTrue("last good dice", replies.get(3).matches(".*2d6 => ([2-9]|1[0-2])"));
	}
}
