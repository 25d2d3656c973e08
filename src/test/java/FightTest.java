/*
 * Exercises fight logic without the game thread. A headless MicroEmulator device is installed
 * once, and each test resets the shared player and travels to map 1. Frames are then stepped by
 * hand, through the whole Entities update or one mob's update. Results are read from mob state
 * codes, HP and Effect.live, and from counting pixel colours in off-screen images. The player,
 * mobs and effects are static shared state, so the per-test reset must clear everything a test
 * leaves behind.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.DeviceFactory;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

/** The fight on the game screen with the world's mobs of map 1: the player's Mover, hurt and killed mobs, their strikes. */
public class FightTest {
	/**
	 * The single shared player; tests move it and restore its HP instead of creating a new one.
	 */
	static final BitReader player = BitReader.getInstance();
	/**
	 * Map 1's mobs 11 and 13, looked up again after every travel.
	 */
	CodeTables plain, closed;

	/**
	 * Installs a J2SE device with a no-UI display and a dummy current MIDlet, so Image and
	 * Graphics work off-screen. The 176x220 size matches the images the tests draw on.
	 */
	@BeforeClass
	public static void host() {
		EmulatorContext ctx = new EmulatorContext() {
			private final org.microemu.DisplayComponent dc = new NoUiDisplayComponent();
			private final InputMethod im = new J2SEInputMethod();
			private final DeviceDisplay dd = new J2SEDeviceDisplay(this);
			private final FontManager fm = new J2SEFontManager();
			public org.microemu.DisplayComponent getDisplayComponent() { return dc; }
			public InputMethod getDeviceInputMethod() { return im; }
			public DeviceDisplay getDeviceDisplay() { return dd; }
			public FontManager getDeviceFontManager() { return fm; }
			// Resources come from the test classpath, so map and sprite files load as they do in
			// the game.
			public InputStream getResourceAsStream(String n) { return getClass().getResourceAsStream(n); }
			public boolean platformRequest(String url) { return false; }
		};
		J2SEDevice device = new J2SEDevice();
		device.init(ctx);
		DeviceFactory.setDevice(device);
		MIDletBridge.setCurrentMIDlet(new MIDlet() {
			protected void startApp() {}
			protected void pauseApp() {}
			protected void destroyApp(boolean u) {}
		});
		MIDletBridge.setThreadMIDletContext(null);
		Config.screenWidth = 176;
		Config.screenHeight = 220;
	}

	// map 1: mob 11 plain at 200, mob 13 closed at 300 (effectType 116); the player hits for 12
	@Before
	public void map() {
		player.x = 150;
		player.hp = 100;
		// Dropping the Mover and the queued action keeps an attack left over from a previous test
		// from landing in this one.
		player.activeMover = null;
		player.hasQueuedAction = false;
		// Tests count the hit flag and the live effects, so both start from zero.
		Entities.hitFlag = 0;
		Effect.live.removeAllElements();
		// plain and closed are fetched after the travel, since each test expects them back at
		// their starting HP (plain 30).
		Camera.travelTo(1);
		plain = CodeTables.findById(11);
		closed = CodeTables.findById(13);
	}

	/**
	 * Each frame advances the tick and then runs one Entities update.
	 */
	static void frames(int n) {
		for (int i = 0; i < n; i++) {
			Config.tick++;
			Entities.getInstance().update();
		}
	}

	/**
	 * Steps only this mob while it stays in the given state. The 60-frame cap makes a stuck state
	 * fail the next assertion instead of hanging.
	 */
	static void runWhile(CodeTables mob, int state) {
		for (int i = 0; i < 60 && mob.state == state; i++) {
			Config.tick++;
			mob.update();
		}
	}

	/**
	 * Counts pixels in the w by h box at x,y whose RGB, with alpha dropped, equals rgb.
	 */
	static int count(Image image, int rgb, int x, int y, int w, int h) {
		int[] pixels = new int[w * h];
		image.getRGB(pixels, 0, w, x, y, w, h);
		int n = 0;
		for (int i = 0; i < pixels.length; i++) {
			n += (pixels[i] & 0xffffff) == rgb ? 1 : 0;
		}
		return n;
	}

	@Test
	public void fireSendsMoversThatHurtTheNearestMob() {
		// One frame lets the player choose a focus: mob 11 at 200 is nearest to x 150.
		frames(1);
		assertEquals(plain, player.focus);
		// Pressed twice; an action must be queued afterwards, and none once the hit has landed.
		Entities.getInstance().keyPressed(-5);
		Entities.getInstance().keyPressed(-5);
		assertTrue(player.hasQueuedAction);
		for (int i = 0; i < 30 && plain.hp == 30; i++) {
			frames(1);
		}
		// 30 - 12 = 18 means exactly one hit, and state 7 follows it.
		assertEquals(18, plain.hp);
		assertEquals(7, plain.state);
		assertNotNull(player.activeMover);
		assertFalse(player.hasQueuedAction);
	}

