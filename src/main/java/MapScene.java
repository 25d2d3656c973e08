/*
 * Runs a world-map screen with two views: a full map image with a labelled point for each map
 * index, and a compact minimap of the current area showing monsters, other players, pickups, zones
 * and the player. The static tables mapPointX and mapPointY hold each map index's pixel spot on
 * the full image. load() fetches images and offsets, layoutScreen() sets scroll limits and the
 * starting cursor, and selectTarget() picks the point under the cursor. Each frame, update() eases
 * the scroll, moves the cursor from keys, drags or taps, and places buttons, and render() draws
 * the chosen view. Most state is static, so every instance shares it, and getInstance() keeps one
 * around.
 */
import javax.microedition.lcdui.Image;

/**
 * Acts as the ButtonListener of the three MenuButtons it builds with itself as listener, so their
 * presses come back through onEvent with the ids passed to each MenuButton.
 */
public final class MapScene extends GameCanvas implements ButtonListener
{
	/**
	 * Loaded together with markerImage and cursorImage only while mapImage is null; unload() nulls
	 * mapImage and markerImage, which makes the next load() fetch all three again and re-measure
	 * mapWidth and mapHeight.
	 */
	private static Image mapImage;
	private static Image markerImage;
	private static Image cursorImage;
	/**
	 * Filled lazily by getInstance(); the constructor is public, but the scene's state is static,
	 * so a second instance would share scroll, cursor and selection with the first.
	 */
	private static MapScene instance = null;
	/**
	 * Current view offset in content pixels, kept within 0..maxScrollX by update(); render()
	 * shifts the canvas by its negative.
	 */
	private static int scrollX;
	private static int scrollY;
	/**
	 * Where the view is heading. Key and tap paths set it from the cursor without clamping, while
	 * the drag path clamps it; update() clamps the eased scroll in either case.
	 */
	private static int targetScrollX;
	private static int targetScrollY;
	/**
	 * Index into the point tables of the point last picked, or constants[245] (which is -1) when
	 * none is picked.
	 */
	private static int selectedTarget;
	/**
	 * Re-read from Entities.getHighlightedMapId() every update(); render() treats a negative value
	 * as no highlight.
	 */
	private static int highlightTarget;
	/**
	 * Screen position of the minimap image before scrolling, centred by layoutScreen() and never
	 * negative.
	 */
	private int miniMapX;
	private int miniMapY;
	/**
	 * Largest scroll offsets; they are zero when the content fits on screen, which stops scrolling
	 * on that axis.
	 */
	private static int maxScrollX;
	private static int maxScrollY;
	/**
	 * Upper bounds for the cursor, while the lower bounds come from mapOffsetX/mapOffsetY minus
	 * constants[19] in update().
	 */
	private int cursorMaxX;
	private int cursorMaxY;
	/**
	 * Cursor position in the same content space as the scroll offsets, so a cursor at scrollX + n
	 * shows n pixels into the view, before render's constants[19] margin.
	 */
	private static int cursorX;
	private static int cursorY;
	/**
	 * True while the minimap view is shown. onEvent flips it and calls layoutScreen() again, as
	 * the two views use different bounds and buttons.
	 */
	private boolean compactMode;
	/**
	 * Pointer position at the previous drag frame, so each drag step moves the view only by the
	 * movement since then.
	 */
	private int dragLastX;
	private int dragLastY;
	/**
	 * Sub-pixel remainders of the scroll easing, kept between frames. Each holds the bits below
	 * the constants[8] shift.
	 */
	private static int scrollRestY;
	private static int velocityY;
	private static int velocityX;
	private static int scrollRestX;
	/**
	 * Counts frames and wraps to constants[0] once it exceeds constants[255].
	 */
	private static int tickCount;
	/**
	 * Set when a press lands above the soft-key bar and cleared on release; only then do
	 * pointerDragged events scroll the map.
	 */
	private boolean dragging = constants[0] != 0;
	/**
	 * Full-map x of each map index, read with Camera.mapId, selectedTarget, highlightTarget and
	 * waypoint.mapIndex; selectTarget() scans every entry in order.
	 */
	private static int[] mapPointX;
	private static int[] mapPointY;
	/**
	 * The selection before the latest selectTarget() call; matching it against the new one is what
	 * starts navigation.
	 */
	private static int lastTarget;
	/**
	 * Shift added to every point table entry when drawn or hit-tested; stays at constants[0]
	 * unless load() finds the screen larger than the map image on that axis.
	 */
	private static int mapOffsetX, mapOffsetY;
	/**
	 * Pixel size of mapImage, measured once when the image loads and used for centring and for
	 * choosing the draw anchor.
	 */
	private static int mapWidth, mapHeight;
	// numeric constants used throughout this screen, filled by initConstants()
	private static int[] constants;
	static {
		// Must run before anything else in this block, since every following line indexes the
		// table it fills; constants has no initializer of its own, so nothing resets it
		// afterwards.
		initConstants();
		mapOffsetX = constants[0];
		mapOffsetY = constants[0];
		// Sized by constants[1]; all slots start at 0, and if two lines below resolve to the same
		// index, the later write wins.
		int[] pointX = new int[constants[1]];

		pointX[constants[0]] = constants[2];
		pointX[constants[2]] = constants[3];
		pointX[constants[4]] = constants[5];
		pointX[constants[6]] = constants[7];
		pointX[constants[8]] = constants[9];
		pointX[constants[10]] = constants[11];
		pointX[constants[12]] = constants[13];
		pointX[constants[14]] = constants[15];
		pointX[constants[16]] = constants[3];
		pointX[constants[17]] = constants[18];
		pointX[constants[19]] = constants[20];
		pointX[constants[21]] = constants[22];
		pointX[constants[23]] = constants[24];
		pointX[constants[25]] = constants[26];
		pointX[constants[27]] = constants[28];
		pointX[constants[29]] = constants[30];
		pointX[constants[31]] = constants[32];
		pointX[constants[33]] = constants[34];
		pointX[constants[35]] = constants[36];
		pointX[constants[37]] = constants[38];
		pointX[constants[39]] = constants[40];
		pointX[constants[41]] = constants[42];
		pointX[constants[43]] = constants[44];
		pointX[constants[45]] = constants[46];
		pointX[constants[47]] = constants[48];
		pointX[constants[49]] = constants[50];
		pointX[constants[51]] = constants[52];
		pointX[constants[53]] = constants[54];
		pointX[constants[55]] = constants[15];
		pointX[constants[56]] = constants[57];
		pointX[constants[58]] = constants[59];
		pointX[constants[46]] = constants[60];
		pointX[constants[61]] = constants[62];
		pointX[constants[63]] = constants[64];
		pointX[constants[65]] = constants[36];
		pointX[constants[66]] = constants[67];
		pointX[constants[68]] = constants[69];
		pointX[constants[70]] = constants[71];
		pointX[constants[72]] = constants[73];
		pointX[constants[74]] = constants[75];
		pointX[constants[76]] = constants[77];
		pointX[constants[78]] = constants[79];
		pointX[constants[80]] = constants[81];
		pointX[constants[82]] = constants[83];
		pointX[constants[84]] = constants[85];
		pointX[constants[86]] = constants[87];
		pointX[constants[88]] = constants[65];
		pointX[constants[89]] = constants[90];
		pointX[constants[91]] = constants[76];
		pointX[constants[92]] = constants[93];
		pointX[constants[94]] = constants[44];
		pointX[constants[95]] = constants[96];
		pointX[constants[90]] = constants[97];
		pointX[constants[98]] = constants[99];
		pointX[constants[100]] = constants[101];
		pointX[constants[50]] = constants[102];
		pointX[constants[103]] = constants[2];
		pointX[constants[104]] = constants[105];
		pointX[constants[106]] = constants[107];
		pointX[constants[44]] = constants[108];
		pointX[constants[109]] = constants[110];
		pointX[constants[111]] = constants[112];
		pointX[constants[75]] = constants[113];
		pointX[constants[114]] = constants[45];
		pointX[constants[115]] = constants[40];
		pointX[constants[116]] = constants[117];
		pointX[constants[118]] = constants[119];
		pointX[constants[120]] = constants[121];
		pointX[constants[122]] = constants[26];
		pointX[constants[123]] = constants[39];
		pointX[constants[124]] = constants[88];
		pointX[constants[113]] = constants[124];
		pointX[constants[125]] = constants[93];
		pointX[constants[126]] = constants[4];
		// From here each remaining x is set to constants[2], which is 1. When the current map's
		// point is exactly (1,1), render() draws neither its location marker nor its current-map
		// label.
		pointX[constants[127]] = constants[2];
		pointX[constants[128]] = constants[2];
		pointX[constants[129]] = constants[2];
		pointX[constants[130]] = constants[2];
		pointX[constants[93]] = constants[2];
		pointX[constants[131]] = constants[2];
		pointX[constants[132]] = constants[2];
		pointX[constants[52]] = constants[2];
		pointX[constants[96]] = constants[2];
		pointX[constants[133]] = constants[2];
		pointX[constants[134]] = constants[2];
		pointX[constants[135]] = constants[2];
		pointX[constants[136]] = constants[2];
		pointX[constants[137]] = constants[2];
		pointX[constants[138]] = constants[2];
		pointX[constants[139]] = constants[2];
		pointX[constants[42]] = constants[2];
		pointX[constants[140]] = constants[2];
		pointX[constants[77]] = constants[2];
		pointX[constants[141]] = constants[2];
		pointX[constants[142]] = constants[2];
		pointX[constants[143]] = constants[2];
		pointX[constants[144]] = constants[2];
		pointX[constants[145]] = constants[2];
		pointX[constants[146]] = constants[2];
		pointX[constants[81]] = constants[2];
		pointX[constants[147]] = constants[2];
		pointX[constants[148]] = constants[2];
		pointX[constants[149]] = constants[2];
		pointX[constants[150]] = constants[2];
		pointX[constants[151]] = constants[2];
		pointX[constants[152]] = constants[2];
		pointX[constants[153]] = constants[2];
		pointX[constants[154]] = constants[2];
		pointX[constants[155]] = constants[2];
		pointX[constants[156]] = constants[2];
		pointX[constants[157]] = constants[2];
		pointX[constants[54]] = constants[2];
		pointX[constants[158]] = constants[2];
		pointX[constants[159]] = constants[2];
		pointX[constants[97]] = constants[2];
		pointX[constants[160]] = constants[2];
		pointX[constants[40]] = constants[2];
		pointX[constants[79]] = constants[2];
		pointX[constants[161]] = constants[2];
		pointX[constants[162]] = constants[2];
		pointX[constants[163]] = constants[2];
		pointX[constants[164]] = constants[2];
		pointX[constants[165]] = constants[2];
		pointX[constants[166]] = constants[2];
		pointX[constants[167]] = constants[2];
		pointX[constants[13]] = constants[2];
		pointX[constants[117]] = constants[2];
		pointX[constants[168]] = constants[2];
		pointX[constants[169]] = constants[2];
		pointX[constants[170]] = constants[2];
		pointX[constants[171]] = constants[2];
		pointX[constants[172]] = constants[2];
		pointX[constants[173]] = constants[2];
		pointX[constants[174]] = constants[2];
		pointX[constants[83]] = constants[2];
		pointX[constants[175]] = constants[2];
		pointX[constants[176]] = constants[2];
		pointX[constants[177]] = constants[2];
		pointX[constants[178]] = constants[2];
		pointX[constants[179]] = constants[2];
		pointX[constants[5]] = constants[2];
		pointX[constants[180]] = constants[2];
		pointX[constants[102]] = constants[2];
		pointX[constants[181]] = constants[2];
		pointX[constants[182]] = constants[2];
		pointX[constants[183]] = constants[2];
		pointX[constants[184]] = constants[2];
		pointX[constants[110]] = constants[2];
		pointX[constants[15]] = constants[2];
		pointX[constants[185]] = constants[2];
		pointX[constants[186]] = constants[2];
		pointX[constants[187]] = constants[2];
		pointX[constants[188]] = constants[2];
		pointX[constants[189]] = constants[2];
		pointX[constants[85]] = constants[2];
		pointX[constants[190]] = constants[2];
		pointX[constants[3]] = constants[2];
		pointX[constants[191]] = constants[2];
		pointX[constants[101]] = constants[2];
		pointX[constants[192]] = constants[2];
		pointX[constants[193]] = constants[2];
		pointX[constants[194]] = constants[2];
		pointX[constants[195]] = constants[2];
		pointX[constants[196]] = constants[2];
		pointX[constants[197]] = constants[2];
		pointX[constants[198]] = constants[2];
		pointX[constants[199]] = constants[2];
		pointX[constants[200]] = constants[2];
		pointX[constants[201]] = constants[2];
		pointX[constants[202]] = constants[2];
		pointX[constants[203]] = constants[2];
		pointX[constants[204]] = constants[2];
		pointX[constants[205]] = constants[2];
		pointX[constants[18]] = constants[2];
		pointX[constants[7]] = constants[2];
		pointX[constants[87]] = constants[2];
		pointX[constants[206]] = constants[2];
		pointX[constants[207]] = constants[2];
		pointX[constants[208]] = constants[2];
		pointX[constants[99]] = constants[2];
		pointX[constants[209]] = constants[2];
		pointX[constants[210]] = constants[2];
		pointX[constants[211]] = constants[2];
		pointX[constants[212]] = constants[2];
		pointX[constants[213]] = constants[2];
		pointX[constants[214]] = constants[2];
		pointX[constants[215]] = constants[2];
		pointX[constants[57]] = constants[2];
		pointX[constants[216]] = constants[2];
		pointX[constants[217]] = constants[2];
		pointX[constants[218]] = constants[2];
		pointX[constants[219]] = constants[2];
		pointX[constants[220]] = constants[2];
		// The filled array is stored in the static field only after all writes, and selectTarget()
		// takes the table length from it.
		mapPointX = pointX;
		// Built the same way as the x table and of the same length, so an index valid in one is
		// valid in the other.
		int[] pointY = new int[constants[1]];

		pointY[constants[0]] = constants[2];
		pointY[constants[2]] = constants[122];
		pointY[constants[4]] = constants[128];
		pointY[constants[6]] = constants[138];
		pointY[constants[8]] = constants[132];
		pointY[constants[10]] = constants[154];
		pointY[constants[12]] = constants[137];
		pointY[constants[14]] = constants[97];
		pointY[constants[16]] = constants[176];
		pointY[constants[17]] = constants[193];
		pointY[constants[19]] = constants[201];
		pointY[constants[21]] = constants[9];
		pointY[constants[23]] = constants[221];
		pointY[constants[25]] = constants[59];
		pointY[constants[27]] = constants[222];
		pointY[constants[29]] = constants[223];
		pointY[constants[31]] = constants[224];
		pointY[constants[33]] = constants[225];
		pointY[constants[35]] = constants[226];
		pointY[constants[37]] = constants[227];
		pointY[constants[39]] = constants[54];
		pointY[constants[41]] = constants[96];
		pointY[constants[43]] = constants[131];
		pointY[constants[45]] = constants[44];
		pointY[constants[47]] = constants[201];
		pointY[constants[49]] = constants[63];
		pointY[constants[51]] = constants[55];
		pointY[constants[53]] = constants[65];
		pointY[constants[55]] = constants[86];
		pointY[constants[56]] = constants[39];
		pointY[constants[58]] = constants[100];
		pointY[constants[46]] = constants[84];
		pointY[constants[61]] = constants[37];
		pointY[constants[63]] = constants[76];
		pointY[constants[65]] = constants[109];
		pointY[constants[66]] = constants[147];
		pointY[constants[68]] = constants[87];
		pointY[constants[70]] = constants[198];
		pointY[constants[72]] = constants[83];
		pointY[constants[74]] = constants[210];
		pointY[constants[76]] = constants[20];
		pointY[constants[78]] = constants[228];
		pointY[constants[80]] = constants[229];
		pointY[constants[82]] = constants[230];
		pointY[constants[84]] = constants[59];
		pointY[constants[86]] = constants[229];
		pointY[constants[88]] = constants[11];
		pointY[constants[89]] = constants[231];
		pointY[constants[91]] = constants[232];
		pointY[constants[92]] = constants[233];
		pointY[constants[94]] = constants[234];
		pointY[constants[95]] = constants[235];
		pointY[constants[90]] = constants[236];
		pointY[constants[98]] = constants[237];
		pointY[constants[100]] = constants[48];
		pointY[constants[50]] = constants[233];
		pointY[constants[103]] = constants[4];
		pointY[constants[104]] = constants[238];
		pointY[constants[106]] = constants[239];
		pointY[constants[44]] = constants[179];
		pointY[constants[109]] = constants[31];
		pointY[constants[111]] = constants[35];
		pointY[constants[75]] = constants[228];
		pointY[constants[114]] = constants[240];
		pointY[constants[115]] = constants[241];
		pointY[constants[116]] = constants[215];
		pointY[constants[118]] = constants[163];
		pointY[constants[120]] = constants[162];
		pointY[constants[122]] = constants[175];
		pointY[constants[123]] = constants[154];
		pointY[constants[124]] = constants[13];
		pointY[constants[113]] = constants[117];
		pointY[constants[125]] = constants[15];
		pointY[constants[126]] = constants[6];
		// As in the x table, the rest are set to constants[2]; these indices pair with x entries
		// of 1 to form the (1,1) points that render() leaves unmarked.
		pointY[constants[127]] = constants[2];
		pointY[constants[128]] = constants[2];
		pointY[constants[129]] = constants[2];
		pointY[constants[130]] = constants[2];
		pointY[constants[93]] = constants[2];
		pointY[constants[131]] = constants[2];
		pointY[constants[132]] = constants[2];
		pointY[constants[52]] = constants[2];
		pointY[constants[96]] = constants[2];
		pointY[constants[133]] = constants[2];
		pointY[constants[134]] = constants[2];
		pointY[constants[135]] = constants[2];
		pointY[constants[136]] = constants[2];
		pointY[constants[137]] = constants[2];
		pointY[constants[138]] = constants[2];
		pointY[constants[139]] = constants[2];
		pointY[constants[42]] = constants[2];
		pointY[constants[140]] = constants[2];
		pointY[constants[77]] = constants[2];
		pointY[constants[141]] = constants[2];
		pointY[constants[142]] = constants[2];
		pointY[constants[143]] = constants[2];
		pointY[constants[144]] = constants[2];
		pointY[constants[145]] = constants[2];
		pointY[constants[146]] = constants[2];
		pointY[constants[81]] = constants[2];
		pointY[constants[147]] = constants[2];
		pointY[constants[148]] = constants[2];
		pointY[constants[149]] = constants[2];
		pointY[constants[150]] = constants[2];
		pointY[constants[151]] = constants[2];
		pointY[constants[152]] = constants[2];
		pointY[constants[153]] = constants[2];
		pointY[constants[154]] = constants[2];
		pointY[constants[155]] = constants[2];
		pointY[constants[156]] = constants[2];
		pointY[constants[157]] = constants[2];
		pointY[constants[54]] = constants[2];
		pointY[constants[158]] = constants[2];
		pointY[constants[159]] = constants[2];
		pointY[constants[97]] = constants[2];
		pointY[constants[160]] = constants[2];
		pointY[constants[40]] = constants[2];
		pointY[constants[79]] = constants[2];
		pointY[constants[161]] = constants[2];
		pointY[constants[162]] = constants[2];
		pointY[constants[163]] = constants[2];
		pointY[constants[164]] = constants[2];
		pointY[constants[165]] = constants[2];
		pointY[constants[166]] = constants[2];
		pointY[constants[167]] = constants[2];
		pointY[constants[13]] = constants[2];
		pointY[constants[117]] = constants[2];
		pointY[constants[168]] = constants[2];
		pointY[constants[169]] = constants[2];
		pointY[constants[170]] = constants[2];
		pointY[constants[171]] = constants[2];
		pointY[constants[172]] = constants[2];
		pointY[constants[173]] = constants[2];
		pointY[constants[174]] = constants[2];
		pointY[constants[83]] = constants[2];
		pointY[constants[175]] = constants[2];
		pointY[constants[176]] = constants[2];
		pointY[constants[177]] = constants[2];
		pointY[constants[178]] = constants[2];
		pointY[constants[179]] = constants[2];
		pointY[constants[5]] = constants[2];
		pointY[constants[180]] = constants[2];
		pointY[constants[102]] = constants[2];
		pointY[constants[181]] = constants[2];
		pointY[constants[182]] = constants[2];
		pointY[constants[183]] = constants[2];
		pointY[constants[184]] = constants[2];
		pointY[constants[110]] = constants[2];
		pointY[constants[15]] = constants[2];
		pointY[constants[185]] = constants[2];
		pointY[constants[186]] = constants[2];
		pointY[constants[187]] = constants[2];
		pointY[constants[188]] = constants[2];
		pointY[constants[189]] = constants[2];
		pointY[constants[85]] = constants[2];
		pointY[constants[190]] = constants[2];
		pointY[constants[3]] = constants[2];
		pointY[constants[191]] = constants[2];
		pointY[constants[101]] = constants[2];
		pointY[constants[192]] = constants[2];
		pointY[constants[193]] = constants[2];
		pointY[constants[194]] = constants[2];
		pointY[constants[195]] = constants[2];
		pointY[constants[196]] = constants[2];
		pointY[constants[197]] = constants[2];
		pointY[constants[198]] = constants[2];
		pointY[constants[199]] = constants[2];
		pointY[constants[200]] = constants[2];
		pointY[constants[201]] = constants[2];
		pointY[constants[202]] = constants[2];
		pointY[constants[203]] = constants[2];
		pointY[constants[204]] = constants[2];
		pointY[constants[205]] = constants[2];
		pointY[constants[18]] = constants[2];
		pointY[constants[7]] = constants[2];
		pointY[constants[87]] = constants[2];
		pointY[constants[206]] = constants[2];
		pointY[constants[207]] = constants[2];
		pointY[constants[208]] = constants[2];
		pointY[constants[99]] = constants[2];
		pointY[constants[209]] = constants[2];
		pointY[constants[210]] = constants[2];
		pointY[constants[211]] = constants[2];
		pointY[constants[212]] = constants[2];
		pointY[constants[213]] = constants[2];
		pointY[constants[214]] = constants[2];
		pointY[constants[215]] = constants[2];
		pointY[constants[57]] = constants[2];
		pointY[constants[216]] = constants[2];
		pointY[constants[217]] = constants[2];
		pointY[constants[218]] = constants[2];
		pointY[constants[219]] = constants[2];
		pointY[constants[220]] = constants[2];
		mapPointY = pointY;
	}

