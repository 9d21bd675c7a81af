// Stand-in for the Bukkit server API (stubs/), not the real one: only the members the plug-in and the host call.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/** One place in its world: its type id, data, light level (15 unless set) and powered flag. */
public class Block {
	private final World world;
	private final int x, y, z;
	private int typeId;
	private byte data;
	private int lightLevel = 15;
	private boolean powered;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public BlockState getState() {
		return new BlockState(world, typeId, data);
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Material getType() {
		return Material.getMaterial(typeId);
	}

	public int getTypeId() {
		return typeId;
	}

	public void setType(Material type) {
		setTypeIdAndData(type.getId(), (byte) 0);
	}

	/** Sets type and data, and records the change in the world's effects where either differs. */
	public void setTypeIdAndData(int typeId, byte data) {
		if(typeId != this.typeId || data != this.data){
			world.effects.add("block " + getLocation() + " " + Material.nameOf(this.typeId) + " -> " + Material.nameOf(typeId) + ":" + data);
		};
		this.typeId = typeId;
		this.data = data;
	}

	public Block getRelative(int dx, int dy, int dz) {
		return world.getBlockAt(x + dx, y + dy, z + dz);
	}

	public boolean isBlockPowered() {
		return powered;
	}

	public void setPowered(boolean powered) {
		this.powered = powered;
	}

	public int getLightLevel() {
		return lightLevel;
	}

	public void setLightLevel(int lightLevel) {
		this.lightLevel = lightLevel;
	}
}
