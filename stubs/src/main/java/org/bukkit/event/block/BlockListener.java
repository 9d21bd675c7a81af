// Stand-in for the Bukkit server API (stubs/), not the real one: only the members the plug-in and the host call.
package org.bukkit.event.block;

import org.bukkit.event.Listener;

public class BlockListener implements Listener {
	public void onBlockBreak(BlockBreakEvent event) {
	}

	public void onBlockPlace(BlockPlaceEvent event) {
	}

	public void onBlockSpread(BlockSpreadEvent event) {
	}

	public void onLeavesDecay(LeavesDecayEvent event) {
	}

	public void onBlockRedstoneChange(BlockRedstoneEvent event) {
	}
}