	/**
	 * Compares references, not equals(); render() uses it to leave out the player's own character
	 * among the players.
	 */
	private static boolean isDifferent (final Object o1, final Object o2) {
		return o1 != o2;
	}

	private static boolean isNegative (final int i) {
		return i < 0;
	}

	private static boolean isNotNegative (final int i) {
		return i >= 0;
	}

	private static boolean isNonZero (final int i) {
		return i != 0;
	}

	/**
	 * Sets the minimap position, the scroll and cursor limits, and a starting cursor for whichever
	 * view compactMode selects, then resets the scroll and aims the easing at the cursor. load()
	 * calls it once Camera.miniMapImage is loaded, and onEvent calls it after each view toggle.
	 */
	private void layoutScreen() {
		MenuButton goButton;
		int miniMapWidth;
		// In the minimap view the centre "go" button is dropped by setting centerButton to null,
		// which is why update() checks it for null before placing it.
		if (isNonZero(this.compactMode ? 1 : 0)) {
			goButton = null;
			"".length();
			if (-" ".length() >= 0) {
				return;
			}
		}
		else {
			goButton = new MenuButton("Chuy\u1ec3n \u0111\u1ebfn", this, constants[244], null);
		}
		this.centerButton = goButton;
		miniMapWidth = Canvas.imageWidth(Camera.miniMapImage);
		// Centres the minimap horizontally with constants[4] (2) as divisor: a 240-wide screen and
		// a 180-wide image give miniMapX = 30.
		this.miniMapX = (Config.screenWidth - miniMapWidth) / constants[4];
		// Centres vertically within the screen minus a strip of constants[39] pixels at the
		// bottom.
		this.miniMapY = (Config.screenHeight - constants[39] - Canvas.imageHeight(Camera.miniMapImage)) / constants[4];
		// A minimap wider or taller than the screen would give a negative origin, so it is pinned
		// to the edge and scrolling reaches the rest.
		if (isNegative(this.miniMapX)) {
			this.miniMapX = constants[0];
		}
		if (isNegative(this.miniMapY)) {
			this.miniMapY = constants[0];
		}
		if (isNonZero(this.compactMode ? 1 : 0)) {
			// Minimap scroll range is the image size plus a margin minus the screen; an image
			// smaller than the screen gives a negative value, clamped to zero below.
			maxScrollX = miniMapWidth + constants[39] - Config.screenWidth;
			maxScrollY = Canvas.imageHeight(Camera.miniMapImage) + constants[76] - Config.screenHeight;
			this.cursorMaxX = miniMapWidth + constants[39];
			this.cursorMaxY = Canvas.imageHeight(Camera.miniMapImage) + constants[76];
			// Keeps the cursor able to reach near the bottom of the screen even when the minimap
			// is short; the next check does the same for a narrow image.
			if (isLess(this.cursorMaxY, Config.screenHeight - constants[51])) {
				this.cursorMaxY = Config.screenHeight - constants[51];
			}
			if (isLess(this.cursorMaxX, Config.screenWidth)) {
				this.cursorMaxX = Config.screenWidth;
			}
			// Places the cursor on the player's dot by dividing the player's world position by
			// constants[23], the same scale render() uses for that dot.
			cursorX = this.miniMapX + BitReader.getInstance().x / constants[23];
			cursorY = this.miniMapY + BitReader.getInstance().y / constants[23];
			"".length();
			if (null != null) {
				return;
			}
		}
		else {
			// The full map scrolls over a fixed extent of constants[246] pixels on both axes,
			// whatever the loaded image size.
			maxScrollX = constants[246] - Config.screenWidth;
			maxScrollY = constants[246] - Config.screenHeight;
			// Starts the cursor on the current map's point, so the view glides to it and
			// selectTarget() can preselect it during load().
			cursorX = mapPointX[Camera.mapId] + mapOffsetX;
			cursorY = mapPointY[Camera.mapId] + mapOffsetY;
			this.cursorMaxX = constants[247] + mapOffsetX;
			this.cursorMaxY = constants[67] + mapOffsetY;
		}
		// Both views pull their cursor limits in by constants[19], the same amount the lower limit
		// sits below the map offset.
		this.cursorMaxX -= constants[19];
		this.cursorMaxY -= constants[19];
		if (isNegative(maxScrollX)) {
			maxScrollX = constants[0];
		}
		if (isNegative(maxScrollY)) {
			maxScrollY = constants[0];
		}
		// The view jumps to the top-left, and the target is the cursor centred on screen, so
		// update() eases from the corner toward the cursor; clamping there keeps it within the
		// scroll range.
		scrollY = constants[0];
		scrollX = constants[0];
		targetScrollX = cursorX - Config.centerX;
		targetScrollY = cursorY - Config.centerY;
	}

