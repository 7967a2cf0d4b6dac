// Stand-in for the Spigot API.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	static final PluginManager pluginManager = new PluginManager();

	public static PluginManager getPluginManager() {
		return pluginManager;
	}
}
