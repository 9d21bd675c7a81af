/*
 * Checks PropertiesFile against files written into a per-test temporary folder: typed reads of
 * present keys, the false, 0, 0.0 and empty-string results for missing keys, and a path with no
 * file.
 */
package me.dallevik.Seedcraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PropertiesFileTest {
	@TempDir
	File dir;

	@Test
	void readsPresentKeysAndMissingOnesAsEmptyValues() throws Exception {
		final File file = new File(dir, "Pumpkin.properties");
		// The Norwegian text checks the UTF-8 reader, since Properties.load on a raw stream reads
		// ISO-8859-1 and would garble ø.
		Files.write(file.toPath(), "AllowNightBoomPumpkins=true\nPumpkinDropsWithEnder=3\nPumpkinBoomChance=0.25\nPumpkinBoomMsg(norwgian)=Gresskaret eksploderer i mørket!\n".getBytes(StandardCharsets.UTF_8));
		final PropertiesFile pumpkins = new PropertiesFile(file.getAbsolutePath());
		assertTrue(pumpkins.getBoolean("AllowNightBoomPumpkins"));
		assertEquals(3, pumpkins.getInt("PumpkinDropsWithEnder"));
		assertEquals(0.25, pumpkins.getDouble("PumpkinBoomChance"));
		assertEquals("Gresskaret eksploderer i mørket!", pumpkins.getString("PumpkinBoomMsg(norwgian)"));
		assertFalse(pumpkins.getBoolean("KillPumpkin"));
		assertEquals(0, pumpkins.getInt("KillPumpkinChance"));
		assertEquals(0.0, pumpkins.getDouble("KillPumpkinChance"));
		assertEquals("", pumpkins.getString("PumpkinBoomMsg(french)"));
		// No file stands behind this path: the constructor swallows the IOException, so every key
		// reads as missing.
		assertEquals(0, new PropertiesFile(new File(dir, "none").getAbsolutePath()).getInt("PumpkinDropsWithEnder"));
	}

	@Test
	void readsAPlayersLanguageByName() throws Exception {
		final File file = new File(dir, "Players.properties");
		// The # line is a Properties comment, so it adds no key.
		Files.write(file.toPath(), "# NAME=1 English, 2 French, 3 German, 4 Norwegian\nAlex=2\n".getBytes(StandardCharsets.UTF_8));
		final PropertiesFile user = new PropertiesFile(file.getAbsolutePath());
		assertEquals(2, user.getInt("Alex"));
		assertEquals(0, user.getInt("Steve"));
	}
}