	@Test
	public void aKilledMobFallsAndIsNeitherDrawnNorFocused() {
		// At 12 HP, one 12-point hit brings it to 0.
		plain.hp = 12;
		frames(1);
		Entities.getInstance().keyPressed(-5);
		for (int i = 0; i < 30 && plain.state != 1; i++) {
			frames(1);
		}
		assertEquals(0, plain.hp);
		int y = plain.posY;
		// past its hop and its bounce on map 1's tile row 11
		frames(17);
		assertTrue(plain.posY > y);
		assertTrue(player.focus != plain);
		// Once the fall ends in state 0, drawing must leave a fresh white image untouched.
		for (int i = 0; i < 60 && plain.state != 0; i++) {
			frames(1);
		}
		Image image = Image.createImage(176, 220);
		plain.drawMob(new Canvas(image.getGraphics()));
		// A new mutable image is all white, so 176*220 white pixels means nothing was drawn.
		assertEquals(176 * 220, count(image, 0xffffff, 0, 0, 176, 220));
		assertTrue(player.focus != plain);
	}

	// map 1's tile row 11 bounces from x 120 to 263 (mob 11's walk), open at mob 12's
	@Test
	public void aMobKilledAboveABounceTileRisesOnceMoreInItsFall() {
		// Mob 11 stands over the bounce row and mob 12 does not, so they should rise 2 times and 1
		// time.
		CodeTables[] mobs = {plain, CodeTables.findById(12)};
		for (int k = 0; k < 2; k++) {
			CodeTables mob = mobs[k];
			player.x = mob.posX - 20;
			mob.hp = 12;
			frames(2);
			Entities.getInstance().keyPressed(-5);
			for (int i = 0; i < 30 && mob.state != 1; i++) {
				frames(1);
			}
			int rises = 0, y = mob.posY, dy = 0;
			for (int i = 0; i < 60 && mob.state == 1; i++) {
				frames(1);
				// A rise counts only when the mob moves up after a frame in which it did not, so
				// each upward run counts once. The death hop is mob 12's only rise.
				rises += mob.state == 1 && dy >= 0 && mob.posY < y ? 1 : 0;
				dy = mob.posY - y;
				y = mob.posY;
			}
			assertEquals(0, mob.state);
			assertEquals(2 - k, rises);
		}
		// map 2 has no tile flags: its tiles are all open
		Camera.travelTo(2);
		// y 264 lies in row 11 (264 / 24), which bounces on map 1 but reads 0 here.
		assertEquals(0, TileMap.tileAt(200, 264));
	}

	@Test
	public void aHurtMobStrikesThePlayerWithEffects() {
		// x 280 makes mob 13 at 300 the nearest.
		player.x = 280;
		frames(2);
		assertEquals(closed, player.focus);
		Entities.getInstance().keyPressed(-5);
		for (int i = 0; i < 60 && player.hp == 100; i++) {
			frames(1);
		}
		assertTrue(closed.hurt);
		// 100 - 2 = 98: one strike, which sets the hit flag and leaves five live effects.
		assertEquals(98, player.hp);
		assertEquals(1, Entities.hitFlag);
		assertEquals(5, Effect.live.size());
	}

	@Test
	public void theSpecialAttackFiresAnEffectOrAProjectileThenHits() {
		for (int type = 0; type < 2; type++) {
			// A third parameter of 0 fires an effect, and 1 fires a projectile. Effects and HP
			// carry over between passes, so live effects go 1 then 3 and HP goes 98 then 96.
			closed.setParams((short) 7, (byte) 0, (byte) type);
			closed.startAttack(player);
			runWhile(closed, 3);
			assertEquals(2 * type + 1, Effect.live.size());
			// The hit lands on the first update after state 3 ends.
			closed.update();
			assertEquals(98 - 2 * type, player.hp);
		}
	}

	@Test
	public void theAttachedAttackFiresAtTheTargetOrParent() {
		closed.setParams((short) 7, (byte) 0, (byte) 0);
		// With a target set, one update starts the attack, which ends in state 2 with one effect.
		closed.setTarget(player);
		closed.update();
		runWhile(closed, 3);
		assertEquals(2, closed.state);
		assertEquals(1, Effect.live.size());
		// With a parent instead of a target, a second effect fires.
		closed.setParams((short) 7, (byte) 0, (byte) 1);
		closed.setParent(plain);
		closed.update();
		runWhile(closed, 3);
		assertEquals(2, Effect.live.size());
	}

	@Test
	public void findByIdTakesTheNewestMatch() {
		// Index 1 of map 1's monsters has id 12, and no mob has id 99.
		assertEquals(Entities.monsters.elementAt(1), CodeTables.findById(12));
		assertNull(CodeTables.findById(99));
		// A second id-12 mob appended at the end wins the lookup.
		CodeTables twin = new CodeTables((short) 12, false, false, false, false, false, 0, 1, 30, 1, 30, (short) 9, (short) 9, (byte) 5, (byte) 0, false, false);
		Entities.monsters.addElement(twin);
		assertEquals(twin, CodeTables.findById(12));
	}

