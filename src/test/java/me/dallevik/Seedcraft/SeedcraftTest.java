/*
 * Runs the whole plug-in through Host.load against a per-test data folder, fires events through
 * the server's PluginManager, and reads results from World's effects and Player's messages. set
 * appends keys to a settings file and reloads, since the listeners read their files only when
 * onEnable builds them; an appended key wins because Properties.load keeps the last value for a
 * repeated key. block gives each call a new x, so the x in an expected effect tells which block it
 * came from.
 */
package me.dallevik.Seedcraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.block.BlockSpreadEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.entity.EntityInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import host.Host;

/** The plug-in as the stand-in host loads it, each event fired through its PluginManager. */
class SeedcraftTest {
	@TempDir
	File base;
	/**
	 * Replaced on each load, so events reach only the newest listeners.
	 */
	Server server;
	final World world = new World("World");
	/**
	 * load does not reset it, so blocks made after a set keep counting: hence World 1,64,0 after
	 * the second set in the long-grass test.
	 */
	int x;

	@BeforeEach
	void load() throws Exception {
		server = new Server();
		Host.load(getClass().getClassLoader(), base, server);
	}

	File settings(String name) {
		return new File(base, "plugins/Seedcraft/" + name + ".properties");
	}

	/** Appends lines to a settings file, then loads the plug-in anew so that its listeners read them. */
	void set(String name, String... lines) throws Exception {
		// APPEND needs the file, which onEnable has already written; the lines land after the
		// defaults and so override them.
		Files.write(settings(name).toPath(), Arrays.asList(lines), StandardOpenOption.APPEND);
		load();
	}

	/** A block of that type at a new place. */
	Block block(int typeId, int data) {
		// A new position holds type 0, so this change records a block effect, which fire clears
		// before the event.
		final Block block = world.getBlockAt(x++, 64, 0);
		block.setTypeIdAndData(typeId, (byte) data);
		return block;
	}

	/** Alex, holding that many ender pearls (id 368), or nothing for 0. */
	Player player(int pearls, String... nodes) {
		return new Player("Alex", new ItemStack(pearls > 0 ? 368 : 0, pearls, (short) 0, null), nodes);
	}

	/** Fires the event and returns the world's effects that start with prefix. */
	List<String> fire(Event event, String prefix) {
		world.effects.clear();
		server.getPluginManager().callEvent(event);
		return world.effects.stream().filter(effect -> effect.startsWith(prefix)).collect(Collectors.toList());
	}

	List<String> breakBlock(Player player, int typeId, int data, String prefix) {
		// Nothing here turns the block to air as Host's break action does, so an AIR change in the
		// effects comes from the plug-in.
		return fire(new BlockBreakEvent(block(typeId, data), player), prefix);
	}

	@Test
	void startWritesEachMissingSettingsFileAndKeepsAnEditedOne() throws Exception {
		// 14 matches the settings calls in onEnable.
		assertEquals(14, settings("Main").getParentFile().list().length);
		assertTrue(Files.readString(settings("Sapling").toPath()).startsWith("DropDeadBush=true\n"));
		set("Sapling", "DropDeadBush=false");
		assertTrue(Files.readString(settings("Sapling").toPath()).endsWith("DropDeadBush=false\n"));
		// The appended false beats the default true, so the dead bush that drops in the next test
		// now drops nothing.
		assertEquals(List.of(), breakBlock(player(0), 32, 0, "drop"));
	}

	@Test
	void deadBushDropsOneMore() {
		assertEquals(List.of("drop 1 DEAD_BUSH data=0 at World 0,64,0"), breakBlock(player(0), 32, 0, "drop"));
	}

	@Test
	void longGrassTurnsToAirAndDropsSeedsFromOneRoll() throws Exception {
		set("Grass", "WheetSeedChanceFromLongGrass=1", "MelonSeedChanceFromLongGrass=1", "PumpkinSeedChanceFromLongGrass=1");
		// At chance 1 the grass becomes air, then SEEDS, 362 and 361 drop in that order with the
		// grass data 1; subList leaves out later effects.
		assertEquals(List.of("block World 0,64,0 LONG_GRASS -> AIR:0", "drop 1 SEEDS data=1 at World 0,64,0", "drop 1 362 data=1 at World 0,64,0", "drop 1 361 data=1 at World 0,64,0"), breakBlock(player(0), 31, 1, "").subList(0, 4));
		set("Grass", "MelonSeedChanceFromLongGrass=-1");
		// The earlier chances of 1 stay in the file; only melon goes to -1, and the 362 drop is
		// the one that goes.
		assertEquals(List.of("drop 1 SEEDS data=1 at World 1,64,0", "drop 1 361 data=1 at World 1,64,0"), breakBlock(player(0), 31, 1, "drop"));
	}

