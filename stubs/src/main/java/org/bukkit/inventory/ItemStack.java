// Stand-in for the Bukkit server API (stubs/), not the real one: only the members the plug-in and the host call.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private int typeId;
	private int amount;
	private final short damage;
	private final Byte data;

	public ItemStack(int typeId, int amount, short damage, Byte data) {
		this.typeId = typeId;
		this.amount = amount;
		this.damage = damage;
		this.data = data;
	}

	public ItemStack(Material type, int amount, short damage, Byte data) {
		this(type.getId(), amount, damage, data);
	}

	public ItemStack(Material type, int amount, short damage) {
		this(type.getId(), amount, damage, null);
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public void setType(Material type) {
		setTypeId(type.getId());
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/** Amount, type, then damage and data where set: "3 INK_SACK damage=3" or "1 DEAD_BUSH data=0". */
	@Override
	public String toString() {
		return amount + " " + Material.nameOf(typeId) + (damage != 0 ? " damage=" + damage : "") + (data != null ? " data=" + data : "");
	}
}
