// Stand-in for the Bukkit server API (stubs/), not the real one: only the members the plug-in and the host call.
package org.bukkit.event;

public abstract class Event {
	public enum Type {
		BLOCK_BREAK, BLOCK_PLACE, BLOCK_SPREAD, LEAVES_DECAY, REDSTONE_CHANGE, ENTITY_INTERACT
	}

	public enum Priority {
		Normal
	}

	private final Type type;
	private boolean cancelled;

	protected Event(Type type) {
		this.type = type;
	}

	public Type getType() {
		return type;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