	@Test
	void enderPearlBonusTakesAPearlAndTellsThePlayer() throws Exception {
		set("SilverFish", "SilverFishCactusChance=-1");
		set("Players", "Alex=1");
		final Player alex = player(2);
		assertEquals(List.of("block World 0,64,0 CACTUS -> AIR:0", "drop 3 CACTUS data=0 at World 0,64,0"), breakBlock(alex, 81, 0, "").subList(0, 2));
		// The same held stack goes from 2 to 1 pearl, so the listener edits it in place; §9 below
		// is ChatColor.BLUE.
		assertEquals("1 368", alex.getItemInHand().toString());
		assertEquals(List.of("§9The Cactus explodes into 3"), alex.messages);
	}

	@Test
	void enderPearlBonusForEachPlantEmptiesTheHandAfterTheLastPearl() {
		// Rows: type id, data, drops joined by commas, hand afterwards, each player starting with
		// one pearl. Melon gives 9 and the rest 3; wheat at data 6 gets no bonus and keeps its
		// pearl.
		final Object[][] plants = {{38, 0, "3 RED_ROSE", "0 AIR"}, {37, 0, "3 YELLOW_FLOWER", "0 AIR"}, {2, 0, "3 GRASS", "0 AIR"},
			{59, 7, "3 WHEAT data=7,3 SEEDS data=7", "0 AIR"}, {40, 0, "3 RED_MUSHROOM", "0 AIR"}, {39, 0, "3 BROWN_MUSHROOM", "0 AIR"},
			{103, 0, "9 MELON", "0 AIR"}, {86, 0, "3 PUMPKIN", "0 AIR"}, {83, 0, "3 SUGAR_CANE", "0 AIR"}, {81, 0, "3 CACTUS", "0 AIR"}, {59, 6, "", "1 368"}};
		for(Object[] plant : plants){
			final Player alex = player(1);
			final String drops = breakBlock(alex, (Integer) plant[0], (Integer) plant[1], "drop").stream()
				.map(drop -> drop.replaceAll("drop (.*?)( data=0)? at .*", "$1")).collect(Collectors.joining(","));
			assertEquals(plant[2], drops);
			assertEquals(plant[3], alex.getItemInHand().toString());
		};
	}

	@Test
	void leavesDropAnAppleAGoldenAppleAndCocoaBeans() throws Exception {
		set("Leaf", "AppleDropChance=1", "GoldAppDropChance=1", "CocaDropChance=1");
		assertEquals(List.of("drop 1 260 data=0 at World 0,64,0", "drop 1 GOLDEN_APPLE data=0 at World 0,64,0", "drop 1 INK_SACK damage=3 at World 0,64,0"), breakBlock(player(0), 18, 0, "drop"));
		set("Leaf", "AllowGoldAppDrop=false", "CocaDropChance=-1");
		assertEquals(List.of("drop 1 260 data=0 at World 1,64,0"), breakBlock(player(0), 18, 0, "drop"));
	}

	@Test
	void pumpkinsExplodeAtNightOnly() throws Exception {
		set("Pumpkin", "PumpkinBoomChance=1");
		set("SilverFish", "SilverFishPumpkinChance=-1");
		set("Players", "Alex=1");
		final Player alex = player(0);
		// Time starts at 0, below the 12000 where Seedcraft.isDay ends the day, so no explosion;
		// 14000 below is night.
		assertEquals(List.of(), breakBlock(alex, 86, 0, "explosion"));
		world.setTime(14000);
		assertEquals(List.of("explosion 4.0 at World 1,64,0"), breakBlock(alex, 86, 0, "explosion"));
		// Only the night break sends a message; §c is ChatColor.RED.
		assertEquals(List.of("§cThe pumpkin explodes in the dark!"), alex.messages);
	}

	@Test
	void breakingEachPlantMaySpawnASilverfish() throws Exception {
		set("SilverFish", "SilverFishPumpkinChance=1", "SilverFishMelonChance=1", "SilverFishWheatChance=1", "SilverFishSugarCaneChance=1",
			"SilverFishCactusChance=1", "SilverFishLeavesChance=1", "SilverFishLongGrassChance=1", "SilverFishHugeMushroomChance=1");
		set("Players", "Alex=1");
		final int[] plants = {86, 103, 59, 83, 81, 18, 31, 99, 100};
		for(int i = 0; i < plants.length; i++){
			final Player alex = player(0);
			// No block was made earlier in this test, so the i-th sits at x=i.
			assertEquals(List.of("spawn SILVERFISH at World " + i + ",64,0"), breakBlock(alex, plants[i], 0, "spawn"));
			assertEquals(List.of("§cA silverfish crawls out!"), alex.messages);
		};
		set("SilverFish", "AllowSilverFishCactus=false");
		// The flag turns the spawn off though the chance is still 1.
		assertEquals(List.of(), breakBlock(player(0), 81, 0, "spawn"));
	}

