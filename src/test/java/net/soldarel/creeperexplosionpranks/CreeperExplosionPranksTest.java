/*
 * Tests the plug-in end to end against the stub server. Each test builds the server on a fresh
 * temporary folder, so onEnable saves a new default config every time. The helpers overwrite
 * config.yml and dispatch the reload command. explode fires an EntityExplodeEvent and returns
 * whether it was cancelled. Each test then checks that flag and the text lines the stub world
 * recorded for the explosion.
 */
package net.soldarel.creeperexplosionpranks;

import static java.util.Arrays.asList;
import static java.util.Collections.nCopies;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CreeperExplosionPranksTest {

	static final String RELOADED = ChatColor.GREEN + "Config for CreeperExplosionPranks reloaded.";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	Server server;
	CommandSender console;
	List<String> changes;

	@Before
	public void start() throws Exception {
		// Loading the plug-in runs onEnable, which saves config.yml under
		// plugins/CreeperExplosionPranks in this folder.
		this.server = new Server(this.folder.getRoot());
		this.console = this.server.getConsoleSender();
		// This is the world's own list, so clearing it in explode clears what the world records.
		this.changes = this.server.world.changes;
	}

	void write(String settings) throws Exception {
		File config = new File(this.folder.getRoot(), "plugins/CreeperExplosionPranks/config.yml");
		// Wraps the settings in a YAML flow map: "enabled: false, preset: 1" becomes
		// creeper-explosions: {enabled: false, preset: 1}, which is read as
		// creeper-explosions.enabled and so on.
		Files.write(config.toPath(), ("creeper-explosions: {" + settings + "}").getBytes());
	}

	void reload(String settings) throws Exception {
		write(settings);
		// Writing alone changes nothing the plug-in sees; only this command makes it read the file
		// again.
		this.server.dispatchCommand(this.console, "reloadcreeperconfig");
	}

	// Explodes the entity at 10 64 20 and tells whether the explosion was cancelled.
	boolean explode(Entity entity) throws Exception {
		// Cleared first, so the list holds only this explosion's changes.
		this.changes.clear();
		EntityExplodeEvent event = new EntityExplodeEvent(entity, new Location(this.server.world, 10, 64, 20));
		this.server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	@Test
	public void enablingWritesTheDefaultConfigAndRegistersListenerAndCommand() throws Exception {
		// Without config.yml the explosion would be cancelled with no prank.
		assertTrue(explode(new Creeper()));
		// Fifteen is also the count that preset 1 is asserted to give below.
		assertEquals(15, this.changes.size());
		this.server.dispatchCommand(this.console, "reloadcreeperconfig");
		assertEquals(asList(RELOADED), this.console.messages);
	}

	@Test
	public void disabledCancelsCreeperExplosionsOnly() throws Exception {
		reload("enabled: false, preset: 1");
		assertTrue(explode(new Creeper()));
		assertFalse(explode(new Entity()));
		assertEquals(asList(), this.changes);
	}

	@Test
	public void eachPresetDoesItsPrank() throws Exception {
		String[] pranks = {"", "", "spawned FIREWORK", "dropped 64 DIRT", "spawned PRIMED_TNT",
				"explosion of power 28.0, fire true", "tree TREE", "lightning", "", ""};
		int[] counts = {0, 0, 14, 1, 5, 1, 1, 1, 0, 0};
		for (int preset = 0; preset <= 9; preset++) {
			reload("enabled: true, preset: " + preset);
			// Presets 1 to 8 cancel the explosion; 0 and 9 let it go ahead with no recorded
			// changes.
			assertEquals(preset > 0 && preset < 9, explode(new Creeper()));
			if (preset == 1) {
				assertEquals(15, this.changes.size());
				// The last five changes are block data 8 one block up, at y 65, and each has a
				// WOODEN_DOOR change at the same spot.
				for (String change : this.changes.subList(10, 15)) {
					assertTrue(change.matches("block data 8 at .* 65.0 .*"));
					assertTrue(this.changes.contains(change.replace("data 8", "WOODEN_DOOR")));
				}
			} else if (preset == 8) {
				// A 5 by 5 square around 10, 20 without its four corners gives 25 - 4 = 21
				// distinct torches.
				assertEquals(21, new HashSet<>(this.changes).size());
				for (String change : this.changes) {
					assertTrue(change.matches("block TORCH at (8|9|10|11|12).0 64.0 (18|19|20|21|22).0"));
					assertFalse(change.matches(".* (8|12).0 64.0 (18|22).0"));
				}
			} else {
				// For preset 3 this expects the single line "dropped 64 DIRT at 10.0 64.0 20.0";
				// for preset 2 it expects 14 identical firework lines.
				assertEquals(nCopies(counts[preset], pranks[preset] + " at 10.0 64.0 20.0"), this.changes);
			}
		}
	}

	@Test
	public void reloadCommandReloadsForOpsAndConsoleOnly() throws Exception {
		assertTrue(explode(new Creeper()));
		// The file now says preset 0, but the plug-in keeps the old settings until a reload.
		write("enabled: true, preset: 0");
		Player player = new Player(false);
		Player op = new Player(true);
		this.server.dispatchCommand(player, "reloadcreeperconfig");
		// The extra argument makes the executor return false, so the sender gets the usage with
		// <command> replaced, as the console shows.
		this.server.dispatchCommand(op, "reloadcreeperconfig now");
		this.server.dispatchCommand(this.console, "reloadcreeperconfig now");
		assertEquals(asList(ChatColor.RED + "You don't have permission to use this command."), player.messages);
		assertEquals(asList("/reloadcreeperconfig"), this.console.messages);
		// Still cancelled, because no reload has succeeded yet.
		assertTrue(explode(new Creeper()));

		this.server.dispatchCommand(op, "reloadcreeperconfig");
		assertEquals(asList("/reloadcreeperconfig", RELOADED), op.messages);
		assertFalse(explode(new Creeper()));
		reload("enabled: true, preset: 1");
		assertTrue(explode(new Creeper()));
		// Index 0 holds the usage line from the rejected console command above.
		assertEquals(RELOADED, this.console.messages.get(1));
	}

	@Test
	public void randomPresetAlwaysPranksAndReachesPresetEight() throws Exception {
		reload("enabled: true, random-preset: true");
		boolean torches = false;
		for (int i = 0; i < 100; i++) {
			assertTrue(explode(new Creeper()));
			// get(0) requires every random prank to record at least one change.
			torches |= this.changes.get(0).startsWith("block TORCH");
		}
		assertTrue(torches);
	}
}
