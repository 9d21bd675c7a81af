// Stand-in for the Bukkit server API (stubs/), not the real one: only the members the plug-in and the host call.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockRedstoneEvent extends BlockEvent {
	public BlockRedstoneEvent(Block block) {
		super(Type.REDSTONE_CHANGE, block);
	}
}
