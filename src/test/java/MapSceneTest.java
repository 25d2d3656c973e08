import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEMutableImage;

/** The world map in the running game (176x220, pointer): each job by keys and pointer, then the rules they rest on. */
public class MapSceneTest {
	static final int MAP = 0x203060, YELLOW = 0xffff00, BLACK = 0;
	static DisplayAccess da;

	@BeforeClass
	public static void start() throws Exception {
		da = GameStartTest.startGame();
	}

	// on map 1 (Amber Hill, point 156,68) with no route, the game screen showing
	@Before
	public void reset() throws Exception {
		synchronized (da.getCurrent()) {
			Camera.travelTo(1);
			BitReader.getInstance().waypoints.removeAllElements();
			Entities.getInstance().show();
		}
		key(-6);
		assertSame(MapScene.getInstance(), GameCanvas.current);
		// a drag down and right pins the view at the origin: a map point (x, y) is then at screen (x + 10, y + 10)
		drag(100, 100, 1100, 1100);
	}

	@Test
	public void opensWithTheCurrentPlaceAndItsName() throws Exception {
		assertEquals(BLACK, pixel(5, 5));
		assertEquals(MAP, pixel(100, 150));
		assertTrue(count(162, 72, 170, 77, 0xff0000) + count(162, 72, 170, 77, YELLOW) > 0);
		assertTrue(count(140, 58, 175, 72, 0xffffff) > 20);
	}

	@Test
	public void keysMoveTheCursorTheViewFollowsADragScrollsATapPicks() throws Exception {
		da.keyPressed(-2);
		for (int i = 0; i < 100 && pixel(5, 5) == BLACK; i++) {
			Thread.sleep(50);
		}
		da.keyReleased(-2);
		assertEquals(MAP, pixel(5, 5));
		drag(100, 50, 1100, 1100);
		assertEquals(BLACK, pixel(5, 5));
		synchronized (da.getCurrent()) {
			BitReader.getInstance().waypoints.removeAllElements();
		}
		tap(20, 150);
		assertEquals(0, count(120, 105, 175, 119, 0xffffff));
		// Willow Hill (140, 75): its label is pushed below Amber Hill's
		tap(140, 75);
		assertTrue(count(120, 105, 175, 119, 0xffffff) > 40);
	}

	@Test
	public void twoPicksOfOnePointNavigateThereAndMarkTheRoute() throws Exception {
		tap(90, 82);
		assertEquals(-1, Entities.getHighlightedMapId());
		tap(90, 82);
		assertEquals(21, Entities.getHighlightedMapId());
		assertEquals(21, ((Node) BitReader.getInstance().waypoints.lastElement()).mapIndex);
		assertEquals(YELLOW, pixel(100, 90));
		assertEquals(YELLOW, pixel(166, 78));
		assertEquals(YELLOW, pixel(10, 208));
	}

	@Test
	public void theCentreButtonTravelsToThePickedMap() throws Exception {
		tap(140, 75);
		key(-5);
		assertSame(Entities.getInstance(), GameCanvas.current);
		assertEquals(2, Camera.mapId);
		assertEquals("Willow Hill", Camera.mapName);
		assertEquals(2, Entities.monsters.size());
		// reopened on Willow Hill, the last pick does not count again
		key(-6);
		assertEquals(-1, Entities.getHighlightedMapId());
	}

	@Test
	public void switchShowsTheMinimapWithMobsByLevelAndSwitchingAgainTheMap() throws Exception {
		synchronized (da.getCurrent()) {
			((CodeTables) Entities.monsters.elementAt(0)).level = 1;
			((CodeTables) Entities.monsters.elementAt(2)).level = 9;
		}
		key(-7);
		assertEquals(0x204020, pixel(120, 102));
		assertTrue(count(58, 98, 138, 122, 0xaaaaaa) > 0);
		assertTrue(count(58, 98, 138, 122, 0xff0000) > 0);
		assertEquals(YELLOW, pixel(10, 208));
		key(-7);
		assertEquals(MAP, pixel(120, 102));
	}

	@Test
	public void closeByKeyOrTapReturnsToTheGame() throws Exception {
		key(-6);
		assertSame(Entities.getInstance(), GameCanvas.current);
		assertSame(Entities.getInstance().returnButton, MapScene.getInstance().rightButton);
		key(-6);
		da.pointerPressed(12, 212);
		da.pointerReleased(12, 212);
		frames(3);
		assertSame(Entities.getInstance(), GameCanvas.current);
	}

	@Test
	public void aPickBetweenTwoBreaksThePairAndNavigationResetsIt() throws Exception {
		tap(140, 75);
		// a drag that starts on it picks nothing
		drag(148, 83, 348, 83);
		tap(90, 82);
		tap(140, 75);
		assertEquals(-1, Entities.getHighlightedMapId());
		tap(140, 75);
		assertEquals(2, Entities.getHighlightedMapId());
		synchronized (da.getCurrent()) {
			BitReader.getInstance().waypoints.removeAllElements();
		}
		tap(140, 75);
		assertEquals(-1, Entities.getHighlightedMapId());
	}

	@Test
	public void withNothingPickedTheCentreButtonOnlyReturns() throws Exception {
		tap(20, 150);
		key(-5);
		assertSame(Entities.getInstance(), GameCanvas.current);
		assertEquals(1, Camera.mapId);
		assertEquals(3, Entities.monsters.size());
	}

	@Test
	public void dragsStopAtTheMapsEdges() throws Exception {
		drag(150, 150, -850, -850);
		// the view stops at 340 - 176, 340 - 220: the map's bottom edge (300) is at screen 190
		assertEquals(MAP, pixel(88, 188));
		assertEquals(BLACK, pixel(88, 192));
		tap(315 - 164, 204 - 120);
		tap(315 - 164, 204 - 120);
		assertEquals(19, Entities.getHighlightedMapId());
		drag(100, 100, 1100, 1100);
		assertEquals(BLACK, pixel(5, 5));
		assertNotEquals(BLACK, pixel(15, 15));
	}

	// a tap that puts the cursor on map point (x, y) while the view is at the origin
	static void tap(int x, int y) throws Exception {
		da.pointerPressed(x + 8, y + 8);
		da.pointerReleased(x + 8, y + 8);
		frames(3);
	}

	static void drag(int x, int y, int toX, int toY) throws Exception {
		da.pointerPressed(x, y);
		frames(2);
		da.pointerDragged(toX, toY);
		frames(2);
		da.pointerReleased(toX, toY);
		frames(3);
	}

	static void key(int code) throws Exception {
		da.keyPressed(code);
		da.keyReleased(code);
		frames(3);
	}

	static void frames(int n) throws Exception {
		int end = Config.tick + n;
		for (int i = 0; i < 200 && Config.tick < end; i++) {
			Thread.sleep(20);
		}
	}

	static int pixel(int x, int y) {
		return screen().getRGB(x, y) & 0xffffff;
	}

	static int count(int x0, int y0, int x1, int y1, int rgb) {
		BufferedImage image = screen();
		int n = 0;
		for (int y = y0; y <= y1; y++) {
			for (int x = x0; x <= x1; x++) {
				n += (image.getRGB(x, y) & 0xffffff) == rgb ? 1 : 0;
			}
		}
		return n;
	}

	static BufferedImage screen() {
		return (BufferedImage) ((J2SEMutableImage) DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage()).getImage();
	}
}
