/**
 * Declares the module, which needs the Spigot API and Java logging.
 */
module SpigotCommandBlockFinder {
	 requires spigot.api;
	 requires java.logging;
}
