/*
 * Reads /world.txt once, when the class is first used: map names, the start map, the player's
 * stats and the mob templates are applied at once, and each map's later records are kept unparsed
 * under its map id. travelTo then empties the shared entity lists in Entities and rebuilds them,
 * the zones, sprites and tile grid from that map's records, clamps the player and recentres the
 * view. Map bounds are counted in 24-pixel tiles, while the player, view and records' positions
 * are pixels.
 */
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Hashtable;
import java.util.Vector;
import javax.microedition.lcdui.Image;

/** The world from /world.txt (map names, player, mob templates, each map's content), the current map and the view on it. */
public final class Camera {
	/**
	 * viewX and viewY are the pixel position of the view's top-left corner; mapId is the map
	 * shown, first set by the "start" record.
	 */
	public static int viewX, viewY, viewWidth, viewHeight, mapId;
	public static String mapName;
	public static String[] mapNames;
	public static Image miniMapImage;
	/**
	 * Sprite images keyed by their frame number as a string, filled by loadImages.
	 */
	public static Hashtable images = new Hashtable();
	public static Vector zones = new Vector();
	static Vector sprites = new Vector();
	// map id -> the records of that map, its "map" line first
	private static final Hashtable maps = new Hashtable();

	static {
		try {
			Reader in = new InputStreamReader(Camera.class.getResourceAsStream("/world.txt"), "UTF-8");
			StringBuffer text = new StringBuffer();
			// Reads one char at a time until -1, so the whole UTF-8 text is in memory before
			// parsing.
			for (int c = in.read(); c != -1; c = in.read()) {
				text.append((char) c);
			}
			in.close();
			load(TextUtil.split(text.toString(), "\n"));
		} catch (IOException e) {
			// An unreadable file stops class initialisation, so every later use of Camera fails.
			throw new RuntimeException("world.txt: " + e);
		}
	}

