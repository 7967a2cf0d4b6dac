// Stand-in for the Minecraft server, which can't be had here: it loads the plugin jars named as
// arguments, then runs each console line from standard input as a command until the input ends.
// A line "@<world> <x> <y> <z> <command ...>" is run by a command block at that place.
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public static void main(String[] jars) throws Exception {
		Map<String, JavaPlugin> owners = new HashMap<>();
		for (String jar : jars) {
			URLClassLoader loader = new URLClassLoader(new URL[] { new File(jar).toURI().toURL() },
					Server.class.getClassLoader());
			Map<String, Object> yml;
			try (InputStream in = loader.findResource("plugin.yml").openStream()) {
				yml = new Yaml().load(in);
			}
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor()
					.newInstance();
			plugin.onEnable();
			for (Object name : ((Map<?, ?>) yml.get("commands")).keySet())
				owners.put((String) name, plugin);
		}

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			CommandSender sender = System.out::println;
			if (words[0].startsWith("@") && words.length > 4) {
				Location at = new Location(new World(words[0].substring(1)), Double.parseDouble(words[1]),
						Double.parseDouble(words[2]), Double.parseDouble(words[3]));
				sender = new BlockCommandSender() {
					public void sendMessage(String message) {
						System.out.println(message);
					}

					public Block getBlock() {
						return () -> at;
					}
				};
				words = Arrays.copyOfRange(words, 4, words.length);
			}
			if (words[0].isEmpty())
				continue;
			Bukkit.getPluginManager().callEvent(new ServerCommandEvent(sender, String.join(" ", words)));
			JavaPlugin owner = owners.get(words[0]);
			if (owner == null)
				System.out.println("Unknown command: " + words[0]);
			else
				owner.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
