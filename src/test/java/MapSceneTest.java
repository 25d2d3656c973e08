/*
 * Drives the live world map through DisplayAccess keys and pointer events. Results are read from
 * MapScene's private fields by reflection and from colours in captured frames. A repaint listener
 * stores each finished frame with its tick, and frames(n) waits for one painted n ticks later,
 * freezing it as the shot that all pixel reads use. The per-test reset puts the scene on map 1
 * with no route, scrolled to the origin. It also measures the margin m and the tap offset tx,ty
 * that pick uses to land exactly on map points.
 */
import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.concurrent.locks.LockSupport;
import org.junit.*;
import org.microemu.DisplayAccess;
import org.microemu.EmulatorContext;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEMutableImage;

/** The world map in the running game (pointer): each job by keys and pointer, then the rules they rest on. */
public class MapSceneTest {
	/**
	 * MAP is the map fill found at the margin corner; YELLOW marks route points and the legend.
	 */
	static final int MAP = 0x203060, YELLOW = 0xffff00, WHITE = 0xffffff;
	static DisplayAccess da;
	/**
	 * bg is the background, m the map margin, h the height above the soft keys, and c the cursor
	 * image height. tx,ty are the offset from a tap to the cursor position it sets.
	 */
	static int bg, m, h, c, tx, ty;
	// the last finished frame with the tick it was painted at, and the one the test reads, taken when frames() returns
	static volatile BufferedImage painted, shot;
	static volatile int paintedTick;

	@BeforeClass
	public static void start() throws Exception {
		da = GameStartTest.startGame();
		Field f = J2SEDeviceDisplay.class.getDeclaredField("context");
		f.setAccessible(true);
		((EmulatorContext) f.get(DeviceFactory.getDevice().getDeviceDisplay())).getDisplayComponent().addDisplayRepaintListener(image -> {
			BufferedImage b = (BufferedImage) ((J2SEMutableImage) image).getImage();
			painted = new BufferedImage(b.getColorModel(), b.copyData(null), b.isAlphaPremultiplied(), null);
			paintedTick = Config.tick;
		});
	}

	// opened on map 1 with no route, the view at the origin; then a tap as far as it gets from every point picks nothing
	@Before
	public void reset() {
		// Locked on the current displayable while map and route change, so the game thread does
		// not run in the middle of the change.
		synchronized (da.getCurrent()) {
			Camera.travelTo(1);
			clearRoute();
			Entities.getInstance().show();
		}
		// Key -6 opens the world map from the game screen.
		key(-6);
		assertSame(MapScene.getInstance(), GameCanvas.current);
		// A drag far down-right clamps the scroll at 0,0.
		drag(100, 100, 1100, 1100);
		assertArrayEquals(new int[2], xy("scroll"));
		assertArrayEquals(point(1, 0), xy("cursor"));
		assertEquals(1, i("selectedTarget"));
		// Walks the diagonal from 0,0 until the colour changes: m is the margin width and bg its
		// colour, and the map corner must sit exactly at m,m.
		for (bg = pixel(0, 0), m = 0; pixel(m, m) == bg; m++) {
		}
		assertTrue(pixel(m, m) == MAP && pixel(m - 1, m) == bg && pixel(m, m - 1) == bg);
		h = Config.screenHeight - GameCanvas.softKeyHeight;
		c = Canvas.imageHeight((javax.microedition.lcdui.Image) get("cursorImage"));
		int best = -1, by = 0;
		// Finds the row below the centre whose Chebyshev distance from every map point, measured
		// from column 0, is largest.
		for (int y = Config.centerY; y < h; y++) {
			int d = 999;
			for (int id = 0; id < Camera.mapNames.length; id++) {
				d = Math.min(d, Math.max(Math.abs(point(id, 1)[0]), Math.abs(point(id, 1)[1] - y)));
			}
			by = d > best ? y : by;
			best = Math.max(d, best);
		}
		// A tap there selects nothing but still moves the cursor, which yields the tap-to-cursor
		// offset.
		tap(0, by);
		assertEquals(-1, i("selectedTarget"));
		tx = -i("cursorX");
		ty = by - i("cursorY");
	}

	@Test
	public void opensWithTheCurrentPlaceAndItsName() {
		// s is map 1's point on screen and b the white label above it, which must span the point
		// horizontally.
		int[] s = point(1, 1), b = find(0, 0, s[1] - 5, WHITE);
		// Only red and blue are checked here; green may vary.
		assertTrue((pixel(s[0], s[1] - 4) | 0xff00) == YELLOW);
		assertTrue(b[0] > 20 && b[1] < s[0] && s[0] < b[2]);
	}