	/**
	 * One record per line, space-separated, keyword first; blank lines and lines starting with #
	 * are skipped. Order matters: "templates" must precede any "cell", and "part", "frame",
	 * "sequence", "idle" and "attack" apply to the latest "cell"; any other keyword goes to the
	 * latest "map".
	 */
	private static void load(String[] lines) {
		Vector names = new Vector();
		Vector content = null;
		Cell cell = null;
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i].trim();
			if (line.length() == 0 || line.charAt(0) == '#') {
				continue;
			}
			String[] t = TextUtil.split(line, " ");
			String key = t[0];
			if (key.equals("names")) {
				// The rest of the line is split on commas, so names may contain spaces: "names A
				// b, C" gives "A b" and "C".
				String[] more = TextUtil.split(line.substring(key.length() + 1), ",");
				for (int k = 0; k < more.length; k++) {
					names.addElement(more[k].trim());
				}
			} else if (key.equals("start")) {
				mapId = Integer.parseInt(t[1]);
			} else if (key.equals("player")) {
				// Fields in order: x, y, level, hp (also maxHp), skill power.
				int[] v = ints(t, 1);
				BitReader player = BitReader.getInstance();
				player.x = v[0];
				player.y = v[1];
				player.level = v[2];
				player.hp = player.maxHp = v[3];
				player.effect = new EffectInfo();
				player.effect.info = new SkillInfo();
				player.effect.info.power = v[4];
			} else if (key.equals("templates")) {
				// The count sizes the array, so every "cell" id must be below it.
				CodeTables.templates = new Cell[Integer.parseInt(t[1])];
			} else if (key.equals("cell")) {
				int[] v = ints(t, 1);
				cell = CodeTables.templates[v[0]] = new Cell();
				cell.kind = (byte) v[1];
				cell.speed = (byte) v[2];
				cell.range = v[3];
				cell.effectType = v[4];
				cell.maxHp = v[5];
				cell.alive = v[6];
				cell.parts = new Part[v[7]];
				cell.frames = new FrameData[v[8]];
				// A count of 0 leaves attackFrames null, so such a cell takes no "attack" lines.
				cell.attackFrames = v[9] == 0 ? null : new int[v[9]][];
			} else if (key.equals("part")) {
				int[] v = ints(t, 1);
				// free picks the first empty slot, so parts fill in file order up to the count
				// declared on the "cell" line.
				Part part = cell.parts[free(cell.parts)] = new Part();
				part.x = v[0];
				part.y = v[1];
				part.width = v[2];
				part.height = v[3];
			} else if (key.equals("frame")) {
				cell.frames[free(cell.frames)] = frame(cell, t);
			} else if (key.equals("sequence")) {
				cell.sequence = ints(t, 1);
			} else if (key.equals("idle")) {
				cell.idleFrames = ints(t, 1);
			} else if (key.equals("attack")) {
				cell.attackFrames[free(cell.attackFrames)] = ints(t, 1);
			} else if (key.equals("map")) {
				// Starts a new record list; every later line with an unknown keyword joins it, so
				// a map's records must follow its "map" line.
				content = new Vector();
				content.addElement(t);
				// A repeated map id replaces the earlier list.
				maps.put(Integer.valueOf(t[1]), content);
			} else {
				content.addElement(t);
			}
		}
		mapNames = new String[names.size()];
		names.copyInto(mapNames);
	}

	// "part,dx,dy,top,flip" for each slot; the bottom-layer slots also keep their Part in parts
	private static FrameData frame(Cell cell, String[] t) {
		// One slot per token after the keyword: "frame 0,2,-4,0,0 1,0,0,1,0" gives 2 slots, the
		// first showing part 0 at offset (2, -4) on the bottom layer.
		int n = t.length - 1;
		FrameData frame = new FrameData();
		frame.offsetX = new short[n];
		frame.offsetY = new short[n];
		frame.partIds = new byte[n];
		frame.topLayer = new int[n];
		frame.flip = new int[n];
		frame.parts = new Object[n];
		for (int i = 0; i < n; i++) {
			int[] v = ints(TextUtil.split(t[i + 1], ","), 0);
			frame.partIds[i] = (byte) v[0];
			frame.offsetX[i] = (short) v[1];
			frame.offsetY[i] = (short) v[2];
			frame.topLayer[i] = v[3];
			frame.flip[i] = v[4];
			// Only bottom-layer slots (top 0) hold a Part, so that part's "part" line must come
			// before this frame.
			frame.parts[i] = v[3] == 0 ? cell.parts[v[0]] : null;
		}
		return frame;
	}

	/**
	 * Returns the first null index; a full array runs past its end and throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static int free(Object[] slots) {
		int i = 0;
		while (slots[i] != null) {
			i++;
		}
		return i;
	}

	/**
	 * Parses every token from index from on; a non-number throws NumberFormatException.
	 */
	private static int[] ints(String[] t, int from) {
		int[] v = new int[t.length - from];
		for (int i = 0; i < v.length; i++) {
			v[i] = Integer.parseInt(t[from + i]);
		}
		return v;
	}

	/**
	 * -1, which getHighlightedMapId returns when there is no route, leaves everything as it is.
	 */
	public static void travelTo(int mapIndex) {
		if (mapIndex == -1) {
			return;
		}
		mapId = mapIndex;
		mapName = mapNames[mapIndex];
		Entities.monsters.removeAllElements();
		Entities.players.removeAllElements();
		Entities.pickups.removeAllElements();
		zones.removeAllElements();
		sprites.removeAllElements();
		// Defaults kept when the map has no "map" record or no records at all.
		Entities.mapMinX = 0;
		Entities.mapMaxX = 20;
		Entities.mapMaxY = 10;
		TileMap.tiles = new int[0];
		TileMap.columns = 0;
		Vector content = (Vector) maps.get(Integer.valueOf(mapIndex));
		// An unknown map id leaves content null, so the map stays empty with the defaults.
		for (int i = 0; content != null && i < content.size(); i++) {
			String[] t = (String[]) content.elementAt(i);
			// Every token after the keyword is parsed as a number, so all map records must be
			// numeric.
			int[] v = ints(t, 1);
			if (t[0].equals("map")) {
				// v[0] is the map id itself; the bounds follow it.
				Entities.mapMinX = v[1];
				Entities.mapMaxX = v[2];
				Entities.mapMaxY = v[3];
			} else if (t[0].equals("mob")) {
				// 17 numbers in constructor order; positions 1 to 5, 15 and 16 are flags, true
				// when nonzero.
				Entities.monsters.addElement(new CodeTables((short) v[0], v[1] != 0, v[2] != 0, v[3] != 0, v[4] != 0, v[5] != 0, v[6], v[7], v[8], v[9], v[10],
						(short) v[11], (short) v[12], (byte) v[13], (byte) v[14], v[15] != 0, v[16] != 0));
			} else if (t[0].equals("other")) {
				Actor actor = new Actor();
				actor.character = new BitReader();
				actor.character.x = v[0];
				actor.character.y = v[1];
				actor.character.level = v[2];
				Entities.players.addElement(actor);
			} else if (t[0].equals("pickup")) {
				Pickup pickup = new Pickup();
				pickup.posX = v[0];
				pickup.posY = v[1];
				Entities.pickups.addElement(pickup);
			} else if (t[0].equals("zone")) {
				Zone zone = new Zone();
				zone.left = v[0];
				zone.right = v[1];
				zone.top = v[2];
				zone.bottom = v[3];
				zones.addElement(zone);
			} else if (t[0].equals("tiles")) {
				// The grid is sized on the first "tiles" line from the current bounds, so the
				// "map" line must come first; "tiles 2 5 5 7" puts 5, 5, 7 at the start of row 2.
				if (TileMap.tiles.length == 0) {
					TileMap.columns = Entities.mapMaxX;
					TileMap.tiles = new int[Entities.mapMaxY * TileMap.columns];
				}
				System.arraycopy(v, 1, TileMap.tiles, v[0] * TileMap.columns, v.length - 1);
			} else if (t[0].equals("sprite")) {
				Sprite sprite = new Sprite(v[0], v[1]);
				sprite.frame = v[2];
				sprites.addElement(sprite);
			}
		}
		BitReader player = BitReader.getInstance();
		// Tile bounds times 24 give pixels: a map of 0 to 20 tiles keeps x within 0 to 480.
		player.x = Math.max(Entities.mapMinX * 24, Math.min(player.x, Entities.mapMaxX * 24));
		player.y = clamp(player.y);
		follow();
	}

	// centres the view on the player, kept inside the map
	static void follow() {
		BitReader player = BitReader.getInstance();
		viewWidth = Config.screenWidth;
		viewHeight = Config.screenHeight;
		// Map 0 to 20 tiles (480 px), screen 240, player x 100: min(100 - 120, 480 - 240) = -20,
		// raised to 0, so the view stops at the map's left edge.
		viewX = Math.max(Entities.mapMinX * 24, Math.min(player.x - viewWidth / 2, Entities.mapMaxX * 24 - viewWidth));
		// Same for y, with the map's top at 0 and its bottom at mapMaxY * 24.
		viewY = Math.max(0, Math.min(player.y - viewHeight / 2, Entities.mapMaxY * 24 - viewHeight));
	}

	public static int clamp(int y) {
		// Keeps y between 0 and the map's pixel height.
		return Math.max(0, Math.min(y, Entities.mapMaxY * 24));
	}

	public static boolean isVisible(int x, int y, int margin) {
		// margin widens the view on every side, so a point just off-screen still counts.
		return x >= viewX - margin && x <= viewX + viewWidth + margin && y >= viewY - margin && y <= viewY + viewHeight + margin;
	}

	public static void loadImages() {
		miniMapImage = Config.loadImage("/mm.png");
		for (int i = 0; i < sprites.size(); i++) {
			int frame = ((Sprite) sprites.elementAt(i)).frame;
			// Each sprite's image comes from /s<frame>.png; a missing file stays out of the table.
			Image image = Config.loadImage("/s" + frame + ".png");
			if (image != null) {
				images.put(String.valueOf(frame), image);
			}
		}
	}

	public static void releaseImages() {
		miniMapImage = null;
		images.clear();
	}
}
