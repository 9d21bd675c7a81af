// Stand-in for the Bukkit server API (stubs/), not the real one: only the members the plug-in and the host call.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.CreatureType;
import org.bukkit.inventory.ItemStack;

/** Holds its blocks by coordinates and records each block change, drop, spawn and explosion in effects. */
public class World {
	private final String name;
	private final Map<String, Block> blocks = new HashMap<String, Block>();
	private long time;
	public final List<String> effects = new ArrayList<String>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new Block(this, x, y, z));
	}

	public void dropItemNaturally(Location location, ItemStack item) {
		effects.add("drop " + item + " at " + location);
	}

	public void spawnCreature(Location location, CreatureType type) {
		effects.add("spawn " + type + " at " + location);
	}

	public void createExplosion(Location location, float power) {
		effects.add("explosion " + power + " at " + location);
	}
}