	@Override
	public final void update() {
		super.update();
		int tapDy, tapDx;
		// The frame counter advances by constants[2] and drops back to constants[0] after passing
		// constants[255].
		if (isGreater(tickCount += constants[2], constants[255])) {
			tickCount = constants[0];
		}
		// ease the view toward the target scroll position in 1/16 steps
		if (!isEqual(scrollX, targetScrollX) || isNotEqual(scrollY, targetScrollY)) {
			// Each frame adds twice the remaining distance to an accumulator. The whole part
			// (scrollRestX >> constants[8]) moves the view, and the bits kept by the mask carry the
			// sub-pixel rest into the next frame, so the view keeps creeping in even over short
			// distances. The mask must equal (1 << constants[8]) - 1, or part of the rest is lost
			// or counted twice.
			velocityX = targetScrollX - scrollX << constants[2];
			// Subtraction binds tighter than the shift, so this is (target - scroll) doubled by
			// constants[2], which is 1. With the mask at 15 and a 10-pixel gap, the rest becomes
			// 20, the view moves 1 and keeps 4; on the next frame (gap 9) the rest is 22, it moves
			// 1 and keeps 6. A gap of -10 gives -20, which shifts to -2 with 12 left, the same as
			// -20/16.
			velocityY = targetScrollY - scrollY << constants[2];
			scrollRestX += velocityX;
			scrollX += scrollRestX >> constants[8];
			scrollRestX &= constants[29];
			scrollRestY += velocityY;
			scrollY += scrollRestY >> constants[8];
			scrollRestY &= constants[29];
			// Clamping after the step keeps the view inside the content even when the target lies
			// outside it.
			if (isNegative(scrollX)) {
				scrollX = constants[0];
			}
			if (isGreater(scrollX, maxScrollX)) {
				scrollX = maxScrollX;
			}
			if (isNegative(scrollY)) {
				scrollY = constants[0];
			}
			if (isGreater(scrollY, maxScrollY)) {
				scrollY = maxScrollY;
			}
		}
		// Each held direction key moves the cursor constants[8] pixels per frame: key index
		// constants[4] moves it up, constants[16] down, constants[8] left and constants[12] right.
		// Opposite keys held together cancel out.
		int dpadTriggered = constants[0];
		if (isNonZero(Config.keyStates[constants[4]] ? 1 : 0)) {
			// The lower bounds are the map offset minus constants[19], the same margin
			// layoutScreen() takes off the upper limits.
			if (isLess(cursorY -= constants[8], mapOffsetY - constants[19])) {
				cursorY = mapOffsetY - constants[19];
			}
			dpadTriggered = constants[2];
		}
		if (isNonZero(Config.keyStates[constants[16]] ? 1 : 0)) {
			if (isGreater(cursorY += constants[8], this.cursorMaxY)) {
				cursorY = this.cursorMaxY;
			}
			dpadTriggered = constants[2];
		}
		if (isNonZero(Config.keyStates[constants[8]] ? 1 : 0)) {
			if (isLess(cursorX -= constants[8], mapOffsetX - constants[19])) {
				cursorX = mapOffsetX - constants[19];
			}
			dpadTriggered = constants[2];
		}
		if (isNonZero(Config.keyStates[constants[12]] ? 1 : 0)) {
			if (isGreater(cursorX += constants[8], this.cursorMaxX)) {
				cursorX = this.cursorMaxX;
			}
			dpadTriggered = constants[2];
		}
		// Any held key re-centres the target on the cursor and runs selectTarget() again on that
		// frame, so the selection follows the cursor frame by frame, and lastTarget trails it by
		// one frame.
		if (isNonZero(dpadTriggered)) {
			targetScrollX = cursorX - Config.centerX;
			targetScrollY = cursorY - Config.centerY;
			selectTarget();
		}
		Entities.getInstance();
		"".length();
		// Refreshed every frame so render() can label whatever Entities currently reports as
		// highlighted.
		highlightTarget = Entities.getHighlightedMapId();
		// Only presses above the soft-key bar start a drag; presses on the bar stay with
		// GameCanvas buttons. Clearing pointerPressed consumes the press so it is handled once.
		if (isNonZero(Config.pointerPressed ? 1 : 0) && isLess(Config.pointerY, Config.screenHeight - GameCanvas.softKeyHeight)) {
			Config.pointerPressed = constants[0] != 0;
			this.dragging = constants[2] != 0;
			this.dragLastX = Config.pointerX;
			this.dragLastY = Config.pointerY;
			"".length();
			if (null != null) {
				return;
			}
		}
		else if (isNonZero(Config.pointerDragged ? 1 : 0) && isNonZero(this.dragging ? 1 : 0)) {
			// The map follows the finger: moving the pointer 12 pixels right lowers targetScrollX
			// by 12. The target is clamped here because scroll is set to it directly, bypassing
			// the eased, clamped step above.
			targetScrollX -= Config.pointerX - this.dragLastX;
			targetScrollY -= Config.pointerY - this.dragLastY;
			if (isNegative(targetScrollX)) {
				targetScrollX = constants[0];
			}
			if (isNegative(targetScrollY)) {
				targetScrollY = constants[0];
			}
			if (isGreater(targetScrollX, maxScrollX)) {
				targetScrollX = maxScrollX;
			}
			if (isGreater(targetScrollY, maxScrollY)) {
				targetScrollY = maxScrollY;
			}
			scrollX = targetScrollX;
			scrollY = targetScrollY;
			// Taking the current pointer as the new reference makes the next frame apply only
			// fresh movement, not the total since the press.
			this.dragLastX = Config.pointerX;
			this.dragLastY = Config.pointerY;
		}
		// A release counts as a tap only if the pointer ended within constants[19] pixels of the
		// press on both axes. A tap moves the cursor to the content point under the press and
		// picks from there; a longer move was a drag and selects nothing.
		if (isNonZero(Config.pointerReleased ? 1 : 0)) {
			tapDx = Math.abs(Config.pressX - Config.pointerX);
			tapDy = Math.abs(Config.pressY - Config.pointerY);
			if (isLess(tapDx, constants[19]) && isLess(tapDy, constants[19])) {
				cursorX = scrollX + Config.pressX - constants[16];
				cursorY = scrollY + Config.pressY - constants[16];
				selectTarget();
			}
			// The release is consumed and dragging cleared whether or not it counted as a tap, so
			// a later drag event without a new press does not scroll.
			this.dragging = constants[0] != 0;
			Config.pointerReleased = constants[0] != 0;
		}
		// On touch screens wider than constants[256], the soft buttons are placed
		// again every frame around the horizontal centre, on one row at screenHeight -
		// constants[51]. centerButton is null in compact mode, hence the null checks.
		if (isNonZero(Config.hasPointer ? 1 : 0) && isGreater(Config.screenWidth, constants[256])) {
			if (isNotNull(this.centerButton)) {
				this.centerButton.x = Config.screenWidth / constants[4] - constants[193];
			}
			// The right button sits constants[66] left of the centre and the left button
			// constants[138] right of it, with the centre button at centre minus constants[193]
			// when present.
			super.rightButton.x = Config.screenWidth / constants[4] - constants[66];
			super.leftButton.x = Config.screenWidth / constants[4] + constants[138];
			int buttonY = Config.screenHeight - constants[51];
			super.leftButton.y = buttonY;
			super.rightButton.y = buttonY;
			if (isNotNull(this.centerButton)) {
				this.centerButton.y = buttonY;
			}
		}
	}

