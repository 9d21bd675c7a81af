package me.dallevik.Seedcraft;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.World;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class. onEnable points the settings files at the data folder, writes each
 * missing one from its default in the jar, then builds and registers both listeners.
 */
public class Seedcraft extends JavaPlugin {
	public static File Main, Leaf, Pumpkin, Melon, Wheat, Grass, Flower, Mushroom, SugarCane, Cactus, Sapling, GreenGrass, SilverFish, Players;
	/**
	 * The DisabledWorlds key of the main file, comma-separated and kept as written. Handlers
	 * lowercase the world name before the lookup, so entries must be lowercase to match.
	 */
	public List<String> disabledWorlds;

	@Override
	public void onEnable() {
		Main = settings("Main");
		Leaf = settings("Leaf");
		Pumpkin = settings("Pumpkin");
		Melon = settings("Melon");
		Wheat = settings("Wheat");
		Grass = settings("Grass");
		Flower = settings("Flower");
		Mushroom = settings("Mushroom");
		SugarCane = settings("SugarCane");
		Cactus = settings("Cactus");
		Sapling = settings("Sapling");
		GreenGrass = settings("GreenGrass");
		SilverFish = settings("SilverFish");
		Players = settings("Players");
		disabledWorlds = Arrays.asList(new PropertiesFile(Main.getAbsolutePath()).getString("DisabledWorlds").split(","));
		// Built only now: their field initialisers open the files set above.
		final SeedcraftBlockListener blockListener = new SeedcraftBlockListener(this);
		final SeedcraftEntityListener entityListener = new SeedcraftEntityListener(this);
		final PluginManager pm = getServer().getPluginManager();
		pm.registerEvent(Event.Type.BLOCK_BREAK, blockListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.BLOCK_PLACE, blockListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.BLOCK_SPREAD, blockListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.LEAVES_DECAY, blockListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.REDSTONE_CHANGE, blockListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.ENTITY_INTERACT, entityListener, Event.Priority.Normal, this);
	}

	/** A day is ticks 0 to 12000 of the 24000-tick cycle; the rest is night. */
	public boolean isDay(World world) {
		return world.getTime() < 12000;
	}

	/** The settings file NAME.properties in the data folder, written from the jar's default when missing. */
	private File settings(String name) {
		final File file = new File(getDataFolder(), name + ".properties");
		if(!file.exists()){
			try(InputStream in = getClass().getResourceAsStream("/" + name + ".properties")){
				getDataFolder().mkdirs();
				Files.copy(in, file.toPath());
			}catch(IOException e){
				throw new UncheckedIOException(e);
			};
		};
		return file;
	}
}
