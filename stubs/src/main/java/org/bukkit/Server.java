// Stand-in for the Bukkit server API (stubs/), not the real one: only the members the plug-in and the host call.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public class Server {
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