	private static boolean isGreater (final int i, final int j) {
		return i > j;
	}

	/**
	 * Fills the table of 257 ints that every other member reads, so the static block calls it
	 * before anything else. Entries 2, 4 and 6 come from string lengths (1, 2 and 3), and entry
	 * 245 is their negative 1, the "none" value for selections.
	 */
	private static void initConstants() {
		constants = new int[257];
		constants[0] = (0xAC ^ 0xB5) & ~(0x4A ^ 0x53);
		constants[1] = (0xA6 ^ 0xBD) + (0xE3 ^ 0xB8) - (0x22 ^ 0x6D) + (96 + 27 - 115 + 146);
		constants[2] = " ".length();
		constants[3] = (0x9A ^ 0xC7) + (86 + 55 - 46 + 43) - (0xEC ^ 0x85) + (0x74 ^ 0x6A);
		constants[4] = "  ".length();
		constants[5] = 94 + 124 - 184 + 106;
		constants[6] = "   ".length();
		constants[7] = 110 + 2 - 108 + 170;
		constants[8] = 0xAA ^ 0xAE;
		constants[9] = 159 + 127 - 222 + 132;
		constants[10] = 0x3E ^ 0x3B;
		constants[11] = 10 + 52 - 56 + 189;
		constants[12] = 0x51 ^ 0x65 ^ (0x3F ^ 0xD);
		constants[13] = 81 + 78 - 148 + 224 ^ 50 + 139 - 108 + 69;
		constants[14] = 0x49 ^ 0x2A ^ (0x2B ^ 0x4F);
		constants[15] = (0x21 ^ 0x56) + (32 + 49 - 62 + 109) - (76 + 62 - 80 + 110) + (0xF9 ^ 0xBC);
		constants[16] = 0x34 ^ 0x3C;
		constants[17] = 0x5A ^ 0x53;
		constants[18] = 146 + 158 - 233 + 102;
		constants[19] = 0x33 ^ 0x11 ^ (0x2 ^ 0x2A);
		constants[20] = 8 + 30 - -115 + 46;
		constants[21] = 0x77 ^ 0 ^ (0x4B ^ 0x37);
		constants[22] = 59 + 86 - 104 + 125 + (3 + 25 - -149 + 1) - (165 + 128 - 124 + 56) + (0x71 ^ 0x25);
		constants[23] = 0x86 ^ 0xC2 ^ (0x8A ^ 0xC2);
		constants[24] = (0x7A ^ 0x2) + (75 + 35 - 31 + 83) - (114 + 41 - 95 + 93) + (0x35 ^ 0x68);
		constants[25] = 0x6F ^ 0x62;
		constants[26] = -(~0x19A4 & 0x3FEC) & (~0x18B0 & 0x3FFF);
		constants[27] = 0x2C ^ 0x22;
		constants[28] = -(~0x912 & 0x4F33) & (~0x1080 & 0x57BB);
		constants[29] = 9 ^ 0x29 ^ (0x42 ^ 0x6D);
		constants[30] = -(~0x804 & 0x1ECD) & (~0x4820 & 0x5FFD);
		constants[31] = 0x98 ^ 0x87 ^ (0x3E ^ 0x31);
		constants[32] = ~0x4E00 & 0x4F2A;
		constants[33] = 0x59 ^ 0x48;
		constants[34] = ~0x2A08 & 0x2B3B;
		constants[35] = 0x57 ^ 0x45;
		constants[36] = -(~0x268A & 0x7ECB) & (~0x688 & 0x5FFF);
		constants[37] = 79 + 99 - 164 + 174 ^ 40 + 57 - 32 + 110;
		constants[38] = ~0x3E44 & 0x3F7F;
		constants[39] = 0x93 ^ 0x87;
		constants[40] = 13 + 157 - 164 + 214 ^ 42 + 28 - 30 + 128;
		constants[41] = 0x64 ^ 0x24 ^ (0x52 ^ 0x7);
		constants[42] = 0x37 ^ 0x14 ^ (0x64 ^ 0x1D);
		constants[43] = 0xAC ^ 0xBA;
		constants[44] = 0xA ^ 0x31;
		constants[45] = 0x77 ^ 0x64 ^ (0x9D ^ 0x99);
		constants[46] = 168 + 103 - 112 + 23 ^ 96 + 101 - 135 + 107;
		constants[47] = 0x66 ^ 0x7A ^ (0x14 ^ 0x10);
		constants[48] = 40 + 9 - -101 + 36 + (0x5D ^ 2) - (47 + 201 - 45 + 33) + (197 + 143 - 256 + 123);
		constants[49] = 0x32 ^ 0x78 ^ (0xF4 ^ 0xA7);
		constants[50] = 0x96 ^ 0xA1;
		constants[51] = 0x4C ^ 0x6D ^ (0x14 ^ 0x2F);
		constants[52] = 0xE2 ^ 0x91 ^ (0x88 ^ 0xAA);
		constants[53] = 0x40 ^ 0x44 ^ (0x75 ^ 0x6A);
		constants[54] = 0x36 ^ 0x59;
		constants[55] = 36 + 164 - 105 + 70 ^ 69 + 102 - 82 + 96;
		constants[56] = 0x86 ^ 0xAF ^ (0x9D ^ 0xA9);
		constants[57] = (0x75 ^ 0x60) + (6 ^ 0x2E) - (0x90 ^ 0x86) + (147 + 57 - 163 + 107);
		constants[58] = 79 + 101 - 15 + 2 ^ 36 + 110 - 93 + 132;
		constants[59] = 202 + 55 - 52 + 14;
		constants[60] = 171 + 153 - 186 + 41 + (146 + 54 - 60 + 49) - (34 + 84 - -36 + 24) + (0x60 ^ 0x5F);
		constants[61] = 124 + 134 - 152 + 42 ^ 41 + 50 - -26 + 63;
		constants[62] = -(~0x1400 & 0x7429) & (~0x480 & 0x65BE);
		constants[63] = 0x5A ^ 0x7B;
		constants[64] = -(~0x4449 & 0x74CB) & (~0x4604 & 0x77B5);
		constants[65] = 0xA2 ^ 0x80;
		constants[66] = 0x66 ^ 0x7C ^ (0xFE ^ 0xC7);
		constants[67] = ~0x1681 & 0x17B7;
		constants[68] = 0xBA ^ 0x9E;
		constants[69] = ~0x7EE1 & 0x7FFD;
		constants[70] = 0x69 ^ 0x4C;
		constants[71] = -(~0x4100 & 0x5DC9) & (~0x202 & 0x1FFF);
		constants[72] = 0x5D ^ 0x33 ^ (0xC8 ^ 0x80);
		constants[73] = -(~0x2E & 0x5EBF) & (~0x9 & 0x5FBF);
		constants[74] = 0x23 ^ 0xE ^ (0x35 ^ 0x3F);
		constants[75] = 0xAC ^ 0x92;
		constants[76] = 0xB4 ^ 0x9C;
		constants[77] = 0x37 ^ 0x6B;
		constants[78] = 0x8E ^ 0xA7;
		constants[79] = 38 + 147 - 133 + 167 ^ 25 + 43 - 43 + 149;
		constants[80] = 0x41 ^ 0x26 ^ (0xD6 ^ 0x9B);
		constants[81] = 0x31 ^ 0x52;
		constants[82] = 81 + 129 - 184 + 161 ^ 38 + 92 - 1 + 15;
		constants[83] = (0xAD ^ 0x80) + ((0x92 ^ 0xAE) & ~(0xF9 ^ 0xC5)) - -(0x5D ^ 0x77) + (0x4F ^ 0x60);
		constants[84] = 0xDF ^ 0xC7 ^ (0xD ^ 0x39);
		constants[85] = (0xC7 ^ 0xC0) + (0x46 ^ 0x77) - -(0xB1 ^ 0xAB) + (0xC9 ^ 0x81);
		constants[86] = 0xB3 ^ 0x83 ^ (0x49 ^ 0x54);
		constants[87] = 45 + 88 - -26 + 16;
		constants[88] = 0xBE ^ 0x90;
		constants[89] = 31 + 120 - 111 + 108 ^ 129 + 183 - 147 + 22;
		constants[90] = 0x4C ^ 0x27 ^ (0x5C ^ 0x3);
		constants[91] = 0x2B ^ 0x1E ^ (0x2B ^ 0x2E);
		constants[92] = 0xBE ^ 0x88 ^ (0x8C ^ 0x8B);
		constants[93] = 47 + 54 - 16 + 115 ^ 90 + 109 - 92 + 27;
		constants[94] = 0xE2 ^ 0xA6 ^ (0x51 ^ 0x27);
		constants[95] = 0x8D ^ 0xBE;
		constants[96] = 0x4D ^ 0x6 ^ (0x19 ^ 0);
		constants[97] = 0x2E ^ 0x6B ^ (0xF5 ^ 0xC2);
		constants[98] = 0x91 ^ 0xA4;
		constants[99] = 154 + 19 - 141 + 147;
		constants[100] = 157 + 99 - 167 + 85 ^ 53 + 11 - -74 + 14;
		constants[101] = 136 + 7 - 133 + 148;
		constants[102] = 108 + 43 - 128 + 119;
		constants[103] = 0xE7 ^ 0xBE ^ (0x73 ^ 0x12);
		constants[104] = 0xF8 ^ 0xC1;
		constants[105] = 104 + 65 - 133 + 179;
		constants[106] = 0x86 ^ 0xC3 ^ 70 + 44 - 83 + 96;
		constants[107] = ~0x3644 & 0x3767;
		constants[108] = 93 + 209 - 232 + 172;
		constants[109] = 0x42 ^ 0x1B ^ (0xEC ^ 0x89);
		constants[110] = 8 + 60 - 14 + 93;
		constants[111] = 5 ^ 0x78 ^ (0xD2 ^ 0x92);
		constants[112] = ~0x4610 & 0x473D;
		constants[113] = 0x5C ^ 0x52 ^ (0xEB ^ 0xA2);
		constants[114] = 0x43 ^ 0x7C;
		constants[115] = 35 + 76 - -89 + 53 ^ 72 + 109 - 21 + 29;
		constants[116] = 171 + 202 - 326 + 199 ^ 45 + 29 - -96 + 13;
		constants[117] = 0x1F ^ 0x61;
		constants[118] = 0x61 ^ 0x51 ^ (0xC1 ^ 0xB3);
		constants[119] = ~0x1004 & 0x1135;
		constants[120] = 136 + 116 - 143 + 132 ^ 140 + 36 - 46 + 48;
		constants[121] = -(~0x121C & 0x7A7E) & (~0x1200 & 0x7B7F);
		constants[122] = 0x57 ^ 0x13;
		constants[123] = 191 + 21 - 174 + 216 ^ 96 + 176 - 120 + 35;
		constants[124] = 0xE9 ^ 0xA1 ^ (0xB3 ^ 0xBD);
		constants[125] = 0x25 ^ 0x65 ^ (0x67 ^ 0x6F);
		constants[126] = 0xC2 ^ 0x8B;
		constants[127] = 0x2F ^ 0x65;
		constants[128] = 0x56 ^ 0x1D;
		constants[129] = 0x5B ^ 0x17;
		constants[130] = 181 + 13 - 177 + 235 ^ 146 + 88 - 95 + 38;
		constants[131] = 113 + 58 - 48 + 71 ^ 83 + 73 - 23 + 8;
		constants[132] = 5 ^ 0x4E ^ (0xDE ^ 0xC5);
		constants[133] = 0xED ^ 0xBE;
		constants[134] = 3 ^ 0x57;
		constants[135] = 0x97 ^ 0xC1 ^ "   ".length();
		constants[136] = 73 + 157 - -2 + 1 ^ 54 + 49 - -43 + 45;
		constants[137] = 0x2C ^ 0x7B;
		constants[138] = "   ".length() ^ (0x9F ^ 0xC4);
		constants[139] = 0x3E ^ 0x12 ^ (0xC2 ^ 0xB7);
		constants[140] = 0x66 ^ 0x3D;
		constants[141] = 0x28 ^ 0x75;
		constants[142] = 0x7F ^ 0x66 ^ (0x83 ^ 0xC4);
		constants[143] = 0xD8 ^ 0x87 ^ (0xD ^ 0x9) & ~(0xC7 ^ 0xC3);
		constants[144] = 0x6F ^ 0xF;
		constants[145] = 0x34 ^ 0x5F ^ (0xB9 ^ 0xB3);
		constants[146] = 0xE3 ^ 0x81;
		constants[147] = 0x2 ^ 0x66;
		constants[148] = 0xF4 ^ 0x9E ^ (0x30 ^ 0x3F);
		constants[149] = 0xDD ^ 0xA5 ^ (0x74 ^ 0x6A);
		constants[150] = 0x16 ^ 0x71;
		constants[151] = 0x66 ^ 0xE;
		constants[152] = 34 + 104 - -62 + 4 ^ 10 + 37 - 36 + 154;
		constants[153] = 0x7D ^ 0x17;
		constants[154] = 0x5E ^ 0x35;
		constants[155] = 0x57 ^ 0x3B;
		constants[156] = 0x16 ^ 0x7B;
		constants[157] = 144 + 45 - 146 + 170 ^ 55 + 1 - -131 + 0;
		constants[158] = 144 + 8 - 107 + 192 ^ 19 + 60 - -20 + 58;
		constants[159] = 148 + 42 - -7 + 21 ^ 104 + 48 - 45 + 64;
		constants[160] = 0x4A ^ 0x23 ^ (0xF ^ 0x15);
		constants[161] = 0x37 ^ 0x41;
		constants[162] = 0xD2 ^ 0xA5;
		constants[163] = 0x75 ^ 0xD;
		constants[164] = 0xFF ^ 0x86;
		constants[165] = 0xE3 ^ 0xB1 ^ (0x7C ^ 0x54);
		constants[166] = 0xC ^ 0x31 ^ (0x84 ^ 0xC2);
		constants[167] = 0x35 ^ 0x6C ^ (0x5E ^ 0x7B);
		constants[168] = 38 + 91 - 4 + 2;
		constants[169] = (0x99 ^ 0x89) + (0x16 ^ 0x39) - -(0x86 ^ 0x9E) + (0xA8 ^ 0x81);
		constants[170] = 98 + 20 - 26 + 37;
		constants[171] = (0x7F ^ 0x1) + (0x10 ^ 0x24) - (66 + 138 - 83 + 51) + (0x19 ^ 0x65);
		constants[172] = 85 + 123 - 174 + 97;
		constants[173] = 114 + 40 - 147 + 125;
		constants[174] = 82 + 84 - 68 + 35;
		constants[175] = (0x48 ^ 0x32) + (0xEA ^ 0x97) - (136 + 26 - 132 + 201) + (0xF2 ^ 0x85);
		constants[176] = 12 + 39 - -54 + 31;
		constants[177] = (0x44 ^ 0x42) + (0x56 ^ 0x1D) - (0xB5 ^ 0xBD) + (0x2E ^ 0x6E);
		constants[178] = 2 + 29 - -58 + 49;
		constants[179] = 84 + 30 - 69 + 94;
		constants[180] = 23 + 85 - 58 + 91;
		constants[181] = 46 + 10 - -25 + 57 + (87 + 26 - 39 + 56) - (155 + 5 - 148 + 154) + (0xE9 ^ 0xC0);
		constants[182] = (0x91 ^ 0x8F) + (0xC4 ^ 0xA5) - (0x14 ^ 0x47) + (0x1E ^ 0x7A);
		constants[183] = 57 + 8 - -32 + 48;
		constants[184] = 40 + 87 - 119 + 138;
		constants[185] = (0xC4 ^ 0xA2) + (0x32 ^ 0x75) - (0xAA ^ 0xC3) + (0x78 ^ 0x29);
		constants[186] = 43 + 122 - 105 + 69 + (0x50 ^ 0x70) - (0xE7 ^ 0x93) + (0xE5 ^ 0x8C);
		constants[187] = 9 + 140 - 145 + 147;
		constants[188] = ((0x40 ^ 0x1E) & ~(0x66 ^ 0x38)) + (0x64 ^ 0x4C) - (0x24 ^ 0x29) + (0x18 ^ 0x65);
		constants[189] = (0xB5 ^ 0x9E) + (29 + 93 - 4 + 31) - (0x1 ^ 0x30) + (0x4A ^ 0x40);
		constants[190] = 149 + 43 - 110 + 73;
		constants[191] = (0x88 ^ 0x87) + (0xAC ^ 0x99) - -(0xD1 ^ 0x84) + (0xAB ^ 0xAF);
		constants[192] = 145 + 155 - 172 + 31;
		constants[193] = (0x35 ^ 0x45) + (0xF9 ^ 0xA0) - (0x4C ^ 0x9) + (0x36 ^ 0x2A);
		constants[194] = 76 + 138 - 63 + 10;
		constants[195] = 5 + 116 - -14 + 11 + (45 + 28 - 36 + 122) - (34 + 83 - -13 + 98) + (0x3C ^ 0x69);
		constants[196] = 5 + 61 - -69 + 28;
		constants[197] = ((0xC6 ^ 0x88) & ~(0x51 ^ 0x1F)) + (0x60 ^ 0x3) - ((0x27 ^ 0x3B) & ~(0xA6 ^ 0xBA)) + (0x6C ^ 0x2D);
		constants[198] = 156 + 54 - 166 + 121;
		constants[199] = (0x9 ^ 0x16) + (0x39 ^ 0x15) - (0xA9 ^ 0xA0) + (0xE4 ^ 0x80);
		constants[200] = 150 + 5 - 48 + 60;
		constants[201] = 30 + 15 - -59 + 64;
		constants[202] = 75 + 60 - 112 + 146;
		constants[203] = (0x62 ^ 0x7C) + (16 + 26 - -65 + 51) - (0x7D ^ 0x64) + (0x99 ^ 0x9E);
		constants[204] = (0x6 ^ 0x72) + (0x27 ^ 0x1A) - (0x6F ^ 0xF) + (0xE8 ^ 0xB2);
		constants[205] = 170 + 0 - 2 + 4;
		constants[206] = 5 + 75 - -87 + 7 + (137 + 139 - 181 + 71) - (107 + 125 - 167 + 182) + (0xDC ^ 0x8F);
		constants[207] = (0x74 ^ 0x48) + (0xC1 ^ 0xB3) - (0x66 ^ 0x6C) + (0x8 ^ 0x5);
		constants[208] = 75 + 114 - 99 + 55 + (0x92 ^ 0x9C) - ((0xD ^ 0x13) & ~(0x6C ^ 0x72)) + (0x28 ^ 0x3B);
		constants[209] = 91 + 73 - 115 + 127 + (0x81 ^ 0xBC) - (5 + 62 - -9 + 73) + (0xDB ^ 0x87);
		constants[210] = 73 + 68 - 100 + 120 + (0x22 ^ 0x59) - (0xF ^ 0x76) + (0xB8 ^ 0xAA);
		constants[211] = (0xF ^ 0x12) + (0x30 ^ 0x48) - (0x55 ^ 0x64) + (0xE1 ^ 0xB3);
		constants[212] = 121 + 76 - 71 + 57;
		constants[213] = 48 + 163 - 167 + 140;
		constants[214] = 61 + 163 - 119 + 59 + (0x3F ^ 0x37) - -(0x10 ^ 0x16) + (0x94 ^ 0x93);
		constants[215] = 47 + 79 - 39 + 99;
		constants[216] = (0xE5 ^ 0xC1) + (49 + 22 - 0 + 75) - (143 + 127 - 182 + 58) + (86 + 80 - 69 + 55);
		constants[217] = (0x96 ^ 0xAD) + (0xA8 ^ 0x92) - (0x7C ^ 0x15) + (125 + 42 - 53 + 63);
		constants[218] = (0xD3 ^ 0x90) + (0x16 ^ 0x5F) - (0x47 ^ 0x6F) + (0x14 ^ 0x4E);
		constants[219] = 150 + 83 - 54 + 12;
		constants[220] = (0xA2 ^ 0x8F) + (0xD2 ^ 0x95) - (0x7B ^ 0x8) + (176 + 6 - 56 + 65);
		constants[221] = 34 + 25 - -96 + 61;
		constants[222] = 132 + 60 - -19 + 37;
		constants[223] = ~0x18F4 & 0x19FD;
		constants[224] = ~0x7CEA & 0x7DFE;
		constants[225] = -(~0x1008 & 0x76FB) & (~0x800 & 0x6FF6);
		constants[226] = (0x7F ^ 0x78) + (159 + 111 - 218 + 123) - -(0xB2 ^ 0xAA) + (0x9 ^ 0x13);
		constants[227] = 26 + 186 - 128 + 120;
		constants[228] = 131 + 53 - 39 + 32 + (0x67 ^ 0x24) - (58 + 88 - -71 + 8) + (6 + 98 - 96 + 181);
		constants[229] = (0x89 ^ 0xA8) + (0x56 ^ 0x3C) - (0x27 ^ 0x7D) + (165 + 125 - 175 + 57);
		constants[230] = (0x47 ^ 0x10) + (11 + 138 - 43 + 56) - (96 + 162 - 162 + 149) + (174 + 105 - 243 + 180);
		constants[231] = (0x1D ^ 0x61) + (146 + 73 - 127 + 65) - (6 + 13 - -9 + 221) + (155 + 108 - 221 + 143);
		constants[232] = 99 + 22 - 10 + 16 + (0x41 ^ 0x4E) - -(0xA ^ 0x58) + (0x3C ^ 0x2A);
		constants[233] = 210 + 133 - 135 + 36;
		constants[234] = 169 + 142 - 148 + 87;
		constants[235] = ~0x6A58 & 0x6B5F;
		constants[236] = -(~0x41 & 0x54EB) & (~0x2800 & 0x7DAF);
		constants[237] = 103 + 105 - 130 + 90 + (84 + 123 - 130 + 101) - (143 + 91 - 167 + 96) + (0x4A ^ 0x70);
		constants[238] = 126 + 168 - 172 + 118;
		constants[239] = 80 + 155 - 38 + 0;
		constants[240] = 205 + 61 - 251 + 208;
		constants[241] = 85 + 4 - 4 + 154;
		constants[242] = -(~0x19B8 & 0x3DBF) & (~0x810 & 0x2FFE);
		constants[243] = ~0xC10 & 0xFF9;
		constants[244] = ~0x410B & 0x77BF;
		// -1, the value selectedTarget and lastTarget take when nothing is picked; selectTarget()
		// compares against it before starting navigation.
		constants[245] = -" ".length();
		// Entries 246 and 247 are the full-map scroll extent and the cursor's horizontal limit
		// before offset, read by layoutScreen().
		constants[246] = -(~0x30 & 0x6CB3) & (~0x1020 & 0x7DF6);
		constants[247] = -(~0x82A & 0x7E2F) & (~0x880 & 0x7FCE);
		// Entries 248 to 253 are the colours render() passes to setColor for the minimap dots.
		constants[248] = ~0x4550 & 0xAAEFFA;
		constants[249] = ~0x39DF & 0xFF39DF;
		constants[250] = ~0x2D & 0xFFFF2D;
		constants[251] = ~0 & 0xFFFFFF;
		constants[252] = -(180 + 47 - 125 + 127) & (~0x13 & 0xFFF7);
		constants[253] = 123 + 49 - 154 + 119 + (11 + 50 - -29 + 100) - (0xF5 ^ 0x84) + (0x96 ^ 0xBF);
		constants[254] = (0xB8 ^ 0x82) + (0xA6 ^ 0xB7) - (0xA3 ^ 0x95) + (72 + 64 - 79 + 122);
		constants[255] = ~0x588F & 0x7F9F;
		constants[256] = ~0x3211 & 0x3351;
	}

