// Stand-in for the Bukkit server API (stubs/), not the real one: only the members the plug-in and the host call.
package org.bukkit.event.block;

import org.bukkit.block.Block;

/** A spread into the block from the source block. */
public class BlockSpreadEvent extends BlockEvent {
	private final Block source;

	public BlockSpreadEvent(Block block, Block source) {
		super(Type.BLOCK_SPREAD, block);
		this.source = source;
	}

	public Block getSource() {
		return source;
	}
}
