/*
 * Changes how farming and plant blocks behave in worlds that are not listed in
 * plugin.disabledWorlds. Switches, chances and most counts come from PropertiesFile objects built
 * once per listener. On a break, a chain of independent type checks runs in order, so one block
 * can hit several branches: extra drops when the player holds an item of type id 368, random drops
 * from leaves, a night-time pumpkin explosion, or a silverfish spawn. On a place, saplings, crops
 * and blocks of type id 104 or 105 may be removed by a chance roll, and saplings may also be
 * removed by low light. Mushroom spreading can be cancelled, decaying leaves may spawn a
 * silverfish, and a redstone change toggles nearby red roses and yellow flowers by power. Break
 * and place actions check a permission only when UseBukkitPermissions is true, or
 * SilverFishUsePermissions for silverfish, and messages pick their language from the number stored
 * for the player's name in the Players file.
 */
package me.dallevik.Seedcraft;

import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.block.BlockSpreadEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.inventory.ItemStack;

/**
 * The field initializers below run before the constructor body and read the path fields on
 * Seedcraft, so those paths must be set before any listener is constructed. The PropertiesFile
 * objects are kept for the listener's whole life, and the shown code never replaces them.
 */
public class SeedcraftBlockListener extends BlockListener {
    /**
     * This field is static, so every instance sees the plugin passed to the most recent
     * constructor call. The handlers use it for the disabledWorlds lookup and, in the pumpkin
     * explosion branch, for isDay.
     */
    public static Seedcraft plugin;
    /**
     * Main settings. The handlers read UseBukkitPermissions and SilverFishUsePermissions from it.
     * Both only decide whether a permission check is put in front of a feature; they never switch
     * a feature on or off.
     */
    PropertiesFile prop = new PropertiesFile(Seedcraft.Main.getAbsolutePath());
    /**
     * Leaf settings: AllowAppleDrop, AllowGoldAppDrop and AllowCocaDrop, with their chance keys.
     * Each chance is compared against its own random draw in the break handler.
     */
    PropertiesFile leaves = new PropertiesFile(Seedcraft.Leaf.getAbsolutePath());
    /**
     * Pumpkin settings, shared by the break handler (extra drops, the night explosion and its
     * messages) and the place handler (the KillPumpkin keys, checked for type id 104).
     */
    PropertiesFile pumpkins = new PropertiesFile(Seedcraft.Pumpkin.getAbsolutePath());
    /**
     * Melon settings, read by the break branch for type id 103 and by the place branch for type id
     * 105.
     */
    PropertiesFile melons = new PropertiesFile(Seedcraft.Melon.getAbsolutePath());
    /**
     * Wheat settings: the two drop counts for the break branch on type id 59 with data 7, and the
     * KillSeeds keys used when crops are placed.
     */
    PropertiesFile wheats = new PropertiesFile(Seedcraft.Wheat.getAbsolutePath());
    /**
     * Long grass settings: three seed chance keys, all compared against one shared draw in the
     * break handler.
     */
    PropertiesFile grasses = new PropertiesFile(Seedcraft.Grass.getAbsolutePath());
    /**
     * Flower settings. The red rose and yellow flower branches both read them, so one count
     * applies to both flowers.
     */
    PropertiesFile flowers = new PropertiesFile(Seedcraft.Flower.getAbsolutePath());
    /**
     * Mushroom settings: the extra drop for both mushroom types on break, and the chance that a
     * mushroom spread is cancelled.
     */
    PropertiesFile mushrooms = new PropertiesFile(Seedcraft.Mushroom.getAbsolutePath());
    PropertiesFile sugarcanes = new PropertiesFile(Seedcraft.SugarCane.getAbsolutePath());
    /**
     * Cactus settings, read under the key prefix Cati.
     */
    PropertiesFile cati = new PropertiesFile(Seedcraft.Cactus.getAbsolutePath());
    /**
     * Sapling settings. Despite the file's subject, the break handler reads DropDeadBush from
     * here. The place handler reads the kill and light keys.
     */
    PropertiesFile sapling = new PropertiesFile(Seedcraft.Sapling.getAbsolutePath());
    /**
     * Grass block settings, used only by the grass branch of the break handler.
     */
    PropertiesFile greenGrass = new PropertiesFile(Seedcraft.GreenGrass.getAbsolutePath());
    /**
     * Silverfish settings for every silverfish branch, including leaf decay, plus the message
     * texts in four languages.
     */
    PropertiesFile silverfish = new PropertiesFile(Seedcraft.SilverFish.getAbsolutePath());

	/**
	 * Only stores the instance in the static field. The PropertiesFile fields are already built by
	 * the time this body runs.
	 */
	public SeedcraftBlockListener(final Seedcraft instance) {
        plugin = instance;
    }
	
