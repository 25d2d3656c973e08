/*
 * Boots the whole MIDlet and moves the player 30 px left of mob 11. It waits for that mob to
 * become the focus, then presses FIRE (-5) and waits for the hit.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.DisplayAccess;

/** FIRE in the running game sends the player's Mover to the nearest mob. */
public class FightGameTest {

	@Test
	public void fireOnTheGameScreenHurtsTheNearestMob() throws Exception {
		DisplayAccess da = GameStartTest.startGame();
		CodeTables mob = CodeTables.findById(11);
		BitReader player = BitReader.getInstance();
		player.x = mob.posX - 30;
		for (int i = 0; i < 100 && player.focus != mob; i++) {
			Thread.sleep(20);
		}
		da.keyPressed(-5);
		da.keyReleased(-5);
		// Polls until HP leaves its starting 30; a 12-point hit leaves 18.
		for (int i = 0; i < 100 && mob.hp == 30; i++) {
			Thread.sleep(20);
		}
		assertEquals(18, mob.hp);
	}
}