	@Test
	public void hurtAndDeathStatesOfUpdate() {
		// reset gives state 7. With no path it moves on to 5, with a path to 2, and at 0 HP it
		// goes straight to 2.
		plain.reset();
		assertEquals(7, plain.state);
		runWhile(plain, 7);
		assertEquals(5, plain.state);
		plain.primaryPath = player;
		plain.reset();
		runWhile(plain, 7);
		assertEquals(2, plain.state);
		plain.hp = 0;
		plain.reset();
		assertEquals(2, plain.state);
		// id -1 keeps a mob out of the fall at 0 HP; hurt with no path, it hops up and falls when the cooldown runs out
		CodeTables kept = new CodeTables((short) -1, false, false, false, false, false, 0, 1, 0, 1, 30, (short) 200, (short) 264, (byte) 7, (byte) 0, false, false);
		runWhile(kept, 7);
		kept.update();
		assertEquals(1, kept.state);
		// The mob was placed at y 264 and ends its hop at 260.
		assertEquals(260, kept.posY);
		// When its fall ends, closed must be at y 0 with 60 HP.
		closed.startDying();
		assertEquals(1, closed.state);
		runWhile(closed, 1);
		assertEquals(0, closed.posY);
		assertEquals(60, closed.hp);
	}

	@Test
	public void idleLiftFallAndAttackStatesOfUpdate() {
		// Forces each state directly: 2 ends in 5, 4 lifts the mob to 262, and 6 lands it back on
		// 264 and ends in 5.
		plain.state = 2;
		runWhile(plain, 2);
		assertEquals(5, plain.state);
		plain.state = 4;
		runWhile(plain, 4);
		assertEquals(262, plain.posY);
		plain.state = 6;
		runWhile(plain, 6);
		assertEquals(264, plain.posY);
		assertEquals(5, plain.state);
		// With the mob 10 px right of the player, the strike costs 2 HP on the first update. The
		// mob then finishes within 4 px of 300.
		closed.posX = 290;
		player.x = 280;
		closed.startAttack(player);
		closed.update();
		assertEquals(98, player.hp);
		runWhile(closed, 3);
		assertEquals(300, closed.posX, 4);
		Effect.live.removeAllElements();
		// A goal left where a new Animation puts it gets one effect and triggers only after frames
		// run; a goal on the mob's own point triggers in one update.
		Animation far = new Animation();
		closed.setGoal(far);
		runWhile(closed, 3);
		assertEquals(1, Effect.live.size());
		frames(30);
		assertTrue(far.triggered);
		Animation near = new Animation();
		near.x = closed.posX;
		near.y = closed.posY;
		closed.setGoal(near);
		closed.update();
		assertTrue(near.triggered);
	}

	@Test
	public void drawMobDrawsBodyBarLabelAndTheDying() throws InterruptedException {
		// With the view at the origin, map positions equal screen positions.
		Camera.viewX = Camera.viewY = 0;
		plain.posX = 60;
		closed.posX = 130;
		plain.posY = closed.posY = 150;
		plain.hp = 15;
		Image image = Image.createImage(176, 220);
		Canvas canvas = new Canvas(image.getGraphics());
		plain.drawMob(canvas);
		closed.drawMob(canvas);
		// The plain body fills 20x28 pixels of its colour; no red bar is drawn while nothing is
		// focused.
		assertEquals(20 * 28, count(image, 0xc04040, 40, 100, 40, 60));
		assertTrue(count(image, 0x9050d0, 110, 100, 40, 60) > 0);
		assertEquals(0, count(image, 0xff0000, 0, 0, 176, 120));
		// the focused mob's bar: the plain one red at half length, the closed one (mode 2) full and blue below its label
		player.focus = plain;
		plain.drawMob(canvas);
		// Half HP (15 of 30) gives 60 red pixels left of x 59 and none to the right.
		assertEquals(60, count(image, 0xff0000, 38, 98, 21, 5));
		assertEquals(0, count(image, 0xff0000, 59, 98, 22, 5));
		player.focus = closed;
		closed.drawMob(canvas);
		// The full blue bar is 49 by 5 pixels.
		assertEquals(5 * 49, count(image, 0x0080ff, 104, 122, 52, 7));
		assertTrue(count(image, 0, 110, 100, 40, 20) > 0);
		// types 98 and 99 shrink while they die
		CodeTables.templates = java.util.Arrays.copyOf(CodeTables.templates, 99);
		CodeTables.templates[98] = plain.getCurrentSprite();
		CodeTables dying = new CodeTables((short) 1, false, false, false, false, false, 98, 1, 30, 1, 30, (short) 30, (short) 210, (byte) 5, (byte) 0, false, false);
		dying.startDying();
		dying.drawMob(canvas);
		// Right after dying starts, column 22 holds all 28 body rows; after 850 ms and repainting
		// that strip, a third remain (28 / 3 = 9).
		assertEquals(28, count(image, 0xc04040, 22, 170, 1, 50));
		Thread.sleep(850);
		image.getGraphics().fillRect(0, 160, 176, 60);
		dying.drawMob(canvas);
		assertEquals(28 / 3, count(image, 0xc04040, 22, 170, 1, 50));
	}
}
