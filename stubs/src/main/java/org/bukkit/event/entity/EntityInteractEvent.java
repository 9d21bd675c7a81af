// Stand-in for the Bukkit server API (stubs/), not the real one: only the members the plug-in and the host call.
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

/** A mob's interaction with a block. */
public class EntityInteractEvent extends Event {
	private final Block block;

	public EntityInteractEvent(Block block) {
		super(Type.ENTITY_INTERACT);
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}
}