	@Test
	void placedPlantingsMayBeKilled() throws Exception {
		set("Sapling", "KillSaplingsChance=1", "KillTreeLightMsg=true");
		set("Wheat", "KillSeedsChance=1");
		set("Pumpkin", "KillPumpkinChance=1");
		set("Melon", "KillMelonChance=1");
		set("Players", "Alex=1");
		final Player alex = player(0);
		assertEquals(List.of("block World 0,64,0 SAPLING -> DEAD_BUSH:0"), fire(new BlockPlaceEvent(block(6, 0), alex), "block"));
		// That kill at full light (Block's default 15) sends no message; the one sapling message
		// below comes from the dark kill.
		assertEquals(List.of(), alex.messages);
		set("Sapling", "KillSaplings=false");
		final Block dark = block(6, 0);
		dark.setLightLevel(7);
		// KillSaplings=false turns the chance kill off, yet a sapling at light 7 still dies, while
		// one at light 8 lives.
		assertEquals(List.of("block World 1,64,0 SAPLING -> DEAD_BUSH:0"), fire(new BlockPlaceEvent(dark, alex), "block"));
		final Block light = block(6, 0);
		light.setLightLevel(8);
		assertEquals(List.of(), fire(new BlockPlaceEvent(light, alex), "block"));
		assertEquals(List.of("block World 3,64,0 CROPS -> AIR:0"), fire(new BlockPlaceEvent(block(59, 0), alex), "block"));
		// 104 and 105 print as numbers since Material.nameOf finds no constant for them.
		assertEquals(List.of("block World 4,64,0 104 -> AIR:0"), fire(new BlockPlaceEvent(block(104, 0), alex), "block"));
		assertEquals(List.of("block World 5,64,0 105 -> AIR:0"), fire(new BlockPlaceEvent(block(105, 0), alex), "block"));
		assertEquals(List.of("§9Your sapling died in the dark.", "§9Your seeds died.", "§9Your pumpkin seeds died.", "§9Your melon seeds died."), alex.messages);
	}

	@Test
	void mushroomSpreadMayFail() throws Exception {
		set("Mushroom", "ChanceOfMushroomFailingToSpread=1");
		for(int source : new int[] {40, 39, 2}){
			final BlockSpreadEvent spread = new BlockSpreadEvent(block(0, 0), block(source, 0));
			fire(spread, "");
			// Only mushroom sources (40, 39) are cancelled at chance 1, not grass (2); at -1 below
			// a mushroom spread goes through.
			assertEquals(source != 2, spread.isCancelled());
		};
		set("Mushroom", "ChanceOfMushroomFailingToSpread=-1");
		final BlockSpreadEvent spread = new BlockSpreadEvent(block(0, 0), block(40, 0));
		fire(spread, "");
		assertFalse(spread.isCancelled());
	}

	@Test
	void decayingLeavesMaySpawnASilverfish() throws Exception {
		set("SilverFish", "SilverFishDecayLeafChance=1");
		assertEquals(List.of("spawn SILVERFISH at World 0,64,0"), fire(new LeavesDecayEvent(block(18, 0)), "spawn"));
	}

	@Test
	void redstoneTurnsPoweredRosesYellowAndUnpoweredFlowersRed() {
		final Block origin = world.getBlockAt(0, 64, 0);
		final Block[] flowers = {origin.getRelative(1, 0, 0), origin.getRelative(0, -1, -1), origin.getRelative(-1, 1, 0), origin.getRelative(0, 0, 1), origin.getRelative(0, 1, 0)};
		final int[] types = {38, 37, 38, 37, 38};
		final boolean[] powered = {true, false, false, true, true};
		for(int i = 0; i < flowers.length; i++){
			flowers[i].setTypeIdAndData(types[i], (byte) 0);
			flowers[i].setPowered(powered[i]);
		};
		fire(new BlockRedstoneEvent(origin), "");
		// Powered roses turn yellow and unpowered yellow flowers red; the powered rose straight
		// above origin stays a rose, so that spot is not among those changed, while the diagonal
		// (0,-1,-1) is.
		assertEquals(List.of(Material.YELLOW_FLOWER, Material.RED_ROSE, Material.RED_ROSE, Material.YELLOW_FLOWER, Material.RED_ROSE),
			Arrays.stream(flowers).map(Block::getType).collect(Collectors.toList()));
	}

