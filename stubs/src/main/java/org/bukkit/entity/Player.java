// Stand-in for the Bukkit server API (stubs/), not the real one: only the members the plug-in and the host call.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.inventory.ItemStack;

/** A player holding one stack, with permission nodes; the messages sent to it are kept in messages. */
public class Player {
	private final String name;
	private final ItemStack itemInHand;
	private final List<String> permissions;
	public final List<String> messages = new ArrayList<String>();

	public Player(String name, ItemStack itemInHand, String... permissions) {
		this.name = name;
		this.itemInHand = itemInHand;
		this.permissions = Arrays.asList(permissions);
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void sendMessage(String message) {
		messages.add(message);
	}
}
