/*
 * Calls the plugin class main's onEnable and onCommand directly with stub players and matches the
 * lines those stubs print. Each test first deletes the config file and sends standard output to a
 * buffer. run captures the output of one command, and tick advances the shared stub scheduler so
 * that scheduled cooldown tasks fire.
 */
package me.isaiah.wilderness;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.*;

public class MainTest {
	private final Path config = Paths.get("plugins/Wilderness/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final main plugin = new main();

	@Before
	public void enable() throws Exception {
		Files.deleteIfExists(config);
		System.setOut(new PrintStream(out, true, "UTF-8"));
		plugin.onEnable();
	}

	private String run(Player player, String command) throws Exception {
		// Clearing the buffer first makes the return value hold only this command's lines,
		// including every message the stub player prints.
		out.reset();
		plugin.onCommand(player, () -> command, command, new String[0]);
		return out.toString("UTF-8");
	}

	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++) Bukkit.getServer().getScheduler().tick();
	}

	@Test
	public void wildTeleportsThenCoolsDown() throws Exception {
		for (String command : new String[] {"wild", "wilderness"}) {
			Player steve = new Player("Steve", () -> "world", "wilderness.tp");
			String printed = run(steve, command);
			assertTrue(printed, printed.matches("Steve: teleported to world \\S+ 64\\.0 \\S+\n"
					+ "Steve: \u00A7aWhoosh, Steve!\nSteve: hears PORTAL_TRIGGER\n"));
			assertEquals("Steve: Wait 30 seconds.\n", run(steve, command));
			// Twenty ticks count as one second here, so the wait shown drops from 30 to 29.
			tick(20);
			assertEquals("Steve: Wait 29 seconds.\n", run(steve, command));
			// After 620 ticks in all, 31 seconds have passed, so the 30-second wait is over and
			// the teleport goes through.
			tick(600);
			assertTrue(run(steve, command).startsWith("Steve: teleported"));
		}
	}

	@Test
	public void reloadUsesEditedRange() throws Exception {
		Player steve = new Player("Steve", () -> "world", "wilderness.reload");
		run(steve, "wildreload");
		Files.write(config, new String(Files.readAllBytes(config)).replace("Range: 1000", "Range: 1").getBytes());
		assertEquals("Steve: Config reloaded, Steve.\n", run(steve, "wildreload"));
		for (int i = 0; i < 10; i++) {
			String printed = run(new Player("Alex", () -> "world", "wilderness.tp"), "wild");
			// With Range 1, each of the ten tries must land with x and z between -1 and 1, and at
			// y 64 on the flat stub ground.
			assertTrue(printed, printed.matches("(?s)Alex: teleported to world -?[01]\\.0 64\\.0 -?[01]\\.0\n.*"));
		}
	}

	@Test
	public void checksStopCommands() throws Exception {
		Player bob = new Player("Bob", () -> "world");
		assertEquals("Bob: No permission.\n", run(bob, "wild"));
		assertEquals("Bob: No permission.\n", run(bob, "wildreload"));
		assertEquals("Alex: Not in this world.\n", run(new Player("Alex", () -> "world_the_end", "wilderness.tp"), "wild"));
	}

	@Test
	public void colorTurnsCodes() {
		assertEquals("\u00A7l\u00A7o\u00A7k\u00A7n\u00A7c&x", main.color("&l&o&k&n&c&x"));
	}
}
