// Stand-in for the Bukkit server API (stubs/), not the real one: only the members the plug-in and the host call.
package org.bukkit;

public enum Material {
	AIR(0), GRASS(2), DIRT(3), SAPLING(6), LEAVES(18), LONG_GRASS(31), DEAD_BUSH(32), YELLOW_FLOWER(37), RED_ROSE(38),
	BROWN_MUSHROOM(39), RED_MUSHROOM(40), CROPS(59), SOIL(60), CACTUS(81), SUGAR_CANE_BLOCK(83), PUMPKIN(86),
	MELON_BLOCK(103), SEEDS(295), WHEAT(296), GOLDEN_APPLE(322), SUGAR_CANE(338), INK_SACK(351), MELON(360);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/** The constant with that id, or null for an id this stand-in does not name. */
	public static Material getMaterial(int id) {
		for(Material material : values()){
			if(material.id == id){
				return material;
			};
		};
		return null;
	}

	/** The name of the id, or the number where no constant holds it. */
	public static String nameOf(int id) {
		final Material material = getMaterial(id);
		return material == null ? "" + id : material.name();
	}
}
