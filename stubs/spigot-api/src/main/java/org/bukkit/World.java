// Stand-in for the Spigot API.
package org.bukkit;

public class World {
	final String name;

	public World(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "World{name=" + name + "}";
	}
}
