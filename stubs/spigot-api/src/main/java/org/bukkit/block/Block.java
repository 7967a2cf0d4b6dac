// Stand-in for the Spigot API.
package org.bukkit.block;

import org.bukkit.Location;

public interface Block {
	Location getLocation();
}
