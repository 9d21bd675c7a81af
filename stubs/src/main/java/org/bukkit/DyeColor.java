// Stand-in for the Bukkit server API (stubs/), not the real one: only the members the plug-in and the host call.
package org.bukkit;

public enum DyeColor {
	BROWN((byte) 12);

	private final byte data;

	DyeColor(byte data) {
		this.data = data;
	}

	public byte getData() {
		return data;
	}
}
