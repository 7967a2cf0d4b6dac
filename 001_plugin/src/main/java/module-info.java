/** Demo plugin to roll a configurable dice. */
module SpigotDiceRoller {
	requires spigot.api;
	requires java.logging;

	// The test class lives in this module, so JUnit must be readable here.
	requires junit;
}
