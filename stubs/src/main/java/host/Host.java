// Stand-in for the Minecraft server (stubs/), not the real one: it loads a plug-in jar by its plugin.yml,
// calls onEnable, then fires one world action a line from standard input and prints what follows.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.block.BlockSpreadEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.entity.EntityInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Host {
	private final Server server = new Server();
	private final Map<String, World> worlds = new HashMap<String, World>();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final PrintStream out;
	private World world = world("world");

	private Host(PrintStream out) {
		this.out = out;
	}

	/** java -cp stubs.jar host.Host plugin.jar: starts the plug-in in plugins/NAME under the working folder. */
	public static void main(String[] args) throws Exception {
		final Host host = new Host(new PrintStream(System.out, true, "UTF-8"));
		final JavaPlugin plugin = load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Host.class.getClassLoader()), new File("."), host.server);
		host.out.println("enabled " + plugin.getDataFolder().getPath());
		final BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line = in.readLine(); line != null; line = in.readLine()){
			try{
				host.run(line.trim().split("\\s+"));
			}catch(RuntimeException e){
				host.out.println("? " + line + ": " + e);
			};
		};
		plugin.onDisable();
	}

	/** Reads plugin.yml through the loader, creates its main class with data folder base/plugins/NAME, calls onEnable. */
	public static JavaPlugin load(ClassLoader loader, File base, Server server) throws Exception {
		final Properties yml = new Properties();
		try(InputStream in = loader.getResourceAsStream("plugin.yml")){
			// Bukkit parses plugin.yml as YAML; here java.util.Properties reads it, so only flat
			// key: value lines are understood, and main and name are taken as the raw text after
			// the colon.
			yml.load(in);
		};
		final JavaPlugin plugin = (JavaPlugin) loader.loadClass(yml.getProperty("main")).getDeclaredConstructor().newInstance();
		plugin.initialize(server, new File(base, "plugins" + File.separator + yml.getProperty("name")));
		plugin.onEnable();
		return plugin;
	}

	private void run(String[] w) {
		switch(w[0]){
		case "": return;
		case "world": world = world(w[1]); return;
		case "time": world.setTime(Long.parseLong(w[1])); return;
		case "block": put(block(w, 1), w, 4); break;
		case "player":
			final String[] item = w[2].split(":");
			players.put(w[1], new Player(w[1], new ItemStack(id(item[0]), item.length > 1 ? Integer.parseInt(item[1]) : 1, (short) 0, null), Arrays.copyOfRange(w, 3, w.length)));
			return;
		case "break": {
			final Player player = player(w[1]);
			final Block block = block(w, 2);
			if(!fire(new BlockBreakEvent(block, player))){
				block.setType(Material.AIR);
			};
			print();
			out.println("held " + player.getName() + " " + player.getItemInHand());
			return;
		}
		case "place": {
			final Player player = player(w[1]);
			final Block block = block(w, 2);
			put(block, w, 5);
			fire(new BlockPlaceEvent(block, player));
			break;
		}
		case "spread": {
			final Block block = block(w, 1);
			final Block source = block(w, 4);
			if(!fire(new BlockSpreadEvent(block, source))){
				block.setTypeIdAndData(source.getTypeId(), (byte) 0);
			};
			break;
		}
		case "decay": fire(new LeavesDecayEvent(block(w, 1))); break;
		case "redstone": fire(new BlockRedstoneEvent(block(w, 1))); break;
		case "interact": fire(new EntityInteractEvent(block(w, 1))); break;
		default: throw new IllegalArgumentException("unknown action " + w[0]);
		};
		print();
	}

	/** Fires the event through the plug-in manager; prints and answers whether it ended cancelled. */
	private boolean fire(Event event) {
		server.getPluginManager().callEvent(event);
		if(event.isCancelled()){
			out.println("cancelled " + event.getType());
		};
		return event.isCancelled();
	}

	private void print() {
		for(World each : worlds.values()){
			each.effects.forEach(out::println);
			each.effects.clear();
		};
		for(Player player : players.values()){
			for(String message : player.messages){
				out.println("message " + player.getName() + ": " + message);
			};
			player.messages.clear();
		};
	}

	/** TYPE[:DATA] at w[at], then the words powered and light=N. */
	private static void put(Block block, String[] w, int at) {
		final String[] type = w[at].split(":");
		block.setTypeIdAndData(id(type[0]), type.length > 1 ? Byte.parseByte(type[1]) : 0);
		for(String option : Arrays.copyOfRange(w, at + 1, w.length)){
			if(option.equals("powered")){
				block.setPowered(true);
			}else if(option.startsWith("light=")){
				block.setLightLevel(Integer.parseInt(option.substring(6)));
			}else{
				throw new IllegalArgumentException("unknown option " + option);
			};
		};
	}

	private World world(String name) {
		return worlds.computeIfAbsent(name, World::new);
	}

	private Block block(String[] w, int at) {
		return world.getBlockAt(Integer.parseInt(w[at]), Integer.parseInt(w[at + 1]), Integer.parseInt(w[at + 2]));
	}

	private Player player(String name) {
		final Player player = players.get(name);
		if(player == null){
			throw new IllegalArgumentException("no player " + name);
		};
		return player;
	}

	/** A Material name or a numeric id. */
	private static int id(String type) {
		return type.matches("\\d+") ? Integer.parseInt(type) : Material.valueOf(type).getId();
	}
}
