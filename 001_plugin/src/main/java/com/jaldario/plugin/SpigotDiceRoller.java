package com.jaldario.plugin;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * This is a simple Dice Roll that demonstrates a complete java module with testing. It lets
 * players roll dice given in DnD notation, e.g. '1d6' to roll 1 six sided dice. If the user omits
 * args, the last successful dice is rolled again, starting with 1d6.
 */
public class SpigotDiceRoller extends JavaPlugin implements CommandExecutor {
	final String name = "DiceRoller";
	final String d6 = "1d6";
	/**
	 * Only assigned after a parse with a positive count, so replaying it with no args always
	 * parses.
	 */
	String last = d6;

	@Override
	public void onEnable() {
		getLogger().info(name + " loaded ok");
	}

	// roll a dice
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		String roller = ChatColor.BLUE + name + " " + ChatColor.RESET;

		if (args.length == 0) {
			int[] dice = parseDice(last);
			sender.sendMessage(roller + last + " => " + roll(dice[0], dice[1]));
			return true;
		}

		String s = args[0].toLowerCase();
		int[] dice = parseDice(s);
		// Every parse error code is negative (-1 to -5), so this one check rejects them all.
		if (dice[0] < 1) {
			sender.sendMessage(roller + " Please enter a dice in DnD notation (e.g. 2d4)");
			return true;
		}
		sender.sendMessage(roller + s + " => " + roll(dice[0], dice[1]));
		last = s; // set last successful dice roll
		return true;
	}

	/**
	 * Roll an n-sided dice.
	 *
	 * @param num
	 *            the number of dice to roll
	 * @param sides
	 *            the number of sides on each dice
	 * @return the result of the dice roll
	 */
	static public int roll(int num, int sides) {
		int sum = 0;
		for (int i = 0; i < num; i++) {
			// Math.random() is in [0,1), so this gives 1..sides; e.g. 0.99*6 = 5.94, truncated to
			// 5, plus 1 = 6.
			sum += (int) (Math.random() * sides) + 1;
		}
		return sum;
	}

	/**
	 * Parse a string like "1d6" so the roll function can roll it.
	 *
	 * @param s
	 *            a string like "1d6" to roll 1 dice with 6 sides
	 * @return an array with values for num die and sides.
	 */
	public static int[] parseDice(String s) {
		String dice = s.toLowerCase();
		final int[] result = new int[2];
		result[0] = -1; // bad
		// The shortest accepted form, like "1d6", has three characters.
		if (!dice.contains("d") || dice.length() < 3)
			return result; // -1 is default error. too small or no 'd' found

		// Uses the first 'd'; any later 'd' fails the sides digit check with -4.
		int i, d = dice.indexOf("d"), num = 0, sides = 0;
		for (i = 0; i < d; i++) {
			if (!Character.isDigit(dice.charAt(i))) {
				result[0] = -4; // bad. invalid characters
				return result;
			}
			// Builds the number digit by digit; "12" gives 1, then 1*10+2 = 12.
			num = num * 10 + dice.charAt(i) - '0';
		}

		// validate num & sides
		if (num < 1) {
			result[0] = -2; // bad. highlight num
			result[1] = num;
			return result;
		}

		// The pre-increment steps past the 'd' the first loop stopped on.
		for (i++; i < dice.length(); i++) {
			if (!Character.isDigit(dice.charAt(i))) {
				result[0] = -4; // bad. invalid characters
				return result;
			}
			sides = sides * 10 + dice.charAt(i) - '0';
		}

		// An empty sides part, as in "6d", leaves sides at 0 and lands here.
		if (sides < 2) {
			result[0] = -3; // bad. highlight sides
			result[1] = sides;
			return result;
		}

		// limit runaway dice rolling
		if (num > 1000 || sides > 1000000)
			num = -5; // bad

		// When a limit is exceeded, num holds -5, so result[0] reports the error.
		result[0] = num;
		result[1] = sides;
		return result;
	}

}