	private static boolean isEqual (final int i, final int j) {
		return i == j;
	}

	private static boolean isPositive (final int i) {
		return i > 0;
	}

	private static boolean isNotNull (final Object o) {
		return o != null;
	}

	private static boolean isZero (final int i) {
		return i == 0;
	}

	private static boolean isNull (final Object o) {
		return o == null;
	}

	/**
	 * Builds the three soft buttons with constants[242], [243] and [244] as event ids and clears
	 * lastTarget; load() builds the buttons again each time the scene opens.
	 */
	public MapScene() {
		super.leftButton = new MenuButton(Sprites.closeLabel, this, constants[242], null);
		super.rightButton = new MenuButton(Sprites.switchLabel, this, constants[243], null);
		this.centerButton = new MenuButton("Chuy\u1ec3n \u0111\u1ebfn", this, constants[244], null);
		lastTarget = constants[245];
	}

	@Override
	public final void onEvent(final int eventId, final Object arg) {
		if (isNotEqual(eventId, ~0x5C07 & 0x5FEF)) {
			if (isNotEqual(eventId, ~0x800 & 0xBE9)) {
				if (isNotEqual(eventId, ~0x10B & 0x37BF)) {
					"".length();
					if ("   ".length() <= "  ".length()) {
						return;
					}
				}
				else {
					// Uses whatever selectedTarget holds at the press, which is -1 if the last
					// selectTarget() found nothing under the cursor.
					Camera.travelTo(selectedTarget);
					Config.returnToGame();
				}
				return;
			}
			int toggled;
			if (isNonZero(this.compactMode ? 1 : 0)) {
				toggled = constants[0];
				"".length();
				if (null != null) {
					return;
				}
			}
			else {
				toggled = constants[2];
			}
			// toggled is 0 or 1, so masking with 1 gives a flipped compactMode: pressing once in
			// the full view switches to the minimap and back again.
			this.compactMode = (toggled & 1) != 0;
			// The two views need different scroll limits, cursor start and centre button, so all
			// are rebuilt and the scroll restarts from the top-left.
			this.layoutScreen();
			return;
		}
		// When the player's busyTime is not positive, or its state equals constants[27], the right
		// button becomes Entities' return button and busyTime is reset before Entities is shown.
		if (!isPositive(BitReader.getInstance().busyTime) || isEqual(BitReader.getInstance().state, constants[27])) {
			super.rightButton = Entities.getInstance().returnButton;
			BitReader.getInstance().busyTime = constants[0];
		}
		Entities.getInstance().show();
	}