	@Test
	void mobsCannotTrampleFarmland() throws Exception {
		final EntityInteractEvent soil = new EntityInteractEvent(block(60, 0));
		fire(soil, "");
		// By default touching soil (60) is cancelled and grass (2) is not;
		// StopMobsTramplingPlants=false lets soil through.
		assertTrue(soil.isCancelled());
		final EntityInteractEvent grass = new EntityInteractEvent(block(2, 0));
		fire(grass, "");
		assertFalse(grass.isCancelled());
		set("Main", "StopMobsTramplingPlants=false");
		final EntityInteractEvent free = new EntityInteractEvent(block(60, 0));
		fire(free, "");
		assertFalse(free.isCancelled());
	}

	@Test
	void disabledWorldsAreLeftAloneButForRedstone() throws Exception {
		set("Main", "DisabledWorlds=nether,world");
		set("Sapling", "KillSaplingsChance=1");
		set("Mushroom", "ChanceOfMushroomFailingToSpread=1");
		set("SilverFish", "SilverFishDecayLeafChance=1");
		// The world name World is lowercased to world and matches the second entry, so each of
		// these events does nothing and stays uncancelled.
		final Event[] events = {new BlockBreakEvent(block(32, 0), player(0)), new BlockPlaceEvent(block(6, 0), player(0)),
			new BlockSpreadEvent(block(0, 0), block(40, 0)), new LeavesDecayEvent(block(18, 0)), new EntityInteractEvent(block(60, 0))};
		for(Event event : events){
			assertEquals(List.of(), fire(event, ""));
			assertFalse(event.isCancelled());
		};
		final Block origin = block(0, 0);
		origin.getRelative(1, 0, 0).setTypeIdAndData(37, (byte) 0);
		// Redstone is not checked against the list: the flower beside the unpowered origin turns
		// red.
		assertEquals(1, fire(new BlockRedstoneEvent(origin), "block").size());
		set("Main", "DisabledWorlds=World");
		// DisabledWorlds=World no longer matches, as entries are kept as written while the name is
		// lowercased.
		assertEquals(1, breakBlock(player(0), 32, 0, "drop").size());
	}

	@Test
	void permissionsGateEachFeatureWhenSwitchedOn() throws Exception {
		set("Main", "UseBukkitPermissions=true");
		set("Wheat", "KillSeedsChance=1");
		// Under UseBukkitPermissions each feature waits for its node: the dead-bush drop, the crop
		// kill and the cactus pearl bonus, whose break then drops nothing.
		assertEquals(List.of(), breakBlock(player(0), 32, 0, "drop"));
		assertEquals(1, breakBlock(player(0, "seedcraft.deadbush.drop"), 32, 0, "drop").size());
		assertEquals(List.of(), fire(new BlockPlaceEvent(block(59, 0), player(0)), "block"));
		assertEquals(1, fire(new BlockPlaceEvent(block(59, 0), player(0, "seedcraft.crops.killchance")), "block").size());
		assertEquals(List.of(), breakBlock(player(1), 81, 0, "drop"));
		assertEquals(1, breakBlock(player(1, "seedcraft.enderpearl.cati"), 81, 0, "drop").size());
		set("SilverFish", "SilverFishCactusChance=1");
		// Silverfish are gated only once SilverFishUsePermissions is on, by
		// seedcraft.silverfish.cactus.
		assertEquals(1, breakBlock(player(0), 81, 0, "spawn").size());
		set("Main", "SilverFishUsePermissions=true");
		assertEquals(List.of(), breakBlock(player(0), 81, 0, "spawn"));
		assertEquals(1, breakBlock(player(0, "seedcraft.silverfish.cactus"), 81, 0, "spawn").size());
	}

	@Test
	void messagesFollowThePlayersLanguage() throws Exception {
		set("SilverFish", "SilverFishCactusChance=-1");
		// Index is the Alex= value: 1 English, 2 French, 3 German, 4 Norwegian; 0 and 5 send
		// nothing.
		final String[] texts = {"", "§9The Cactus explodes into 3", "§9Le Cactus explose en 3", "§9Der Kaktus explodiert in 3", "§9Kaktusen eksploderer til 3", ""};
		for(int language = 0; language < texts.length; language++){
			set("Players", "Alex=" + language);
			final Player alex = player(2);
			breakBlock(alex, 81, 0, "");
			assertEquals(texts[language], String.join("", alex.messages));
		};
	}

	@Test
	void cancelledEventsPassUntouched() throws Exception {
		set("Sapling", "KillSaplingsChance=1");
		set("SilverFish", "SilverFishDecayLeafChance=1");
		final Event[] events = {new BlockBreakEvent(block(32, 0), player(0)), new BlockPlaceEvent(block(6, 0), player(0)), new LeavesDecayEvent(block(18, 0))};
		for(Event event : events){
			// Pre-cancelled, the dead-bush drop, the sapling kill and the decay silverfish all
			// produce no effect.
			event.setCancelled(true);
			assertEquals(List.of(), fire(event, ""));
		};
	}
}