	@Test
	public void keysMoveTheCursorTheViewFollowsADragScrollsATapPicks() {
		int y = i("cursorY");
		// Holding key -2 moves the cursor down until the view scrolls and map colour reaches row
		// 0. The target scroll then keeps the cursor at centreY.
		da.keyPressed(-2);
		for (int k = 0; k < 100 && pixel(m, 0) == bg; k++) {
			frames(1);
		}
		da.keyReleased(-2);
		assertTrue(pixel(m, 0) == MAP && i("cursorY") > y && i("cursorY") - Config.centerY == i("targetScrollY"));
		// Dragging back to the top shows the background in the margin again.
		drag(100, 50, 1100, 1100);
		assertEquals(bg, pixel(m, 0));
		clearRoute();
		int[] s = point(2, 1);
		// No white shows below point 2 before it is picked.
		assertEquals(0, find(Config.centerX, s[1] + c, h - 1, WHITE)[0]);
		// Đồi Liễu's label is pushed below Đồi Hổ Phách's
		pick(2);
		int[] b = find(Config.centerX, s[1] + c, h - 1, WHITE);
		assertTrue(b[0] > 40 && b[1] < s[0] && s[0] < b[2]);
	}

	@Test
	public void twoPicksOfOnePointNavigateThereAndMarkTheRoute() {
		// The first pick only selects; a second pick of the same point routes there, filling the
		// waypoints and showing the legend.
		pick(21);
		assertEquals(-1, Entities.getHighlightedMapId());
		assertEquals(0, legend());
		pick(21);
		assertEquals(21, Entities.getHighlightedMapId());
		assertTrue(BitReader.getInstance().waypoints.size() > 1 && legend() > 0);
		// Every waypoint's map point is drawn yellow just above its position.
		for (Object o : BitReader.getInstance().waypoints) {
			int[] s = point(((Node) o).mapIndex, 1);
			assertEquals(YELLOW, pixel(s[0], s[1] - 1));
		}
	}

	@Test
	public void theCentreButtonTravelsToThePickedMap() {
		pick(2);
		// Key -5 travels to the picked map; map 2 has two mobs.
		key(-5);
		assertSame(Entities.getInstance(), GameCanvas.current);
		assertEquals(2, Camera.mapId);
		assertEquals("\u0110\u1ed3i Li\u1ec5u", Camera.mapName);
		assertEquals(2, Entities.monsters.size());
		// reopened on Đồi Liễu, the last pick does not count again
		key(-6);
		assertEquals(-1, Entities.getHighlightedMapId());
	}

	@Test
	public void switchShowsTheMinimapWithMobsByLevelAndSwitchingAgainTheMap() {
		// Key -7 shows the minimap. x,y is its top-left pixel on screen and e its right edge on
		// the top row.
		key(-7);
		int x = i("miniMapX") + m - i("scrollX"), y = i("miniMapY") + m - i("scrollY"), e = x + Canvas.imageWidth(Camera.miniMapImage) - 1;
		assertEquals(0x204020, pixel(e, y));
		// the last mob drawn, put on the minimap's corner, below, at and above the player's level
		CodeTables mob = (CodeTables) Entities.monsters.lastElement();
		int[] col = new int[3];
		// Levels 1, the player's own and 9 must each give a colour unlike the edge and unlike each
		// other.
		for (int k = 0; k < 3; k++) {
			synchronized (da.getCurrent()) {
				mob.posX = mob.posY = 0;
				mob.level = new int[] {1, BitReader.getInstance().level, 9}[k];
			}
			frames(2);
			assertNotEquals(pixel(e, y), col[k] = pixel(x, y));
		}
		assertTrue(col[0] != col[1] && col[1] != col[2] && col[0] != col[2] && legend() > 0);
		key(-7);
		assertEquals(MAP, pixel(e, y));
	}

	@Test
	public void closeByKeyOrTapReturnsToTheGame() {
		// Key -6 on the world map closes it, and the game's return button is the map's right soft
		// key.
		key(-6);
		assertSame(Entities.getInstance(), GameCanvas.current);
		assertSame(Entities.getInstance().returnButton, MapScene.getInstance().rightButton);
		key(-6);
		// A tap at the left end of the soft key bar closes the map too.
		tap(4, h + GameCanvas.softKeyHeight / 2);
		assertSame(Entities.getInstance(), GameCanvas.current);
	}

	@Test
	public void aPickBetweenTwoBreaksThePairAndNavigationResetsIt() {
		pick(2);
		// a drag that starts on it picks nothing
		drag(point(2, 1)[0], point(2, 1)[1], 300, point(2, 1)[1]);
		// Picking 21 in between breaks the pair, so 2 needs two fresh picks. After navigation, a
		// single pick starts a new pair.
		pick(21);
		pick(2);
		assertEquals(-1, Entities.getHighlightedMapId());
		pick(2);
		assertEquals(2, Entities.getHighlightedMapId());
		clearRoute();
		pick(2);
		assertEquals(-1, Entities.getHighlightedMapId());
	}

