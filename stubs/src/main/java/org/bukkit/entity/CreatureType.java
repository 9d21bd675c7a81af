// Stand-in for the Bukkit server API (stubs/), not the real one: only the members the plug-in and the host call.
package org.bukkit.entity;

public enum CreatureType {
	SILVERFISH
}
