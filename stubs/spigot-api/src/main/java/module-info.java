// Stand-in for the Spigot API.
module spigot.api {
	requires java.logging;
	requires org.yaml.snakeyaml;

	// Exports far fewer packages than Spigot.
	exports org.bukkit;
	exports org.bukkit.block;
	exports org.bukkit.command;
	exports org.bukkit.event;
	exports org.bukkit.event.server;
	exports org.bukkit.plugin;
	exports org.bukkit.plugin.java;
}
