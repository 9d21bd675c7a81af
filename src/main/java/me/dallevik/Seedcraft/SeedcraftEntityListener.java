/*
 * Cancels a mob's interaction with farmland (SOIL) when the main properties file enables
 * StopMobsTramplingPlants, unless the block's world is listed in the plugin's disabled worlds; the
 * constructor stores the plugin reference that the handler reads.
 */
package me.dallevik.Seedcraft;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.event.entity.EntityInteractEvent;
import org.bukkit.event.entity.EntityListener;

public class SeedcraftEntityListener extends EntityListener {
	/**
	 * This field is static, so every listener instance reads the plugin passed to the most recent
	 * constructor.
	 */
	public static Seedcraft plugin;
	PropertiesFile prop = new PropertiesFile(Seedcraft.Main.getAbsolutePath());
	PropertiesFile leaves = new PropertiesFile(Seedcraft.Leaf.getAbsolutePath());
	PropertiesFile pumpkins = new PropertiesFile(Seedcraft.Pumpkin.getAbsolutePath());
	PropertiesFile melons = new PropertiesFile(Seedcraft.Melon.getAbsolutePath());
	PropertiesFile wheats = new PropertiesFile(Seedcraft.Wheat.getAbsolutePath());
	PropertiesFile grasses = new PropertiesFile(Seedcraft.Grass.getAbsolutePath());
	PropertiesFile flowers = new PropertiesFile(Seedcraft.Flower.getAbsolutePath());
	PropertiesFile mushrooms = new PropertiesFile(Seedcraft.Mushroom.getAbsolutePath());
	PropertiesFile sugarcanes = new PropertiesFile(Seedcraft.SugarCane.getAbsolutePath());
	PropertiesFile cati = new PropertiesFile(Seedcraft.Cactus.getAbsolutePath());
	PropertiesFile sapling = new PropertiesFile(Seedcraft.Sapling.getAbsolutePath());
	PropertiesFile greenGrass = new PropertiesFile(Seedcraft.GreenGrass.getAbsolutePath());
	PropertiesFile silverfish = new PropertiesFile(Seedcraft.SilverFish.getAbsolutePath());
	
	
	/**
	 * This must run before any event arrives, because onEntityInteract dereferences plugin.
	 */
	public SeedcraftEntityListener(Seedcraft instance) {
		plugin = instance;
	}
	
	public void onEntityInteract(EntityInteractEvent event) {

		//General Events
		if (event.isCancelled()) {
		    // Events already cancelled elsewhere are left as they are.
		    return;
		  }
		  BlockState blockState = event.getBlock().getState();
		  Block block = event.getBlock();
		  // The name is lowercased before the disabledWorlds lookup, so entries there must be
		  // lowercase to match.
		  String worldName = blockState.getWorld().getName().toLowerCase();

		  //No use checking things for no reason
		  if (plugin.disabledWorlds.contains(worldName)) return;
			// The flag is read again on every event rather than cached.
			if (this.prop.getBoolean("StopMobsTramplingPlants")) {
			    // Only farmland is protected; interactions with any other block go ahead.
			    if (block.getType() == Material.SOIL) {
			    	event.setCancelled(true);
			    } 
			}
	}
}