	/**
	 * Handles a player breaking a block. After the cancel check and the disabled-world check,
	 * every type test below runs in order with no else between them, so one break can match
	 * several branches. Leaves, for example, pass through the apple, golden apple, cocoa and
	 * silverfish checks, each with its own random draw. All type tests read state, which is
	 * captured before any branch sets the block to AIR, so later branches still see the original
	 * type.
	 */
	@Override
	public void onBlockBreak(BlockBreakEvent event) {
		// A break already cancelled before this handler runs gets no extra drops, spawns,
		// explosions or messages.
		if (event.isCancelled()) return;
        final BlockState state = event.getBlock().getState(); 
        final Block block = event.getBlock();
        // The name is lowercased before the lookup, so a world is skipped only when disabledWorlds
        // holds its lower-case name.
        final String worldName = state.getWorld().getName().toLowerCase();
        final Player player = event.getPlayer();
        final World world = event.getBlock().getWorld();

        if (plugin.disabledWorlds.contains(worldName)) {
            return;
        }
	// A broken dead bush drops one dead bush item at the block's location. With
	// UseBukkitPermissions on, only a player holding seedcraft.deadbush.drop gets it. Without that
	// setting, every player does. The key comes from the sapling file.
	if(state.getType() == Material.DEAD_BUSH){			
			if(sapling.getBoolean("DropDeadBush")){
				if(prop.getBoolean("UseBukkitPermissions")){
					if(player.hasPermission("seedcraft.deadbush.drop")){
						// The data byte is the block's raw data modulo 8. Every drop in this
						// handler uses the same expression: a raw value of 9 would give 1, and
						// values 0 to 7 pass unchanged.
						state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(Material.DEAD_BUSH, 1, (short) 0, (byte)(state.getRawData()%8)));
					};		
				}else{
				state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(Material.DEAD_BUSH, 1, (short) 0, (byte)(state.getRawData()%8)));
				};
			};
		};		
		// Long grass is set to AIR and then up to three seed types are rolled. In the permission
		// variant the block is cleared before any permission is checked, so only the drops depend
		// on the player's permissions, not the removal.
		if(state.getType() == Material.LONG_GRASS){			
			// ChangeSeedsChanceFromLongGrass gates the whole seed feature. When it is false,
			// nothing in this branch runs, but the long grass silverfish check further down still
			// does.
			if(grasses.getBoolean("ChangeSeedsChanceFromLongGrass")){
			// With UseBukkitPermissions on, each seed type needs its own permission:
			// seedcraft.longgrass.seeds, seedcraft.longgrass.melon and
			// seedcraft.longgrass.pumpkin. A player may get some seed types and not others.
			if(prop.getBoolean("UseBukkitPermissions")){
				block.setType(Material.AIR);
				// One draw serves all three chances, so the drops are nested rather than
				// independent. With wheat 0.5, melon 0.2 and pumpkin 0.1, a draw of 0.15 gives
				// wheat and melon seeds but no pumpkin seeds. Any draw that passes the smallest
				// chance passes the larger ones too.
				final double rand = Math.random();
				// Math.random returns a value from 0 inclusive to 1 exclusive. A chance of 1 or
				// more therefore always drops, and a chance of 0 drops only on an exact 0.0 draw.
				// The key is spelled WheetSeedChanceFromLongGrass and must match the config file
				// letter for letter.
				if(rand <= grasses.getDouble("WheetSeedChanceFromLongGrass")){					
				if(player.hasPermission("seedcraft.longgrass.seeds")){
					state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(Material.SEEDS, 1, (short) 0, (byte)(state.getRawData()%8)));
				};
				};
				if(rand <= grasses.getDouble("MelonSeedChanceFromLongGrass")){
				if(player.hasPermission("seedcraft.longgrass.melon")){
					// Melon and pumpkin seeds are built from the numeric item ids 362 here and 361
					// below rather than from Material constants. Each drop is a single item.
					state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(362, 1, (short) 0, (byte)(state.getRawData()%8)));
				};
				};
				if(rand <= grasses.getDouble("PumpkinSeedChanceFromLongGrass")){
				if(player.hasPermission("seedcraft.longgrass.pumpkin")){
					state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(361, 1, (short) 0, (byte)(state.getRawData()%8)));
				};
				};
			}else{			
				// Without permissions the same steps run: the block is cleared first, and one
				// shared draw decides all three drops.
				block.setType(Material.AIR);
				final double rand = Math.random();
				if(rand <= grasses.getDouble("WheetSeedChanceFromLongGrass")){
					state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(Material.SEEDS, 1, (short) 0, (byte)(state.getRawData()%8)));
				};
				if(rand <= grasses.getDouble("MelonSeedChanceFromLongGrass")){
					state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(362, 1, (short) 0, (byte)(state.getRawData()%8)));
				};
				if(rand <= grasses.getDouble("PumpkinSeedChanceFromLongGrass")){
					state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(361, 1, (short) 0, (byte)(state.getRawData()%8)));
				};
			}; 
			};
			};
		// With EnderPearlGiveMoreFlowers on, breaking a red rose while holding an item of type id
		// 368 removes the block, drops FlowerDropsWithEnder red roses in one stack, uses up one
		// held item and reports the count. Holding anything else leaves this branch without
		// effect.
		if(state.getType() == Material.RED_ROSE){			
			if(flowers.getBoolean("EnderPearlGiveMoreFlowers")){		
		// With UseBukkitPermissions on, seedcraft.enderpearl.flower is checked first. The else
		// branch below repeats the same steps with no permission check, so a change to one copy
		// has to be made in the other as well.
		if(prop.getBoolean("UseBukkitPermissions")){
			if(player.hasPermission("seedcraft.enderpearl.flower")){
				// Only the held item's type id is compared; its stack size plays no part in
				// whether the branch runs.
				if(player.getItemInHand().getTypeId() == 368){
					block.setType(Material.AIR);
					// The whole count goes into one ItemStack. FlowerDropsWithEnder is read again
					// for each message, so a configured 5 drops one stack of 5 and prints 5.
					state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(Material.RED_ROSE,flowers.getInt("FlowerDropsWithEnder"), (short) 0, (byte)(state.getRawData()%8)));
					// When exactly one held item remains, its type is switched to AIR before the count
					// is decremented, so the hand ends empty. With more than one held, only the count
					// drops by one.
					if(player.getItemInHand().getAmount() == 1){
						player.getItemInHand().setType(Material.AIR);
			    	};
					player.getItemInHand().setAmount(player.getItemInHand().getAmount()-1);
			    	// The Players file is opened anew each time a message is about to be sent,
			    	// unlike the settings files, which are built once as fields.
			    	PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					// The value stored under the player's name picks the message: by the message
					// texts, 1 is English, 2 French, 3 German and 4 Norwegian. Any other value
					// sends nothing, but by then the drop and the item use have already happened.
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.BLUE + "The Red flower explodes into " + flowers.getInt("FlowerDropsWithEnder"));
					}else if(language == 2){
						player.sendMessage(ChatColor.BLUE + "La fleur rouge explose en " + flowers.getInt("FlowerDropsWithEnder"));
					}else if(language == 3){
						player.sendMessage(ChatColor.BLUE + "Die rote Blume explodiert in " + flowers.getInt("FlowerDropsWithEnder"));
					}else if(language == 4){
						player.sendMessage(ChatColor.BLUE + "Den røde blomsten eksploderer til " + flowers.getInt("FlowerDropsWithEnder"));
					};	
				};
			};
			}else{
			// Reached when UseBukkitPermissions is off: the same removal, drop, item use and
			// message as the branch above, with no permission check.
			if(player.getItemInHand().getTypeId() == 368){
				block.setType(Material.AIR);
				state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(Material.RED_ROSE,flowers.getInt("FlowerDropsWithEnder"), (short) 0, (byte)(state.getRawData()%8)));
				if(player.getItemInHand().getAmount() == 1){
					player.getItemInHand().setType(Material.AIR);
		    	};
				player.getItemInHand().setAmount(player.getItemInHand().getAmount()-1);
		    	PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
				int language = user.getInt(player.getName());
				if(language == 1){
					player.sendMessage(ChatColor.BLUE + "The Red flower explodes into " + flowers.getInt("FlowerDropsWithEnder"));
				}else if(language == 2){
					player.sendMessage(ChatColor.BLUE + "La fleur rouge explose en " + flowers.getInt("FlowerDropsWithEnder"));
				}else if(language == 3){
					player.sendMessage(ChatColor.BLUE + "Die rote Blume explodiert in " + flowers.getInt("FlowerDropsWithEnder"));
				}else if(language == 4){
					player.sendMessage(ChatColor.BLUE + "Den røde blomsten eksploderer til " + flowers.getInt("FlowerDropsWithEnder"));
				};	
			};
			};
			};
		};
		// Mirrors the red rose branch, with the same FlowerDropsWithEnder count and the same
		// seedcraft.enderpearl.flower permission. Only the dropped material and the message text
		// differ.
		if(state.getType() == Material.YELLOW_FLOWER){			
			if(flowers.getBoolean("EnderPearlGiveMoreFlowers")){		
		if(prop.getBoolean("UseBukkitPermissions")){
			if(player.hasPermission("seedcraft.enderpearl.flower")){
				if(player.getItemInHand().getTypeId() == 368){
					block.setType(Material.AIR);
					state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(Material.YELLOW_FLOWER,flowers.getInt("FlowerDropsWithEnder"), (short) 0, (byte)(state.getRawData()%8)));
					if(player.getItemInHand().getAmount() == 1){
						player.getItemInHand().setType(Material.AIR);
			    	};
					player.getItemInHand().setAmount(player.getItemInHand().getAmount()-1);
			    	PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.BLUE + "The Yellow flower explodes into " + flowers.getInt("FlowerDropsWithEnder"));
					}else if(language == 2){
						player.sendMessage(ChatColor.BLUE + "La fleur jaune explose en " + flowers.getInt("FlowerDropsWithEnder"));
					}else if(language == 3){
						player.sendMessage(ChatColor.BLUE + "Die gelbe Blume explodiert in " + flowers.getInt("FlowerDropsWithEnder"));
					}else if(language == 4){
						player.sendMessage(ChatColor.BLUE + "Den gule blomsten eksploderer til " + flowers.getInt("FlowerDropsWithEnder"));
					};	
				};
			};
			}else{
			if(player.getItemInHand().getTypeId() == 368){
				block.setType(Material.AIR);
				state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(Material.YELLOW_FLOWER,flowers.getInt("FlowerDropsWithEnder"), (short) 0, (byte)(state.getRawData()%8)));
				if(player.getItemInHand().getAmount() == 1){
					player.getItemInHand().setType(Material.AIR);
		    	};
				player.getItemInHand().setAmount(player.getItemInHand().getAmount()-1);
		    	PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
				int language = user.getInt(player.getName());
				if(language == 1){
					player.sendMessage(ChatColor.BLUE + "The Yellow flower explodes into " + flowers.getInt("FlowerDropsWithEnder"));
				}else if(language == 2){
					player.sendMessage(ChatColor.BLUE + "La fleur jaune explose en " + flowers.getInt("FlowerDropsWithEnder"));
				}else if(language == 3){
					player.sendMessage(ChatColor.BLUE + "Die gelbe Blume explodiert in " + flowers.getInt("FlowerDropsWithEnder"));
				}else if(language == 4){
					player.sendMessage(ChatColor.BLUE + "Den gule blomsten eksploderer til " + flowers.getInt("FlowerDropsWithEnder"));
				};	
			};
			};
			};
		};
		// Grass blocks use EnderPearlGiveGrass and GrassDropsWithEnder from the greenGrass file,
		// and the permission seedcraft.enderpearl.grass. The drop is the grass block itself, in
		// one stack.
		if(state.getType() == Material.GRASS){			
			if(greenGrass.getBoolean("EnderPearlGiveGrass")){		
		if(prop.getBoolean("UseBukkitPermissions")){
			if(player.hasPermission("seedcraft.enderpearl.grass")){
				if(player.getItemInHand().getTypeId() == 368){
					block.setType(Material.AIR);
					// The raw data modulo 8 is applied here as in every other drop, even though
					// the dropped item is a plain block.
					state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(Material.GRASS,greenGrass.getInt("GrassDropsWithEnder"), (short) 0, (byte)(state.getRawData()%8)));
					if(player.getItemInHand().getAmount() == 1){
						// When one held item remains, the hand is emptied.
						player.getItemInHand().setType(Material.AIR);
			    	};
					player.getItemInHand().setAmount(player.getItemInHand().getAmount()-1);
			    	PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.BLUE + "The Grass explodes into " + greenGrass.getInt("GrassDropsWithEnder"));
					}else if(language == 2){
						player.sendMessage(ChatColor.BLUE + "L'herbe explose en " + greenGrass.getInt("GrassDropsWithEnder"));
					}else if(language == 3){
						player.sendMessage(ChatColor.BLUE + "Das Gras explodiert in " + greenGrass.getInt("GrassDropsWithEnder"));
					}else if(language == 4){
						player.sendMessage(ChatColor.BLUE + "Gresset eksploderer til " + greenGrass.getInt("GrassDropsWithEnder"));
					};	
				};
			};
			}else{
			if(player.getItemInHand().getTypeId() == 368){
				block.setType(Material.AIR);
				state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(Material.GRASS,greenGrass.getInt("GrassDropsWithEnder"), (short) 0, (byte)(state.getRawData()%8)));
				if(player.getItemInHand().getAmount() == 1){
					player.getItemInHand().setType(Material.AIR);
		    	};
				player.getItemInHand().setAmount(player.getItemInHand().getAmount()-1);
		    	PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
				int language = user.getInt(player.getName());
				if(language == 1){
					player.sendMessage(ChatColor.BLUE + "The Grass explodes into " + greenGrass.getInt("GrassDropsWithEnder"));
				}else if(language == 2){
					player.sendMessage(ChatColor.BLUE + "L'herbe explose en " + greenGrass.getInt("GrassDropsWithEnder"));
				}else if(language == 3){
					player.sendMessage(ChatColor.BLUE + "Das Gras explodiert in " + greenGrass.getInt("GrassDropsWithEnder"));
				}else if(language == 4){
					player.sendMessage(ChatColor.BLUE + "Gresset eksploderer til " + greenGrass.getInt("GrassDropsWithEnder"));
				};	
			};
			};
			};
		};
		// Matches type id 59 only when its raw data is exactly 7; any other data value skips this
		// branch entirely. The CROPS silverfish check further down has no data condition.
		if((state.getTypeId() == 59) && (state.getRawData() == 7)) {
			if(wheats.getBoolean("EnderPearlGiveMoreWheat")){
		// With UseBukkitPermissions on, seedcraft.enderpearl.wheat must be held. Otherwise the
		// else branch runs the same steps for any player.
		if(prop.getBoolean("UseBukkitPermissions")){
	    	if(player.hasPermission("seedcraft.enderpearl.wheat")) {
	    		if(player.getItemInHand().getTypeId() == 368){
				block.setType(Material.AIR);
	    		// One break produces two drops, each its own stack: WheatDropsWithEnder of wheat
	    		// and WheatSeedDropsWithEnder of seeds. Both data bytes come from raw data 7, and
	    		// 7 modulo 8 stays 7.
	    		state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(Material.WHEAT, wheats.getInt("WheatDropsWithEnder"), (short) 0, (byte)(state.getRawData()%8)));
	    		state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(Material.SEEDS, wheats.getInt("WheatSeedDropsWithEnder"), (short) 0, (byte)(state.getRawData()%8)));
	    		if(player.getItemInHand().getAmount() == 1){
					// When one held item remains, the hand is emptied, the same pattern as the
					// flower branches.
					player.getItemInHand().setType(Material.AIR);
		    	};	    		
				player.getItemInHand().setAmount(player.getItemInHand().getAmount()-1);
		    	PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
				int language = user.getInt(player.getName());
				if(language == 1){
					// Both counts are read again for the message, so with 3 and 2 configured the
					// English line ends in "3 wheat and 2 seeds!".
					player.sendMessage(ChatColor.BLUE + "The Wheat explodes into " + wheats.getInt("WheatDropsWithEnder") + " wheat and " + wheats.getInt("WheatSeedDropsWithEnder") + " seeds!");
				}else if(language == 2){
					player.sendMessage(ChatColor.BLUE + "Le blé explose en " + wheats.getInt("WheatDropsWithEnder") + " blé et " + wheats.getInt("WheatSeedDropsWithEnder") + " graines!");
				}else if(language == 3){
					player.sendMessage(ChatColor.BLUE + "Der Weizen explodiert in " + wheats.getInt("WheatDropsWithEnder") + " Weizen und " + wheats.getInt("WheatSeedDropsWithEnder") + " Samen!");
				}else if(language == 4){
					player.sendMessage(ChatColor.BLUE + "Hveten eksploderer til " + wheats.getInt("WheatDropsWithEnder") + " hvete og " + wheats.getInt("WheatSeedDropsWithEnder") + " frø!");
				};
			};
			};
			}else{
				if(player.getItemInHand().getTypeId() == 368){
					block.setType(Material.AIR);
		    		state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(Material.WHEAT, wheats.getInt("WheatDropsWithEnder"), (short) 0, (byte)(state.getRawData()%8)));
		    		state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(Material.SEEDS, wheats.getInt("WheatSeedDropsWithEnder"), (short) 0, (byte)(state.getRawData()%8)));
		    		if(player.getItemInHand().getAmount() == 1){
						player.getItemInHand().setType(Material.AIR);
			    	};
					player.getItemInHand().setAmount(player.getItemInHand().getAmount()-1);
			    	PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.BLUE + "The Wheat explodes into " + wheats.getInt("WheatDropsWithEnder") + " wheat and " + wheats.getInt("WheatSeedDropsWithEnder") + " seeds!");
					}else if(language == 2){
						player.sendMessage(ChatColor.BLUE + "Le blé explose en " + wheats.getInt("WheatDropsWithEnder") + " blé et " + wheats.getInt("WheatSeedDropsWithEnder") + " graines!");
					}else if(language == 3){
						player.sendMessage(ChatColor.BLUE + "Der Weizen explodiert in " + wheats.getInt("WheatDropsWithEnder") + " Weizen und " + wheats.getInt("WheatSeedDropsWithEnder") + " Samen!");
					}else if(language == 4){
						player.sendMessage(ChatColor.BLUE + "Hveten eksploderer til " + wheats.getInt("WheatDropsWithEnder") + " hvete og " + wheats.getInt("WheatSeedDropsWithEnder") + " frø!");
					};
				};
			};
			};
		};
		// Red and brown mushrooms share EnderPearlGiveMoreMushrooms, MushroomDropsWithEnder and
		// the permission seedcraft.enderpearl.mushroom. This branch and the next differ only in
		// the dropped material and the message text.
		if(state.getType() == Material.RED_MUSHROOM){			
			if(mushrooms.getBoolean("EnderPearlGiveMoreMushrooms")){		
		if(prop.getBoolean("UseBukkitPermissions")){
			if(player.hasPermission("seedcraft.enderpearl.mushroom")){
				if(player.getItemInHand().getTypeId() == 368){
					block.setType(Material.AIR);
					state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(Material.RED_MUSHROOM,mushrooms.getInt("MushroomDropsWithEnder"), (short) 0, (byte)(state.getRawData()%8)));
					if(player.getItemInHand().getAmount() == 1){
						player.getItemInHand().setType(Material.AIR);
			    	};
					player.getItemInHand().setAmount(player.getItemInHand().getAmount()-1);
			    	PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.BLUE + "The Red mushroom explodes into " + mushrooms.getInt("MushroomDropsWithEnder"));
					}else if(language == 2){
						player.sendMessage(ChatColor.BLUE + "Le champignon rouge explose en " + mushrooms.getInt("MushroomDropsWithEnder"));
					}else if(language == 3){
						player.sendMessage(ChatColor.BLUE + "Der rote Pilz explodiert in " + mushrooms.getInt("MushroomDropsWithEnder"));
					}else if(language == 4){
						player.sendMessage(ChatColor.BLUE + "Den røde soppen eksploderer til " + mushrooms.getInt("MushroomDropsWithEnder"));
					};    	
				};
			};
			}else{
			if(player.getItemInHand().getTypeId() == 368){
				block.setType(Material.AIR);
				state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(Material.RED_MUSHROOM,mushrooms.getInt("MushroomDropsWithEnder"), (short) 0, (byte)(state.getRawData()%8)));
				if(player.getItemInHand().getAmount() == 1){
					player.getItemInHand().setType(Material.AIR);
		    	};
				player.getItemInHand().setAmount(player.getItemInHand().getAmount()-1);
		    	PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
				int language = user.getInt(player.getName());
				if(language == 1){
					player.sendMessage(ChatColor.BLUE + "The Red mushroom explodes into " + mushrooms.getInt("MushroomDropsWithEnder"));
				}else if(language == 2){
					player.sendMessage(ChatColor.BLUE + "Le champignon rouge explose en " + mushrooms.getInt("MushroomDropsWithEnder"));
				}else if(language == 3){
					player.sendMessage(ChatColor.BLUE + "Der rote Pilz explodiert in " + mushrooms.getInt("MushroomDropsWithEnder"));
				}else if(language == 4){
					player.sendMessage(ChatColor.BLUE + "Den røde soppen eksploderer til " + mushrooms.getInt("MushroomDropsWithEnder"));
				};    	
			};
			};
			};
		};
		// Brown mushroom counterpart of the branch above, with the same keys and permission.
		if(state.getType() == Material.BROWN_MUSHROOM){			
			if(mushrooms.getBoolean("EnderPearlGiveMoreMushrooms")){		
		if(prop.getBoolean("UseBukkitPermissions")){
			if(player.hasPermission("seedcraft.enderpearl.mushroom")){
				if(player.getItemInHand().getTypeId() == 368){
					block.setType(Material.AIR);
					state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(Material.BROWN_MUSHROOM,mushrooms.getInt("MushroomDropsWithEnder"), (short) 0, (byte)(state.getRawData()%8)));
					if(player.getItemInHand().getAmount() == 1){
						player.getItemInHand().setType(Material.AIR);
			    	};
					player.getItemInHand().setAmount(player.getItemInHand().getAmount()-1);
			    	PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.BLUE + "The Brown mushroom explodes into " + mushrooms.getInt("MushroomDropsWithEnder"));
					}else if(language == 2){
			    		player.sendMessage(ChatColor.BLUE + "Le champignon Brown explose en " + mushrooms.getInt("MushroomDropsWithEnder")); 
					}else if(language == 3){
			    		player.sendMessage(ChatColor.BLUE + "Der braune Pilz explodiert in " + mushrooms.getInt("MushroomDropsWithEnder")); 
					}else if(language == 4){
			    		player.sendMessage(ChatColor.BLUE + "Den brune soppen eksploderer til " + mushrooms.getInt("MushroomDropsWithEnder"));
					};    	
				};
			};
			}else{
			if(player.getItemInHand().getTypeId() == 368){
				block.setType(Material.AIR);
				state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(Material.BROWN_MUSHROOM,mushrooms.getInt("MushroomDropsWithEnder"), (short) 0, (byte)(state.getRawData()%8)));
				if(player.getItemInHand().getAmount() == 1){
					player.getItemInHand().setType(Material.AIR);
		    	};
				player.getItemInHand().setAmount(player.getItemInHand().getAmount()-1);
		    	PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
				int language = user.getInt(player.getName());
				if(language == 1){
					player.sendMessage(ChatColor.BLUE + "The Brown mushroom explodes into " + mushrooms.getInt("MushroomDropsWithEnder"));
				}else if(language == 2){
		    		player.sendMessage(ChatColor.BLUE + "Le champignon Brown explose en " + mushrooms.getInt("MushroomDropsWithEnder")); 
				}else if(language == 3){
		    		player.sendMessage(ChatColor.BLUE + "Der braune Pilz explodiert in " + mushrooms.getInt("MushroomDropsWithEnder")); 
				}else if(language == 4){
		    		player.sendMessage(ChatColor.BLUE + "Den brune soppen eksploderer til " + mushrooms.getInt("MushroomDropsWithEnder"));
				};    	
			};
			};
			};
		};
		// Type id 103 is matched by number. The dropped item is id 360, with the count taken from
		// MelonDropsWithEnder.
		if(state.getTypeId() == 103) {
			// EnderPearlGiveMoreMelons gates this branch. seedcraft.enderpearl.melon is checked
			// only when UseBukkitPermissions is on, and the count comes from MelonDropsWithEnder.
			if(melons.getBoolean("EnderPearlGiveMoreMelons")){
		if(prop.getBoolean("UseBukkitPermissions")){
	    	if(player.hasPermission("seedcraft.enderpearl.melon")){
				if(player.getItemInHand().getTypeId() == 368){
					block.setType(Material.AIR);
					state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(360, melons.getInt("MelonDropsWithEnder"), (short) 0, (byte)(state.getRawData()%8)));
	    		if(player.getItemInHand().getAmount() == 1){
					// When one item remains, the hand's type id is set to 0 before the count is
					// decremented. Most other branches call setType(Material.AIR) at this step
					// instead.
					player.getItemInHand().setTypeId(0);
		    	};	    		
					player.getItemInHand().setAmount(player.getItemInHand().getAmount()-1);
		    	PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
				int language = user.getInt(player.getName());
				if(language == 1){
					player.sendMessage(ChatColor.BLUE + "The Melon explodes into " + melons.getInt("MelonDropsWithEnder"));
				}else if(language == 2){
		    		player.sendMessage(ChatColor.BLUE + "Le melon explose en " + melons.getInt("MelonDropsWithEnder")); 
				}else if(language == 3){
					player.sendMessage(ChatColor.BLUE + "Die Melone explodiert in " + melons.getInt("MelonDropsWithEnder"));
				}else if(language == 4){
					player.sendMessage(ChatColor.BLUE + "Melonen eksploderer til " + melons.getInt("MelonDropsWithEnder"));
				};    	
			};
			};
			}else{
				// The same drop and item use as above, for any player when UseBukkitPermissions is
				// off.
				if(player.getItemInHand().getTypeId() == 368){
					block.setType(Material.AIR);
					state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(360, melons.getInt("MelonDropsWithEnder"), (short) 0, (byte)(state.getRawData()%8)));
					if(player.getItemInHand().getAmount() == 1){
						player.getItemInHand().setTypeId(0);
			    	};
					player.getItemInHand().setAmount(player.getItemInHand().getAmount()-1);
			    	PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.BLUE + "The Melon explodes into " + melons.getInt("MelonDropsWithEnder"));
					}else if(language == 2){
			    		player.sendMessage(ChatColor.BLUE + "Le melon explose en " + melons.getInt("MelonDropsWithEnder")); 
					}else if(language == 3){
						player.sendMessage(ChatColor.BLUE + "Die Melone explodiert in " + melons.getInt("MelonDropsWithEnder"));
					}else if(language == 4){
						player.sendMessage(ChatColor.BLUE + "Melonen eksploderer til " + melons.getInt("MelonDropsWithEnder"));
					};    	
				};
				};
			};
		};
		// Type id 86 is matched by number. The drop is Material.PUMPKIN.
		if(state.getTypeId() == 86) {
			// EnderPearlGiveMorePumpkins gates this branch, with seedcraft.enderpearl.pumpkin when
			// permissions are on. PumpkinDropsWithEnder pumpkins go into one stack.
			if(pumpkins.getBoolean("EnderPearlGiveMorePumpkins")){
		if(prop.getBoolean("UseBukkitPermissions")){
	    	if(player.hasPermission("seedcraft.enderpearl.pumpkin")){
				if(player.getItemInHand().getTypeId() == 368){
					block.setType(Material.AIR);
					state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(Material.PUMPKIN, pumpkins.getInt("PumpkinDropsWithEnder"), (short) 0, (byte)(state.getRawData()%8)));
				if(player.getItemInHand().getAmount() == 1){
					player.getItemInHand().setTypeId(0);
		    	};	    		
					player.getItemInHand().setAmount(player.getItemInHand().getAmount()-1);
		    	PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
				int language = user.getInt(player.getName());
				if(language == 1){
					player.sendMessage(ChatColor.BLUE + "The Pumpkin explodes into " + pumpkins.getInt("PumpkinDropsWithEnder"));
				}else if(language == 2){
		    		player.sendMessage(ChatColor.BLUE + "La citrouille explose en " + pumpkins.getInt("PumpkinDropsWithEnder")); 
				}else if(language == 3){
		    		player.sendMessage(ChatColor.BLUE + "Der Kürbis explodiert in " + pumpkins.getInt("PumpkinDropsWithEnder")); 
				}else if(language == 4){
		    		player.sendMessage(ChatColor.BLUE + "Gresskaret eksploderer til " + pumpkins.getInt("PumpkinDropsWithEnder"));
				};
			};
			};
			}else{
				if(player.getItemInHand().getTypeId() == 368){
					block.setType(Material.AIR);
					state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(Material.PUMPKIN, pumpkins.getInt("PumpkinDropsWithEnder"), (short) 0, (byte)(state.getRawData()%8)));
					if(player.getItemInHand().getAmount() == 1){
						player.getItemInHand().setTypeId(0);
			    	};
					player.getItemInHand().setAmount(player.getItemInHand().getAmount()-1);
			    	PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.BLUE + "The Pumpkin explodes into " + pumpkins.getInt("PumpkinDropsWithEnder"));
					}else if(language == 2){
						player.sendMessage(ChatColor.BLUE + "La citrouille explose en " + pumpkins.getInt("PumpkinDropsWithEnder")); 
					}else if(language == 3){
						player.sendMessage(ChatColor.BLUE + "Der Kürbis explodiert in " + pumpkins.getInt("PumpkinDropsWithEnder")); 
					}else if(language == 4){
						player.sendMessage(ChatColor.BLUE + "Gresskaret eksploderer til " + pumpkins.getInt("PumpkinDropsWithEnder"));
					};      		
				};
			};
			};
		};
		// The block type is SUGAR_CANE_BLOCK, but the drop is the SUGAR_CANE item.
		if(state.getType() == Material.SUGAR_CANE_BLOCK){
			// Gated by EnderPearlGiveMoreSugarCanes and, when permissions are on,
			// seedcraft.enderpearl.sugarcane. A sugar cane block also reaches the silverfish check
			// further down, with its own draw.
			if(sugarcanes.getBoolean("EnderPearlGiveMoreSugarCanes")){		
		if(prop.getBoolean("UseBukkitPermissions")){
			if(player.hasPermission("seedcraft.enderpearl.sugarcane")){
				if(player.getItemInHand().getTypeId() == 368){
					block.setType(Material.AIR);
					// The count comes from SugarCaneDropsWithEnder and the whole amount is dropped
					// in one stack at the block's location.
					state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(Material.SUGAR_CANE,sugarcanes.getInt("SugarCaneDropsWithEnder"), (short) 0, (byte)(state.getRawData()%8)));
					if(player.getItemInHand().getAmount() == 1){
						player.getItemInHand().setType(Material.AIR);
			    	};
					player.getItemInHand().setAmount(player.getItemInHand().getAmount()-1);
			    	PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.BLUE + "The Sugar Cane explodes into " + sugarcanes.getInt("SugarCaneDropsWithEnder"));
					}else if(language == 2){
			    		player.sendMessage(ChatColor.BLUE + "La canne à sucre explose en " + sugarcanes.getInt("SugarCaneDropsWithEnder")); 
					}else if(language == 3){
			    		player.sendMessage(ChatColor.BLUE + "Das Zuckerrohr explodiert in " + sugarcanes.getInt("SugarCaneDropsWithEnder")); 
					}else if(language == 4){
			    		player.sendMessage(ChatColor.BLUE + "Bambusen eksploderer til " + sugarcanes.getInt("SugarCaneDropsWithEnder"));
					};    	
				};
			};
			}else{
			if(player.getItemInHand().getTypeId() == 368){
				block.setType(Material.AIR);
				state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(Material.SUGAR_CANE,sugarcanes.getInt("SugarCaneDropsWithEnder"), (short) 0, (byte)(state.getRawData()%8)));
					if(player.getItemInHand().getAmount() == 1){
						player.getItemInHand().setType(Material.AIR);
			    	};
					player.getItemInHand().setAmount(player.getItemInHand().getAmount()-1);
			    	PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.BLUE + "The Sugar Cane explodes into " + sugarcanes.getInt("SugarCaneDropsWithEnder"));
					}else if(language == 2){
			    		player.sendMessage(ChatColor.BLUE + "La canne à sucre explose en " + sugarcanes.getInt("SugarCaneDropsWithEnder")); 
					}else if(language == 3){
			    		player.sendMessage(ChatColor.BLUE + "Das Zuckerrohr explodiert in " + sugarcanes.getInt("SugarCaneDropsWithEnder")); 
					}else if(language == 4){
			    		player.sendMessage(ChatColor.BLUE + "Bambusen eksploderer til " + sugarcanes.getInt("SugarCaneDropsWithEnder"));
					};    	
			};
			};
			};
		};
		// Cactus uses EnderPearlGiveMoreCati and CatiDropsWithEnder and the permission
		// seedcraft.enderpearl.cati. Like sugar cane, a cactus also reaches the silverfish check
		// further down.
		if(state.getType() == Material.CACTUS){			
			if(cati.getBoolean("EnderPearlGiveMoreCati")){		
		if(prop.getBoolean("UseBukkitPermissions")){
			if(player.hasPermission("seedcraft.enderpearl.cati")){
				if(player.getItemInHand().getTypeId() == 368){
					block.setType(Material.AIR);
					state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(Material.CACTUS,cati.getInt("CatiDropsWithEnder"), (short) 0, (byte)(state.getRawData()%8)));
					if(player.getItemInHand().getAmount() == 1){
						player.getItemInHand().setType(Material.AIR);
			    	};
					player.getItemInHand().setAmount(player.getItemInHand().getAmount()-1);
			    	PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.BLUE + "The Cactus explodes into " + cati.getInt("CatiDropsWithEnder"));
					}else if(language == 2){
			    		player.sendMessage(ChatColor.BLUE + "Le Cactus explose en " + cati.getInt("CatiDropsWithEnder")); 
					}else if(language == 3){
			    		player.sendMessage(ChatColor.BLUE + "Der Kaktus explodiert in " + cati.getInt("CatiDropsWithEnder")); 
					}else if(language == 4){
			    		player.sendMessage(ChatColor.BLUE + "Kaktusen eksploderer til " + cati.getInt("CatiDropsWithEnder"));
					};    	
				};
			};
			}else{
			if(player.getItemInHand().getTypeId() == 368){
				block.setType(Material.AIR);
				state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(Material.CACTUS,cati.getInt("CatiDropsWithEnder"), (short) 0, (byte)(state.getRawData()%8)));
				if(player.getItemInHand().getAmount() == 1){
					player.getItemInHand().setType(Material.AIR);
		    	};
				player.getItemInHand().setAmount(player.getItemInHand().getAmount()-1);
		    	PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
				int language = user.getInt(player.getName());
				if(language == 1){
					player.sendMessage(ChatColor.BLUE + "The Cactus explodes into " + cati.getInt("CatiDropsWithEnder"));
				}else if(language == 2){
		    		player.sendMessage(ChatColor.BLUE + "Le Cactus explose en " + cati.getInt("CatiDropsWithEnder")); 
				}else if(language == 3){
		    		player.sendMessage(ChatColor.BLUE + "Der Kaktus explodiert in " + cati.getInt("CatiDropsWithEnder")); 
				}else if(language == 4){
		    		player.sendMessage(ChatColor.BLUE + "Kaktusen eksploderer til " + cati.getInt("CatiDropsWithEnder"));
				};    	
			};
			};
			};
		};
		// Apple drop: one item of type id 260 for each successful draw against AppleDropChance.
		// This branch leaves the block as it is and does not cancel the event.
		if(state.getType() == Material.LEAVES){
			if(leaves.getBoolean("AllowAppleDrop")){		
		if(prop.getBoolean("UseBukkitPermissions")){
			if(player.hasPermission("seedcraft.apple.drop")){
				// Each leaf branch draws its own number, so apple, golden apple and cocoa can all
				// drop from one break. With chances 0.1, 0.01 and 0.05, all three drop together
				// with probability 0.1 × 0.01 × 0.05 = 0.00005.
				double rand = Math.random();
				if(rand <= leaves.getDouble("AppleDropChance")){
					state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(260, 1, (short) 0, (byte)(state.getRawData()%8)));
				};
			};
			}else{
				double rand = Math.random();
				if(rand <= leaves.getDouble("AppleDropChance")){
					state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(260, 1, (short) 0, (byte)(state.getRawData()%8)));
				};
			};
			};
		};
		// Golden apple drop, in the same pattern: AllowGoldAppDrop, GoldAppDropChance and
		// seedcraft.goldapple.drop, with one Material.GOLDEN_APPLE carrying the usual data byte.
		if(state.getType() == Material.LEAVES){
			if(leaves.getBoolean("AllowGoldAppDrop")){		
		if(prop.getBoolean("UseBukkitPermissions")){
			if(player.hasPermission("seedcraft.goldapple.drop")){
				double rand = Math.random();
				if(rand <= leaves.getDouble("GoldAppDropChance")){
					
					state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(Material.GOLDEN_APPLE, 1, (short) 0, (byte)(state.getRawData()%8)));
					
				};
			};
			}else{
				double rand = Math.random();
				if(rand <= leaves.getDouble("GoldAppDropChance")){
					
					state.getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(Material.GOLDEN_APPLE, 1, (short) 0, (byte)(state.getRawData()%8)));
					
				};
			};
			};
		};
		if(state.getType() == Material.LEAVES){
			// The cocoa stack is built before the AllowCocaDrop check, so it is created on every
			// leaf break even when the drop is off. Unlike the other drops, it carries a damage
			// value instead of the raw data byte: 15 minus the brown dye colour's data value. A
			// data value of 12 would give damage 3.
			@SuppressWarnings("deprecation")
			ItemStack cocobeans = new ItemStack(Material.INK_SACK, 1, (short) (15 - DyeColor.BROWN.getData()));
			if(leaves.getBoolean("AllowCocaDrop")){		
		if(prop.getBoolean("UseBukkitPermissions")){
			if(player.hasPermission("seedcraft.coca.drop")){
				double rand = Math.random();
				if(rand <= leaves.getDouble("CocaDropChance")){
					// The same stack object is dropped, and at most one drop happens per break.
					// The location is taken from block rather than state; both refer to the same
					// position.
					block.getWorld().dropItemNaturally(block.getLocation(), cocobeans);
				};
			};
			}else{
				double rand = Math.random();
				if(rand <= leaves.getDouble("CocaDropChance")){
					block.getWorld().dropItemNaturally(block.getLocation(), cocobeans);
				};
			};
			};
		};
		// Pumpkin explosion. It needs AllowNightBoomPumpkins on and plugin.isDay(world) to return
		// false. When UseBukkitPermissions is on, the player must also hold
		// seedcraft.pumpkin.boom. The chance comes from PumpkinBoomChance.
		if(state.getType() == Material.PUMPKIN){		
			if(pumpkins.getBoolean("AllowNightBoomPumpkins")){		
			if(!plugin.isDay(world)){
		if(prop.getBoolean("UseBukkitPermissions")){
			if(player.hasPermission("seedcraft.pumpkin.boom")){
				double rand = Math.random();
				if(rand <= pumpkins.getDouble("PumpkinBoomChance")){
					// The message text comes from the config: PumpkinBoomMsg for language 1, and
					// the same key with a (french), (german) or (norwgian) suffix for 2 to 4.
					// These suffixes must match the config file exactly.
					PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.RED + pumpkins.getString("PumpkinBoomMsg"));
					}else if(language == 2){
			    		player.sendMessage(ChatColor.RED + pumpkins.getString("PumpkinBoomMsg(french)")); 
					}else if(language == 3){
			    		player.sendMessage(ChatColor.RED + pumpkins.getString("PumpkinBoomMsg(german)")); 
					}else if(language == 4){
			    		player.sendMessage(ChatColor.RED + pumpkins.getString("PumpkinBoomMsg(norwgian)")); 
					};
					float explosionPower = 4.0f;
					// The explosion comes after the message, at the pumpkin's location, with power
					// fixed at 4.0 rather than read from config. A player with an unknown language
					// still gets the explosion, just with no message.
					block.getWorld().createExplosion(block.getLocation(), explosionPower);
				};
			};
			}else{
				double rand = Math.random();
				if(rand <= pumpkins.getDouble("PumpkinBoomChance")){
					PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.RED + pumpkins.getString("PumpkinBoomMsg"));
					}else if(language == 2){
			    		player.sendMessage(ChatColor.RED + pumpkins.getString("PumpkinBoomMsg(french)")); 
					}else if(language == 3){
			    		player.sendMessage(ChatColor.RED + pumpkins.getString("PumpkinBoomMsg(german)")); 
					}else if(language == 4){
			    		player.sendMessage(ChatColor.RED + pumpkins.getString("PumpkinBoomMsg(norwgian)")); 
					};
					float explosionPower = 4.0f;
					block.getWorld().createExplosion(block.getLocation(), explosionPower);
				};
			};
			};
			};
		};
		// Silverfish branches check SilverFishUsePermissions, not UseBukkitPermissions, so their
		// permission checks can be turned on or off apart from the other features. This branch
		// uses AllowSilverFishPumpkin and SilverFishPumpkinChance.
		if(state.getType() == Material.PUMPKIN){		
			if(silverfish.getBoolean("AllowSilverFishPumpkin")){		
		if(prop.getBoolean("SilverFishUsePermissions")){
			if(player.hasPermission("seedcraft.silverfish.pumpkin")){
				double rand = Math.random();
				if(rand <= silverfish.getDouble("SilverFishPumpkinChance")){
					PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg"));
					}else if(language == 2){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(french)")); 
					}else if(language == 3){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(german)")); 
					}else if(language == 4){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(norwgian)")); 
					};
					// One silverfish is spawned for each successful draw, at the broken block's
					// location, after the message. Nothing stops other pumpkin branches from also
					// firing on the same break.
					block.getWorld().spawnCreature(block.getLocation(), CreatureType.SILVERFISH);
				};
			};
			}else{
				double rand = Math.random();
				if(rand <= silverfish.getDouble("SilverFishPumpkinChance")){
					PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg"));
					}else if(language == 2){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(french)")); 
					}else if(language == 3){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(german)")); 
					}else if(language == 4){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(norwgian)")); 
					};
					block.getWorld().spawnCreature(block.getLocation(), CreatureType.SILVERFISH);
				};
			};
			};
		};
		// Material.MELON here and Material.MELON_BLOCK below share AllowSilverFishMelon,
		// SilverFishMelonChance and seedcraft.silverfish.melon, so both types behave the same.
		if(state.getType() == Material.MELON){		
			if(silverfish.getBoolean("AllowSilverFishMelon")){		
		if(prop.getBoolean("SilverFishUsePermissions")){
			if(player.hasPermission("seedcraft.silverfish.melon")){
				double rand = Math.random();
				if(rand <= silverfish.getDouble("SilverFishMelonChance")){
					PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg"));
					}else if(language == 2){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(french)")); 
					}else if(language == 3){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(german)")); 
					}else if(language == 4){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(norwgian)")); 
					};
					block.getWorld().spawnCreature(block.getLocation(), CreatureType.SILVERFISH);
				};
			};
			}else{
				double rand = Math.random();
				if(rand <= silverfish.getDouble("SilverFishMelonChance")){
					PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg"));
					}else if(language == 2){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(french)")); 
					}else if(language == 3){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(german)")); 
					}else if(language == 4){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(norwgian)")); 
					};
					block.getWorld().spawnCreature(block.getLocation(), CreatureType.SILVERFISH);
				};
			};
			};
		};
		// The second melon check. A block has a single type, so one break can match at most one of
		// these two melon branches and draw for melon only once.
		if(state.getType() == Material.MELON_BLOCK){		
			if(silverfish.getBoolean("AllowSilverFishMelon")){		
		if(prop.getBoolean("SilverFishUsePermissions")){
			if(player.hasPermission("seedcraft.silverfish.melon")){
				double rand = Math.random();
				if(rand <= silverfish.getDouble("SilverFishMelonChance")){
					PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg"));
					}else if(language == 2){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(french)")); 
					}else if(language == 3){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(german)")); 
					}else if(language == 4){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(norwgian)")); 
					};
					block.getWorld().spawnCreature(block.getLocation(), CreatureType.SILVERFISH);
				};
			};
			}else{
				double rand = Math.random();
				if(rand <= silverfish.getDouble("SilverFishMelonChance")){
					PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg"));
					}else if(language == 2){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(french)")); 
					}else if(language == 3){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(german)")); 
					}else if(language == 4){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(norwgian)")); 
					};
					block.getWorld().spawnCreature(block.getLocation(), CreatureType.SILVERFISH);
				};
			};
			};
		};
		// Matches CROPS with no data condition, using AllowSilverFishWheat, SilverFishWheatChance
		// and seedcraft.silverfish.wheat.
		if(state.getType() == Material.CROPS){		
			if(silverfish.getBoolean("AllowSilverFishWheat")){		
		if(prop.getBoolean("SilverFishUsePermissions")){
			if(player.hasPermission("seedcraft.silverfish.wheat")){
				double rand = Math.random();
				if(rand <= silverfish.getDouble("SilverFishWheatChance")){
					PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg"));
					}else if(language == 2){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(french)")); 
					}else if(language == 3){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(german)")); 
					}else if(language == 4){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(norwgian)")); 
					};
					block.getWorld().spawnCreature(block.getLocation(), CreatureType.SILVERFISH);
				};
			};
			}else{
				double rand = Math.random();
				if(rand <= silverfish.getDouble("SilverFishWheatChance")){
					PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg"));
					}else if(language == 2){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(french)")); 
					}else if(language == 3){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(german)")); 
					}else if(language == 4){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(norwgian)")); 
					};
					block.getWorld().spawnCreature(block.getLocation(), CreatureType.SILVERFISH);
				};
			};
			};
		};
		// Sugar cane silverfish: AllowSilverFishSugarCane, SilverFishSugarCaneChance and
		// seedcraft.silverfish.sugarcane. The draw is separate from the one in the sugar cane drop
		// branch above.
		if(state.getType() == Material.SUGAR_CANE_BLOCK){		
			if(silverfish.getBoolean("AllowSilverFishSugarCane")){		
		if(prop.getBoolean("SilverFishUsePermissions")){
			if(player.hasPermission("seedcraft.silverfish.sugarcane")){
				double rand = Math.random();
				if(rand <= silverfish.getDouble("SilverFishSugarCaneChance")){
					PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg"));
					}else if(language == 2){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(french)")); 
					}else if(language == 3){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(german)")); 
					}else if(language == 4){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(norwgian)")); 
					};
					block.getWorld().spawnCreature(block.getLocation(), CreatureType.SILVERFISH);
				};
			};
			}else{
				double rand = Math.random();
				if(rand <= silverfish.getDouble("SilverFishSugarCaneChance")){
					PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg"));
					}else if(language == 2){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(french)")); 
					}else if(language == 3){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(german)")); 
					}else if(language == 4){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(norwgian)")); 
					};
					block.getWorld().spawnCreature(block.getLocation(), CreatureType.SILVERFISH);
				};
			};
			};
		};
		// Cactus silverfish: AllowSilverFishCactus, SilverFishCactusChance and
		// seedcraft.silverfish.cactus. Same structure as the other silverfish branches.
		if(state.getType() == Material.CACTUS){		
			if(silverfish.getBoolean("AllowSilverFishCactus")){		
		if(prop.getBoolean("SilverFishUsePermissions")){
			if(player.hasPermission("seedcraft.silverfish.cactus")){
				double rand = Math.random();
				if(rand <= silverfish.getDouble("SilverFishCactusChance")){
					PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg"));
					}else if(language == 2){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(french)")); 
					}else if(language == 3){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(german)")); 
					}else if(language == 4){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(norwgian)")); 
					};
					block.getWorld().spawnCreature(block.getLocation(), CreatureType.SILVERFISH);
				};
			};
			}else{
				double rand = Math.random();
				if(rand <= silverfish.getDouble("SilverFishCactusChance")){
					PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg"));
					}else if(language == 2){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(french)")); 
					}else if(language == 3){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(german)")); 
					}else if(language == 4){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(norwgian)")); 
					};
					block.getWorld().spawnCreature(block.getLocation(), CreatureType.SILVERFISH);
				};
			};
			};
		};
		// The fourth leaf check in this handler. Its draw is separate from the apple, golden apple
		// and cocoa draws, so a leaf break can both drop items and spawn a silverfish.
		if(state.getType() == Material.LEAVES){		
			if(silverfish.getBoolean("AllowSilverFishLeaves")){		
		if(prop.getBoolean("SilverFishUsePermissions")){
			if(player.hasPermission("seedcraft.silverfish.leaves")){
				double rand = Math.random();
				if(rand <= silverfish.getDouble("SilverFishLeavesChance")){
					PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg"));
					}else if(language == 2){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(french)")); 
					}else if(language == 3){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(german)")); 
					}else if(language == 4){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(norwgian)")); 
					};
					block.getWorld().spawnCreature(block.getLocation(), CreatureType.SILVERFISH);
				};
			};
			}else{
				double rand = Math.random();
				if(rand <= silverfish.getDouble("SilverFishLeavesChance")){
					PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg"));
					}else if(language == 2){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(french)")); 
					}else if(language == 3){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(german)")); 
					}else if(language == 4){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(norwgian)")); 
					};
					block.getWorld().spawnCreature(block.getLocation(), CreatureType.SILVERFISH);
				};
			};
			};
		};
		// Runs after the long grass seed branch, which may already have set the block to AIR. This
		// test still passes because it reads the captured state, not the live block.
		if(state.getType() == Material.LONG_GRASS){		
			if(silverfish.getBoolean("AllowSilverFishLongGrass")){		
		if(prop.getBoolean("SilverFishUsePermissions")){
			if(player.hasPermission("seedcraft.silverfish.longgrass")){
				double rand = Math.random();
				if(rand <= silverfish.getDouble("SilverFishLongGrassChance")){
					PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg"));
					}else if(language == 2){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(french)")); 
					}else if(language == 3){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(german)")); 
					}else if(language == 4){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(norwgian)")); 
					};
					block.getWorld().spawnCreature(block.getLocation(), CreatureType.SILVERFISH);
				};
			};
			}else{
				double rand = Math.random();
				if(rand <= silverfish.getDouble("SilverFishLongGrassChance")){
					PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg"));
					}else if(language == 2){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(french)")); 
					}else if(language == 3){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(german)")); 
					}else if(language == 4){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(norwgian)")); 
					};
					block.getWorld().spawnCreature(block.getLocation(), CreatureType.SILVERFISH);
				};
			};
			};
		};
		// Type ids 100 and 99 are both checked against AllowSilverFishHugeMushroom,
		// SilverFishHugeMushroomChance and seedcraft.silverfish.hugemushroom, so the two branches
		// differ only in the id they match.
		if(state.getTypeId() == 100){		
			if(silverfish.getBoolean("AllowSilverFishHugeMushroom")){		
		if(prop.getBoolean("SilverFishUsePermissions")){
			if(player.hasPermission("seedcraft.silverfish.hugemushroom")){
				double rand = Math.random();
				if(rand <= silverfish.getDouble("SilverFishHugeMushroomChance")){
					PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg"));
					}else if(language == 2){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(french)")); 
					}else if(language == 3){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(german)")); 
					}else if(language == 4){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(norwgian)")); 
					};
					block.getWorld().spawnCreature(block.getLocation(), CreatureType.SILVERFISH);
				};
			};
			}else{
				double rand = Math.random();
				if(rand <= silverfish.getDouble("SilverFishHugeMushroomChance")){
					PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg"));
					}else if(language == 2){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(french)")); 
					}else if(language == 3){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(german)")); 
					}else if(language == 4){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(norwgian)")); 
					};
					block.getWorld().spawnCreature(block.getLocation(), CreatureType.SILVERFISH);
				};
			};
			};
		};
		// The counterpart for type id 99, with the same keys, permission and message.
		if(state.getTypeId() == 99){		
			if(silverfish.getBoolean("AllowSilverFishHugeMushroom")){		
		if(prop.getBoolean("SilverFishUsePermissions")){
			if(player.hasPermission("seedcraft.silverfish.hugemushroom")){
				double rand = Math.random();
				if(rand <= silverfish.getDouble("SilverFishHugeMushroomChance")){
					PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg"));
					}else if(language == 2){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(french)")); 
					}else if(language == 3){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(german)")); 
					}else if(language == 4){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(norwgian)")); 
					};
					block.getWorld().spawnCreature(block.getLocation(), CreatureType.SILVERFISH);
				};
			};
			}else{
				double rand = Math.random();
				if(rand <= silverfish.getDouble("SilverFishHugeMushroomChance")){
					PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
					int language = user.getInt(player.getName());
					if(language == 1){
						player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg"));
					}else if(language == 2){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(french)")); 
					}else if(language == 3){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(german)")); 
					}else if(language == 4){
			    		player.sendMessage(ChatColor.RED + silverfish.getString("SilverFishMsg(norwgian)")); 
					};
					block.getWorld().spawnCreature(block.getLocation(), CreatureType.SILVERFISH);
				};
			};
			};
		};
	}
	/**
	 * Handles a player placing a block, after the same cancel check and disabled-world check as
	 * the break handler. A successful roll replaces the placed block: with DEAD_BUSH for saplings,
	 * or with AIR for crops and for type ids 104 and 105. A localized message may follow. The
	 * event itself is never cancelled here.
	 */
	@Override
    public void onBlockPlace(BlockPlaceEvent event) {
        if (event.isCancelled()) return;
        final BlockState state = event.getBlock().getState();
        final String worldName = state.getWorld().getName().toLowerCase();
        final Block block = event.getBlock();
        final Player player = event.getPlayer();
        if (plugin.disabledWorlds.contains(worldName)) {
            return;
        }
        // Random sapling kill. With KillSaplings on, a draw at or below KillSaplingsChance turns
        // the sapling into a dead bush. No message is sent in this case.
        if(state.getType() == Material.SAPLING){
			if(sapling.getBoolean("KillSaplings")){
				if(prop.getBoolean("UseBukkitPermissions")){
					if(player.hasPermission("seedcraft.sapling.killchance")){
						final double rand = Math.random();
						if(rand <= sapling.getDouble("KillSaplingsChance")){
							block.setType(Material.DEAD_BUSH);				
						};
					};
				}else{
					final double rand = Math.random();
					if(rand <= sapling.getDouble("KillSaplingsChance")){
						block.setType(Material.DEAD_BUSH);				
					};
				};
			};		
		};
		// The light test also reads the captured state, so it still runs after the chance check
		// above has made a dead bush. The block is then set to DEAD_BUSH again, and the light
		// message may still be sent.
		if(state.getType() == Material.SAPLING){
			if(sapling.getBoolean("KillSaplingsByLight")){
				if(prop.getBoolean("UseBukkitPermissions")){
					if(player.hasPermission("seedcraft.sapling.killbylight")){
						// The comparison is strictly less than. With SaplingsLightTolerance 8,
						// light level 7 kills the sapling and level 8 keeps it. The level is read
						// from the block as it stands when the place event is handled.
						if(block.getLightLevel() < sapling.getInt("SaplingsLightTolerance")){
							block.setType(Material.DEAD_BUSH);
							// The message is controlled by KillTreeLightMsg. The kill itself does
							// not depend on it, and an unknown language leaves the player with no
							// message.
							if(sapling.getBoolean("KillTreeLightMsg")){
								final PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
								final int language = user.getInt(player.getName());
								if(language == 1){
									player.sendMessage(ChatColor.BLUE + sapling.getString("KillTreeLightSayMsg"));
								}else if(language == 2){
									player.sendMessage(ChatColor.BLUE + sapling.getString("KillTreeLightSayMsg(french)"));
								}else if(language == 3){
									player.sendMessage(ChatColor.BLUE + sapling.getString("KillTreeLightSayMsg(german)"));
								}else if(language == 4){
									player.sendMessage(ChatColor.BLUE + sapling.getString("KillTreeLightSayMsg(norwgian)"));
								};
							};	
						};				
					};
				}else{
					if(block.getLightLevel() < sapling.getInt("SaplingsLightTolerance")){
						block.setType(Material.DEAD_BUSH);
						if(sapling.getBoolean("KillTreeLightMsg")){
							final PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
							final int language = user.getInt(player.getName());
							if(language == 1){
								player.sendMessage(ChatColor.BLUE + sapling.getString("KillTreeLightSayMsg"));
							}else if(language == 2){
								player.sendMessage(ChatColor.BLUE + sapling.getString("KillTreeLightSayMsg(french)"));
							}else if(language == 3){
								player.sendMessage(ChatColor.BLUE + sapling.getString("KillTreeLightSayMsg(german)"));
							}else if(language == 4){
								player.sendMessage(ChatColor.BLUE + sapling.getString("KillTreeLightSayMsg(norwgian)"));
							};
						};	
					};				
				};
			};
		};
		// Crop kill. On a successful KillSeedsChance draw the placed crop becomes AIR. The message
		// is sent only when KillSeedsMsg is on and the stored language is 1 to 4.
		if(state.getType() == Material.CROPS){
			if(wheats.getBoolean("KillSeeds")){
				if(prop.getBoolean("UseBukkitPermissions")){
					if(player.hasPermission("seedcraft.crops.killchance")){
						final double rand = Math.random();
						if(rand <= wheats.getDouble("KillSeedsChance")){
							// The block is cleared rather than turned into another plant, and
							// nothing is dropped or given back in this handler.
							block.setType(Material.AIR);
							if(wheats.getBoolean("KillSeedsMsg")){
								final PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
								final int language = user.getInt(player.getName());
								if(language == 1){
									player.sendMessage(ChatColor.BLUE + wheats.getString("KillWheatSayMsg"));
								}else if(language == 2){
									player.sendMessage(ChatColor.BLUE + wheats.getString("KillWheatSayMsg(french)"));
								}else if(language == 3){
									player.sendMessage(ChatColor.BLUE + wheats.getString("KillWheatSayMsg(german)"));
								}else if(language == 4){
									player.sendMessage(ChatColor.BLUE + wheats.getString("KillWheatSayMsg(norwgian)"));
								};
							};
						};
					};
				}else{
					final double rand = Math.random();
					if(rand <= wheats.getDouble("KillSeedsChance")){
						block.setType(Material.AIR);
						if(wheats.getBoolean("KillSeedsMsg")){
							final PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
							final int language = user.getInt(player.getName());
							if(language == 1){
								player.sendMessage(ChatColor.BLUE + wheats.getString("KillWheatSayMsg"));
							}else if(language == 2){
								player.sendMessage(ChatColor.BLUE + wheats.getString("KillWheatSayMsg(french)"));
							}else if(language == 3){
								player.sendMessage(ChatColor.BLUE + wheats.getString("KillWheatSayMsg(german)"));
							}else if(language == 4){
								player.sendMessage(ChatColor.BLUE + wheats.getString("KillWheatSayMsg(norwgian)"));
							};
						};
					};
				};
			};
		};
		// Type id 104 uses KillPumpkin, KillPumpkinChance and KillPumpkinMsg from the pumpkin
		// file, with the permission seedcraft.pumpkin.killchance when permissions are on.
		if(state.getTypeId() == 104){
			if(pumpkins.getBoolean("KillPumpkin")){
				if(prop.getBoolean("UseBukkitPermissions")){
					if(player.hasPermission("seedcraft.pumpkin.killchance")){
						final double rand = Math.random();
						if(rand <= pumpkins.getDouble("KillPumpkinChance")){
							block.setType(Material.AIR);
							if(pumpkins.getBoolean("KillPumpkinMsg")){
								final PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
								final int language = user.getInt(player.getName());
								if(language == 1){
									player.sendMessage(ChatColor.BLUE + pumpkins.getString("KillPumpkinSayMsg"));
								}else if(language == 2){
									player.sendMessage(ChatColor.BLUE + pumpkins.getString("KillPumpkinSayMsg(french)"));
								}else if(language == 3){
									player.sendMessage(ChatColor.BLUE + pumpkins.getString("KillPumpkinSayMsg(german)"));
								}else if(language == 4){
									player.sendMessage(ChatColor.BLUE + pumpkins.getString("KillPumpkinSayMsg(norwgian)"));
								};	
							};		
						};
					};
				}else{
					final double rand = Math.random();
					if(rand <= pumpkins.getDouble("KillPumpkinChance")){
						block.setType(Material.AIR);
						if(pumpkins.getBoolean("KillPumpkinMsg")){
							final PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
							final int language = user.getInt(player.getName());
							if(language == 1){
								player.sendMessage(ChatColor.BLUE + pumpkins.getString("KillPumpkinSayMsg"));
							}else if(language == 2){
								player.sendMessage(ChatColor.BLUE + pumpkins.getString("KillPumpkinSayMsg(french)"));
							}else if(language == 3){
								player.sendMessage(ChatColor.BLUE + pumpkins.getString("KillPumpkinSayMsg(german)"));
							}else if(language == 4){
								player.sendMessage(ChatColor.BLUE + pumpkins.getString("KillPumpkinSayMsg(norwgian)"));
							};	
						};		
					};
				};
			};
		};
		// Type id 105 follows the same pattern, with KillMelon, KillMelonChance, KillMelonMsg and
		// seedcraft.melon.killchance from the melon file.
		if(state.getTypeId() == 105){
			if(melons.getBoolean("KillMelon")){
				if(prop.getBoolean("UseBukkitPermissions")){
					if(player.hasPermission("seedcraft.melon.killchance")){
						final double rand = Math.random();
						if(rand <= melons.getDouble("KillMelonChance")){
							block.setType(Material.AIR);
							if(melons.getBoolean("KillMelonMsg")){
								final PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
								final int language = user.getInt(player.getName());
								if(language == 1){
									player.sendMessage(ChatColor.BLUE + melons.getString("KillMelonSayMsg"));
								}else if(language == 2){
									player.sendMessage(ChatColor.BLUE + melons.getString("KillMelonSayMsg(french)"));
								}else if(language == 3){
									player.sendMessage(ChatColor.BLUE + melons.getString("KillMelonSayMsg(german)"));
								}else if(language == 4){
									player.sendMessage(ChatColor.BLUE + melons.getString("KillMelonSayMsg(norwgian)"));
								};
							};		
						};
					};
				}else{
					final double rand = Math.random();
					if(rand <= melons.getDouble("KillMelonChance")){
						block.setType(Material.AIR);
						if(melons.getBoolean("KillMelonMsg")){
							final PropertiesFile user = new PropertiesFile(Seedcraft.Players.getAbsolutePath());
							final int language = user.getInt(player.getName());
							if(language == 1){
								player.sendMessage(ChatColor.BLUE + melons.getString("KillMelonSayMsg"));
							}else if(language == 2){
								player.sendMessage(ChatColor.BLUE + melons.getString("KillMelonSayMsg(french)"));
							}else if(language == 3){
								player.sendMessage(ChatColor.BLUE + melons.getString("KillMelonSayMsg(german)"));
							}else if(language == 4){
								player.sendMessage(ChatColor.BLUE + melons.getString("KillMelonSayMsg(norwgian)"));
							};
						};		
					};
				};
			};
		};
	}
	/**
	 * Can cancel a spread whose source is a red or brown mushroom. No player is involved, so no
	 * permission is checked and no message is sent.
	 */
	@Override
	public void onBlockSpread(BlockSpreadEvent event) {
        if (event.isCancelled()) return;
        final BlockState state = event.getBlock().getState();
        final String worldName = state.getWorld().getName().toLowerCase();
        if (plugin.disabledWorlds.contains(worldName)) {
            return;
        }
        // The source block's type decides. The target block fetched above is used only to find the
        // world name.
        final Material fromType = event.getSource().getType();
        if ((fromType == Material.RED_MUSHROOM) || (fromType == Material.BROWN_MUSHROOM)) {
            final double rand = Math.random();
            // With ChanceOfMushroomFailingToSpread set to 0.3, about three in ten mushroom spreads
            // are cancelled, and a value of 1 or more cancels every one. Spreads from any other
            // source are left alone.
            if (rand <= mushrooms.getDouble("ChanceOfMushroomFailingToSpread")) {
                event.setCancelled(true);
            };
        };
    }
	/**
	 * Spawns a silverfish at a decaying leaf block when AllowSilverFishDecayLeaf is on and the
	 * SilverFishDecayLeafChance draw succeeds. There is no player here, so there is no permission
	 * check and no message. The decay itself is never cancelled.
	 */
	@Override
	public void onLeavesDecay(LeavesDecayEvent event) {
        if (event.isCancelled()) return;
        final BlockState state = event.getBlock().getState();
        final String worldName = state.getWorld().getName().toLowerCase();
        final Block block = event.getBlock();
		if (plugin.disabledWorlds.contains(worldName)) {
            return;
        }
		if(silverfish.getBoolean("AllowSilverFishDecayLeaf")){
			final double rand = Math.random();
			if(rand <= silverfish.getDouble("SilverFishDecayLeafChance")){				
            	block.getWorld().spawnCreature(block.getLocation(), CreatureType.SILVERFISH);				
          }; 
		};		
	}
	/**
	 * Applies swapFlower to twelve neighbours of the block whose redstone changed: one step along
	 * x or along z, each at the same height, one above and one below. Diagonal neighbours in the
	 * horizontal plane and the blocks straight above and below are not checked. This handler has
	 * no disabled-worlds check.
	 */
	public void onBlockRedstoneChange(BlockRedstoneEvent event){
        Block block = event.getBlock();
        // The event is passed along to swapFlower, which never reads it.
        swapFlower(block.getRelative(1, 0, 0), event);
        swapFlower(block.getRelative(1, 1, 0), event);
        swapFlower(block.getRelative(1, -1, 0), event);
        swapFlower(block.getRelative(-1, 0, 0), event);
        swapFlower(block.getRelative(-1, 1, 0), event);
        swapFlower(block.getRelative(-1, -1, 0), event);
        swapFlower(block.getRelative(0, 0, 1), event);
        swapFlower(block.getRelative(0, 0, -1), event);
        swapFlower(block.getRelative(0, 1, 1), event);
        swapFlower(block.getRelative(0, 1, -1), event);
        swapFlower(block.getRelative(0, -1, 1), event);
        swapFlower(block.getRelative(0, -1, -1), event);        
    }
	// Powered red roses turn yellow; unpowered yellow flowers turn back to red
	public void swapFlower(Block block, BlockRedstoneEvent event){
        // Compares numeric type ids through Material.getId. A red rose changes only while powered;
        // an unpowered red rose is left unchanged.
        if (block.getTypeId() == Material.RED_ROSE.getId()) {
            // The reverse test sits in the other branch, so repeated redstone changes toggle a
            // flower between the two types as power comes and goes.
            if (block.isBlockPowered())
                block.setType(Material.YELLOW_FLOWER);
        }else if(block.getTypeId() == Material.YELLOW_FLOWER.getId()){
        	// Any unpowered yellow flower next to a changing redstone block becomes a red rose,
        	// including yellow flowers that were never roses.
        	if(!(block.isBlockPowered()))
        		block.setType(Material.RED_ROSE);        	
        };
    }
}
