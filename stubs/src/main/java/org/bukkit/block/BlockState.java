// Stand-in for the Bukkit server API (stubs/), not the real one: only the members the plug-in and the host call.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

/** A snapshot of a block, taken by Block.getState: it does not change when the block does. */
public class BlockState {
	private final World world;
	private final int typeId;
	private final byte data;

	BlockState(World world, int typeId, byte data) {
		this.world = world;
		this.typeId = typeId;
		this.data = data;
	}

	public World getWorld() {
		return world;
	}

	public Material getType() {
		return Material.getMaterial(typeId);
	}

	public int getTypeId() {
		return typeId;
	}

	public byte getRawData() {
		return data;
	}
}
