// Stand-in for the Spigot API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	final List<Map.Entry<Method, Listener>> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Spigot also finds non-public handlers.
		for (Method m : listener.getClass().getMethods())
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1)
				handlers.add(Map.entry(m, listener));
	}

	// fire an event at each handler whose parameter takes it
	public void callEvent(Object event) throws ReflectiveOperationException {
		// Handler exceptions propagate here; Spigot logs them and continues.
		for (Map.Entry<Method, Listener> h : handlers)
			if (h.getKey().getParameterTypes()[0].isInstance(event))
				h.getKey().invoke(h.getValue(), event);
	}
}
