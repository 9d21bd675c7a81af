// Stand-in for the Bukkit server API (stubs/), not the real one: only the members the plug-in and the host call.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.block.BlockSpreadEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.entity.EntityInteractEvent;
import org.bukkit.event.entity.EntityListener;

/** Hands each event to the method of its type on each listener registered for that type, in order. */
public class PluginManager {
	private final Map<Event.Type, List<Listener>> listeners = new EnumMap<Event.Type, List<Listener>>(Event.Type.class);

	public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, Plugin plugin) {
		listeners.computeIfAbsent(type, key -> new ArrayList<Listener>()).add(listener);
	}

	public void callEvent(Event event) {
		for(Listener listener : listeners.getOrDefault(event.getType(), new ArrayList<Listener>())){
			switch(event.getType()){
			case BLOCK_BREAK: ((BlockListener) listener).onBlockBreak((BlockBreakEvent) event); break;
			case BLOCK_PLACE: ((BlockListener) listener).onBlockPlace((BlockPlaceEvent) event); break;
			case BLOCK_SPREAD: ((BlockListener) listener).onBlockSpread((BlockSpreadEvent) event); break;
			case LEAVES_DECAY: ((BlockListener) listener).onLeavesDecay((LeavesDecayEvent) event); break;
			case REDSTONE_CHANGE: ((BlockListener) listener).onBlockRedstoneChange((BlockRedstoneEvent) event); break;
			case ENTITY_INTERACT: ((EntityListener) listener).onEntityInteract((EntityInteractEvent) event); break;
			};
		};
	}
}
