/*
 * Keeps the current map's tile flags as a static row-major array and looks up the tile under a
 * pixel point. Each instance loads three frame images when it is created.
 */
import javax.microedition.lcdui.Image;

/** The map's tile flags (24-pixel tiles, 0 = open, bit 2 = bounce), and the frame strips a Mover draws. */
public final class TileMap {
	public static int offsetY;
	/**
	 * Starts empty, so every lookup returns 0 until a map fills the array.
	 */
	static int[] tiles = new int[0];
	static int columns;
	public Image[] frames = {Config.loadImage("/u/f0.png"), Config.loadImage("/u/f1.png"), Config.loadImage("/u/f2.png")};

	public static int tileAt(int x, int y) {
		// With 10 columns, x 50 and y 30 give index 1*10 + 2 = 12.
		int i = y / 24 * columns + x / 24;
		// Points left of or above the map, past the last column (which would otherwise wrap onto
		// the next row) or past the array end read as open (0).
		return x < 0 || y < 0 || x / 24 >= columns || i >= tiles.length ? 0 : tiles[i];
	}
}