	private static boolean isAtLeast (final int i, final int j) {
		return i >= j;
	}

	private static boolean isNotEqual (final int i, final int j) {
		return i != j;
	}

	// picks the map point under the cursor; choosing the same point twice starts navigation
	private static void selectTarget () {
		int node;
		// The previous pick is saved and the selection cleared first, so a miss leaves
		// selectedTarget at -1 and the following call's lastTarget at -1 too.
		lastTarget = selectedTarget;
		selectedTarget = constants[245];
		node = constants[0];
		"".length();
		if ((114 + 146 - 99 + 20 ^ 70 + 116 - 160 + 151) <= " ".length()) {
			return;
		}
		// Scans points by index and stops at the first hit, so where points overlap, the lower
		// index wins.
		while (!isAtLeast(node, mapPointX.length)) {
			// A point is hit only if the cursor lies strictly within constants[19] of its offset
			// position on both axes; a cursor 5 pixels off in x and 8 in y hits only if both are
			// below that bound.
			if (!isLess(Math.abs(cursorX - (mapPointX[node] + mapOffsetX)), constants[19])
					|| !isLess(Math.abs(cursorY - (mapPointY[node] + mapOffsetY)), constants[19])) {
				++node;
				continue;
			}
			selectedTarget = node;
			// Two calls in a row that land on the same point start navigation, after which both
			// fields return to -1, so a third pick on that point only selects it again.
			if (isNotEqual(lastTarget, constants[245]) && isEqual(lastTarget, selectedTarget)) {
				Navigator.getInstance().navigateTo(selectedTarget);
				lastTarget = constants[245];
				selectedTarget = constants[245];
				return;
			}
			break;
		}
	}