	@Test
	public void withNothingPickedTheCentreButtonOnlyReturns() {
		// With nothing picked, -5 just returns to map 1 and its three mobs.
		key(-5);
		assertSame(Entities.getInstance(), GameCanvas.current);
		assertEquals(1, Camera.mapId);
		assertEquals(3, Entities.monsters.size());
	}

	@Test
	public void dragsStopAtTheMapsEdges() {
		// Dragging far up-left clamps at maxScroll, leaving the map's bottom edge above the soft
		// keys.
		drag(150, 150, -850, -850);
		assertArrayEquals(xy("maxScroll"), xy("scroll"));
		int edge = i("mapHeight") + m - i("scrollY");
		assertTrue(edge < h && pixel(Config.centerX, edge - 1) == MAP && pixel(Config.centerX, edge) == bg);
		// Point 19 lies near the far edge and can be routed to from there.
		pick(19);
		pick(19);
		assertEquals(19, Entities.getHighlightedMapId());
		drag(100, 100, 1100, 1100);
		assertArrayEquals(new int[2], xy("scroll"));
	}

	/**
	 * Reads a private field of the MapScene singleton; a reflection failure becomes an
	 * AssertionError.
	 */
	static Object get(String name) {
		try {
			Field f = MapScene.class.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(MapScene.getInstance());
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Returns an int field, or element id[0] of an int[] field.
	 */
	static int i(String name, int... id) {
		return id.length > 0 ? ((int[]) get(name))[id[0]] : (Integer) get(name);
	}

	static int[] xy(String name) {
		return new int[] {i(name + "X"), i(name + "Y")};
	}

	// where MapScene puts map point id, on the map (s 0) or on screen (s 1)
	static int[] point(int id, int s) {
		int[] v = xy("scroll");
		return new int[] {i("mapPointX", id) + i("mapOffsetX") + s * (m - v[0]), i("mapPointY", id) + i("mapOffsetY") + s * (m - v[1])};
	}

	// a tap that puts the cursor on map point id
	static void pick(int id) {
		// Subtracts m and adds the measured offset, then checks that the cursor landed on the map
		// point.
		tap(point(id, 1)[0] - m + tx, point(id, 1)[1] - m + ty);
		assertArrayEquals(point(id, 0), xy("cursor"));
	}

	static void clearRoute() {
		synchronized (da.getCurrent()) {
			BitReader.getInstance().waypoints.removeAllElements();
		}
	}

	// yellow where the marker legend goes
	static int legend() {
		// Yellow pixels in the rows from h minus one soft key height down to the screen bottom.
		return find(0, h - GameCanvas.softKeyHeight, Config.screenHeight - 1, YELLOW)[0];
	}

	static void tap(int x, int y) {
		da.pointerPressed(x, y);
		da.pointerReleased(x, y);
		// Waiting frames lets the input be processed and painted before the next read.
		frames(3);
	}

	static void drag(int x, int y, int toX, int toY) {
		da.pointerPressed(x, y);
		// Frames between press, drag and release make the scene handle each as a separate event.
		frames(2);
		da.pointerDragged(toX, toY);
		frames(2);
		da.pointerReleased(toX, toY);
		frames(3);
	}

	static void key(int code) {
		da.keyPressed(code);
		da.keyReleased(code);
		frames(3);
	}

	static void frames(int n) {
		// Waits in 20 ms steps, up to 4 s, for a frame painted n ticks after now; on timeout the
		// last frame is used.
		for (int k = 0, end = Config.tick + n; k < 200 && paintedTick < end; k++) {
			LockSupport.parkNanos(20000000);
		}
		shot = painted;
	}

	static int pixel(int x, int y) {
		return screen().getRGB(x, y) & 0xffffff;
	}

	// how many pixels of colour rgb rows y0..y1 hold from x0 on, and the leftmost and rightmost
	static int[] find(int x0, int y0, int y1, int rgb) {
		// Holds count, leftmost and rightmost; no match leaves 0, 999 and -1.
		int[] b = {0, 999, -1};
		for (int y = y0; y <= y1; y++) {
			for (int x = x0; x < Config.screenWidth; x++) {
				if (pixel(x, y) == rgb) {
					b = new int[] {b[0] + 1, Math.min(b[1], x), Math.max(b[2], x)};
				}
			}
		}
		return b;
	}

	static BufferedImage screen() {
		return shot;
	}
}
