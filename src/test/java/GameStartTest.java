/*
 * Launches the MIDlet in MicroEmulator's Headless runner and waits for a Canvas. It then checks
 * that the game screen becomes current, that the tick advances on its own, and that some mob moves
 * within 5 s.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

/** Starts the MIDlet in MicroEmulator's Headless runner and watches the game screen run. */
public class GameStartTest {

	/**
	 * Uses memory RMS and the system class loader so the MIDlet runs the classes under test. Polls
	 * every 50 ms for up to 10 s, and on timeout may return null or a non-Canvas display.
	 */
	static DisplayAccess startGame() throws Exception {
		org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "GameMidlet"});
		DisplayAccess da = null;
		for (int i = 0; i < 200 && !(da != null && da.getCurrent() instanceof javax.microedition.lcdui.Canvas); i++) {
			Thread.sleep(50);
			// MIDlet access is null until the MIDlet has started.
			da = MIDletBridge.getMIDletAccess() == null ? null : MIDletBridge.getMIDletAccess().getDisplayAccess();
		}
		return da;
	}

	@Test
	public void theGameScreenStartsAndItsMobsMove() throws Exception {
		// GameLoop is the Canvas; the screen it shows is GameCanvas.current, which is awaited
		// separately.
		assertTrue(startGame().getCurrent() instanceof GameLoop);
		for (int i = 0; i < 100 && GameCanvas.current != Entities.getInstance(); i++) {
			Thread.sleep(50);
		}
		assertEquals(Entities.getInstance(), GameCanvas.current);
		assertTrue(Entities.monsters.size() > 0);
		int[] before = positions();
		int tick = Config.tick;
		boolean moved = false;
		for (int i = 0; i < 100 && !moved; i++) {
			Thread.sleep(50);
			int[] now = positions();
			for (int k = 0; k < now.length; k++) {
				moved |= now[k] != before[k];
			}
		}
		// A higher tick shows the loop runs without help from the test; moved means some
		// coordinate differs from the first snapshot.
		assertTrue(Config.tick > tick);
		assertTrue(moved);
	}

	/**
	 * Flattens the mobs in Vector order, with mob k's x at 2k and its y at 2k+1.
	 */
	private static int[] positions() {
		int[] p = new int[Entities.monsters.size() * 2];
		for (int k = 0; k < Entities.monsters.size(); k++) {
			CodeTables mob = (CodeTables) Entities.monsters.elementAt(k);
			p[2 * k] = mob.posX;
			p[2 * k + 1] = mob.posY;
		}
		return p;
	}
}