	@Override
	public final void render(final Canvas canvas) {
		int index;
		CodeTables mob;
		int mobX, mobY;
		Actor actor;
		int actorX, actorY;
		Pickup pickup;
		int pickupX, pickupY;
		Zone zone;
		int zoneX, zoneY;
		int playerX, playerY;
		Node waypoint;
		// markerDrawn records that a marker image was drawn. Both the map name and the marker legend
		// use the row at screenHeight - constants[33], and markerDrawn decides which of the two
		// appears.
		int markerDrawn = constants[0];
		canvas.setColor(constants[0]);
		canvas.fillRect(constants[0], constants[0], Config.screenWidth, Config.screenHeight);
		// The margin and the scroll shift add up; the full view later undoes both at once with
		// getTranslateX/getTranslateY before drawing the soft buttons.
		canvas.translate(constants[19], constants[19]);
		canvas.translate(-scrollX, -scrollY);
		if (isNonZero(this.compactMode ? 1 : 0)) {
			canvas.drawImage(Camera.miniMapImage, this.miniMapX, this.miniMapY, constants[0]);
			index = constants[0];
			"".length();
			if ("   ".length() < 0) {
				return;
			}
			while (!isAtLeast(index, Entities.monsters.size())) {
				mob = (CodeTables) Entities.monsters.elementAt(index);
				// World positions shrink by constants[23] to minimap pixels, the scale
				// layoutScreen() uses for the starting cursor.
				mobX = mob.posX / constants[23];
				mobY = mob.posY / constants[23];
				// Colour follows the level gap to the player, with constants[4] (2) as tolerance:
				// a player at level 20 sees level 17 in the first colour, level 23 in the second
				// and levels 18 to 22 in the third.
				if (isLess(mob.level, BitReader.getInstance().level - constants[4])) {
					canvas.setColor(constants[248]);
					"".length();
					if (null != null) {
						return;
					}
				}
				else if (isGreater(mob.level, BitReader.getInstance().level + constants[4])) {
					canvas.setColor(constants[249]);
					"".length();
					if ("  ".length() != "  ".length()) {
						return;
					}
				}
				else {
					canvas.setColor(constants[250]);
				}
				// Each monster is a 3-by-3 square centred on its spot, hence the 1-pixel shift
				// back.
				canvas.fillRect(this.miniMapX + mobX - constants[2], this.miniMapY + mobY - constants[2], constants[6], constants[6]);
				++index;
			}
			index = constants[0];
			"".length();
			if (null != null) {
				return;
			}
			while (!isAtLeast(index, Entities.players.size())) {
				actor = (Actor) Entities.players.elementAt(index);
				// Only other players that have a character are drawn; the player is left out by
				// reference. These dots blink, drawn only while Config.tick % constants[19] is
				// below constants[16].
				if (isNotNull(actor.character) && isDifferent(actor.character, BitReader.getInstance())) {
					actorX = actor.character.x / constants[23];
					actorY = actor.character.y / constants[23];
					if (isLess(Config.tick % constants[19], constants[16])) {
						canvas.setColor(constants[251]);
						// An outer square of constants[10] is drawn first, then a 3-by-3 inner
						// square of another colour over its centre, giving a ringed dot.
						canvas.fillRect(this.miniMapX + actorX - constants[4], this.miniMapY + actorY - constants[4], constants[10], constants[10]);
						canvas.setColor(constants[252]);
						canvas.fillRect(this.miniMapX + actorX - constants[2], this.miniMapY + actorY - constants[2], constants[6], constants[6]);
					}
				}
				++index;
			}
			Entities.getInstance();
			"".length();
			// The pickup list is refreshed before it is read. Every pickup sets markerDrawn, so a
			// single pickup swaps the map name for the legend.
			Entities.updatePickups();
			"".length();
			index = constants[0];
			"".length();
			if (" ".length() == "   ".length()) {
				return;
			}
			// Each pickup gets the same ringed dot as players, plus the marker image on top, and
			// is drawn on every frame without blinking.
			while (!isAtLeast(index, Entities.pickups.size())) {
				pickup = (Pickup) Entities.pickups.elementAt(index);
				pickupX = pickup.posX / constants[23];
				pickupY = pickup.posY / constants[23];
				canvas.setColor(constants[251]);
				canvas.fillRect(this.miniMapX + pickupX - constants[4], this.miniMapY + pickupY - constants[4], constants[10], constants[10]);
				canvas.setColor(constants[252]);
				canvas.fillRect(this.miniMapX + pickupX - constants[2], this.miniMapY + pickupY - constants[2], constants[6], constants[6]);
				canvas.drawImage(markerImage, this.miniMapX + pickupX, this.miniMapY + pickupY, constants[6]);
				markerDrawn = constants[2];
				++index;
			}
			index = constants[0];
			"".length();
			if (-(142 + 156 - 163 + 26 ^ 35 + 128 - 60 + 62) > 0) {
				return;
			}
			while (!isAtLeast(index, Camera.zones.size())) {
				zone = (Zone) Camera.zones.elementAt(index);
				// A zone's dot sits at the centre of its rectangle: left 100 and right 300 give
				// 200 before the constants[23] scale.
				zoneX = (zone.left + zone.right) / constants[4] / constants[23];
				zoneY = (zone.top + zone.bottom) / constants[4] / constants[23];
				// Zone dots blink in step with the other players' dots, as both use the same tick
				// test.
				if (isLess(Config.tick % constants[19], constants[16])) {
					canvas.setColor(constants[0]);
					canvas.fillRect(this.miniMapX + zoneX - constants[4], this.miniMapY + zoneY - constants[4], constants[10], constants[10]);
					canvas.setColor(constants[251]);
					canvas.fillRect(this.miniMapX + zoneX - constants[2], this.miniMapY + zoneY - constants[2], constants[6], constants[6]);
				}
				index = (byte) (index + constants[2]);
			}
			// The player's outer box is always drawn. The inner square blinks, shown only while
			// Config.tick % constants[19] exceeds constants[10].
			playerX = BitReader.getInstance().x / constants[23];
			playerY = BitReader.getInstance().y / constants[23];
			canvas.setColor(constants[251]);
			canvas.fillRect(this.miniMapX + playerX - constants[4], this.miniMapY + playerY - constants[4], constants[10], constants[10]);
			if (isGreater(Config.tick % constants[19], constants[10])) {
				canvas.setColor(constants[253]);
				canvas.fillRect(this.miniMapX + playerX - constants[2], this.miniMapY + playerY - constants[2], constants[6], constants[6]);
			}
			// Drawn in content space, so the cursor moves with the scroll; the 2-pixel shift sets
			// the image's left edge against the cursor's spot.
			canvas.drawImage(cursorImage, cursorX - constants[4], cursorY, constants[0]);
			super.render(canvas);
			// The map name shares the bottom row with the marker legend, so it is drawn only when
			// no pickup marker was drawn.
			if (isZero(markerDrawn)) {
				Icons.plainFont.drawString(canvas, Camera.mapName, constants[19], Config.screenHeight - constants[33], constants[0]);
				"".length();
				if (null != null) {
					return;
				}
			}
		}
		else {
			// The anchor depends on which axes the image is smaller than the screen: both centre
			// it, width alone puts it at top-centre, height alone at left-centre, and neither
			// draws it from the top-left corner.
			if (isGreater(Config.screenWidth, mapWidth) && isGreater(Config.screenHeight, mapHeight)) {
				canvas.drawImage(mapImage, Config.centerX, Config.centerY, Anchors.center);
				"".length();
				if (-"   ".length() > 0) {
					return;
				}
			}
			else if (isGreater(Config.screenWidth, mapWidth)) {
				canvas.drawImage(mapImage, Config.centerX, constants[0], Anchors.topCenter);
				"".length();
				if (-" ".length() >= (0xA4 ^ 0xA0)) {
					return;
				}
			}
			else if (isGreater(Config.screenHeight, mapHeight)) {
				canvas.drawImage(mapImage, constants[0], Config.centerY, Anchors.leftCenter);
				"".length();
				if (" ".length() == -" ".length()) {
					return;
				}
			}
			else {
				canvas.drawImage(mapImage, constants[0], constants[0], constants[0]);
			}
			// Camera.mapId is range-checked against mapNames before any table lookup; the point
			// tables are indexed with it without a separate check.
			if (isLess(Camera.mapId, Camera.mapNames.length) && isNotNegative(Camera.mapId)) {
				// label alignment: 0 near the left edge, 1 near the right edge, 2 otherwise
				int currentAlign = constants[0];
				// Marker and alignment are skipped for a current map whose point is exactly (1,1),
				// and currentAlign then stays at constants[0].
				if (!isEqual(mapPointX[Camera.mapId], constants[2]) || isNotEqual(mapPointY[Camera.mapId], constants[2])) {
					int align;
					if (isLess(mapPointX[Camera.mapId], constants[147])) {
						align = constants[0];
						"".length();
						if (-(0xAE ^ 0xAA) >= 0) {
							return;
						}
					}
					else if (isGreater(mapPointX[Camera.mapId], constants[254])) {
						align = constants[2];
						"".length();
						if (((129 + 38 - 55 + 35 ^ 2 + 178 - 100 + 115) & (0x7F ^ 0x2C ^ "   ".length() ^ -" ".length())) < 0) {
							return;
						}
					}
					else {
						align = constants[4];
					}
					currentAlign = align;
					// Marks the current map at its offset point; the last argument passes false.
					Config.drawLocationMarker(mapPointX[Camera.mapId] + mapOffsetX, mapPointY[Camera.mapId] + mapOffsetY, canvas, constants[0] != 0);
				}
				// drawnLabelY keeps the y, without map offset, of the label already drawn: the
				// highlighted one first, else the current map's. It stays 0 when no label was
				// drawn.
				int drawnLabelY = constants[0];
				// A highlighted point takes priority: its name, marker and drawnLabelY replace the
				// current map's label for this frame.
				if (isNotNegative(highlightTarget)) {
					int align;
					if (isLess(mapPointX[highlightTarget], constants[147])) {
						align = constants[0];
						"".length();
						if (-(0x14 ^ 0x6D ^ (0xE1 ^ 0x9D)) >= 0) {
							return;
						}
					}
					else if (isGreater(mapPointX[highlightTarget], constants[254])) {
						align = constants[2];
						"".length();
						if (null != null) {
							return;
						}
					}
					else {
						align = constants[4];
					}
					// The highlighted point's label uses plainFont and its marker sets markerDrawn.
					// The current map's label in the else branch appears only when nothing is
					// highlighted.
					Icons.plainFont.drawString(canvas, Camera.mapNames[highlightTarget], mapPointX[highlightTarget] + mapOffsetX, mapPointY[highlightTarget] + mapOffsetY - constants[39], align, Icons.shadowColor);
					// Drawing this marker sets markerDrawn, so the bottom legend appears in the
					// full view whenever something is highlighted.
					canvas.drawImage(markerImage, mapPointX[highlightTarget] + mapOffsetX, mapPointY[highlightTarget] + mapOffsetY, constants[6]);
					markerDrawn = constants[2];
					drawnLabelY = mapPointY[highlightTarget] - constants[39];
					"".length();
					if ((50 + 101 - 58 + 67 ^ 117 + 34 - 22 + 36) <= 0) {
						return;
					}
				}
				else if (!isEqual(mapPointX[Camera.mapId], constants[2]) || isNotEqual(mapPointY[Camera.mapId], constants[2])) {
					drawnLabelY = mapPointY[Camera.mapId] - constants[39];
					Icons.labelFont.drawString(canvas, Camera.mapNames[Camera.mapId], mapPointX[Camera.mapId] + mapOffsetX, mapPointY[Camera.mapId] + mapOffsetY - constants[39], currentAlign, Icons.shadowColor);
				}
				int waypointIndex = constants[0];
				"".length();
				if (((0xBE ^ 0x89 ^ (0x67 ^ 0x54)) & (0xB ^ 0x3C ^ (0x76 ^ 0x45) ^ -" ".length())) > (0xEE ^ 0x94 ^ (0xD1 ^ 0xAF))) {
					return;
				}
				// Each of the player's waypoints gets a marker at its map's point; entries outside
				// the tables are skipped, and these markers do not set markerDrawn.
				while (!isAtLeast(waypointIndex, BitReader.getInstance().waypoints.size())) {
					waypoint = (Node) BitReader.getInstance().waypoints.elementAt(waypointIndex);
					if (isNotNegative(waypoint.mapIndex) && isLess(waypoint.mapIndex, mapPointX.length)) {
						canvas.drawImage(markerImage, mapPointX[waypoint.mapIndex] + mapOffsetX, mapPointY[waypoint.mapIndex] + mapOffsetY, constants[6]);
					}
					++waypointIndex;
				}
				// The selected point is labelled only when it differs from the label already
				// drawn: from the current map when nothing is highlighted, or from the highlight
				// when one is.
				if (isNotNegative(selectedTarget) && (isNegative(highlightTarget) && !isEqual(Camera.mapId, selectedTarget)
						|| isNotNegative(highlightTarget) && isNotEqual(selectedTarget, highlightTarget))) {
					int align;
					if (isLess(mapPointX[selectedTarget], constants[147])) {
						align = constants[0];
						"".length();
						if (null != null) {
							return;
						}
					}
					else if (isGreater(mapPointX[selectedTarget], constants[254])) {
						align = constants[2];
						"".length();
						if (" ".length() < ((96 + 194 - 74 + 12 ^ 160 + 91 - 107 + 45) & (0x4C ^ 0x46 ^ (0xD5 ^ 0x86) ^ -" ".length()))) {
							return;
						}
					}
					else {
						align = constants[4];
					}
					int labelX = mapPointX[selectedTarget];
					int labelY = mapPointY[selectedTarget] - constants[39];
					// keep the selected label from overlapping the one already drawn
					if (isGreater(labelY, drawnLabelY) && isLess(labelY - drawnLabelY, constants[58])) {
						labelY += 40;
					}
					if (isLess(labelY, drawnLabelY) && isLess(drawnLabelY - labelY, constants[39])) {
						labelY -= 5;
					}
					Icons.labelFont.drawString(canvas, Camera.mapNames[selectedTarget], labelX + mapOffsetX, labelY + mapOffsetY, align, Icons.shadowColor);
				}
			}
			// The cursor is drawn after all labels so it stays on top of them.
			canvas.drawImage(cursorImage, cursorX - constants[4], cursorY, constants[0]);
			// The canvas returns to screen space so the soft buttons and legend draw at fixed
			// screen positions, unaffected by margin or scroll.
			canvas.translate(-canvas.getTranslateX(), -canvas.getTranslateY());
			super.render(canvas);
		}
		if (isNonZero(markerDrawn)) {
			// The legend is the marker image and the Sprites.markerLegend text on the bottom row,
			// in place of the map name.
			canvas.drawImage(markerImage, constants[19], Config.screenHeight - constants[23], constants[6]);
			Icons.plainFont.drawString(canvas, Sprites.markerLegend, constants[39], Config.screenHeight - constants[33], constants[0]);
		}
	}

	private static boolean isLess (final int i, final int j) {
		return i < j;
	}

	/**
	 * Creates the scene on first call and returns that same object afterwards; no call releases
	 * it.
	 */
	public static MapScene getInstance() {
		if (isNull(instance)) {
			instance = new MapScene();
		}
		return instance;
	}

	@Override
	public final void unload() {
		super.unload();
		mapImage = null;
		markerImage = null;
		System.gc();
		Camera.releaseImages();
		Assets.release();
		Icons.tinyFont.release();
		Icons.largeFont.release();
		Icons.outlineFont.release();
		Icons.smallFont.release();
		Icons.smallFont.release();
		Icons.titleFont.release();
		Icons.hintFont.release();
		Icons.boldFont.release();
		Icons.menuFont.release();
		Icons.warningFont.release();
		Icons.statusFont.release();
		Icons.infoFont.release();
		Icons.nameFont.release();
		Icons.chatFont.release();
		Icons.numberFont.release();
	}

	@Override
	public final void load() {
		super.load();
		Assets.load();
		Camera.loadImages();
		super.leftButton = new MenuButton(Sprites.closeLabel, this, constants[242], null);
		super.rightButton = new MenuButton(Sprites.switchLabel, this, constants[243], null);
		this.centerButton = new MenuButton("Chuy\u1ec3n \u0111\u1ebfn", this, constants[244], null);
		if (isNull(mapImage)) {
			mapImage = Config.loadImage("/wm.png");
			markerImage = Config.loadImage("/u/x.png");
			cursorImage = Config.loadImage("/u/wpt1.png");
			mapWidth = Canvas.imageWidth(mapImage);
			mapHeight = Canvas.imageHeight(mapImage);
		}
		// When the screen is wider than the image, the offset centres it with constants[4] (2) as
		// divisor and a further shift of constants[23]; vertical centring has no such shift.
		if (isGreater(Config.screenWidth, mapWidth)) {
			mapOffsetX = Config.centerX - mapWidth / constants[4] - constants[23];
		}
		if (isGreater(Config.screenHeight, mapHeight)) {
			mapOffsetY = Config.centerY - mapHeight / constants[4];
		}
		this.layoutScreen();
		// Picks the point under the starting cursor; in the full map that is the current map's
		// point, unless a lower index lies within range.
		// The pick of the map's last opening is dropped first, so that opening never counts as a second pick.
		selectedTarget = -1;
		selectTarget();
		// Loads the fonts that unload() releases, in the same order.
		Icons.tinyFont.load();
		Icons.largeFont.load();
		Icons.outlineFont.load();
		Icons.smallFont.load();
		Icons.smallFont.load();
		Icons.titleFont.load();
		Icons.hintFont.load();
		Icons.boldFont.load();
		Icons.menuFont.load();
		Icons.warningFont.load();
		Icons.statusFont.load();
		Icons.infoFont.load();
		Icons.nameFont.load();
		Icons.chatFont.load();
		Icons.numberFont.load();
		System.gc();
		// Clears lastTarget after the start-up pick. The first user pick on the preselected point
		// then finds lastTarget equal to it and starts navigation at once.
		lastTarget = constants[245];
	}
}
