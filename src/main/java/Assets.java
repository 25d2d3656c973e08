/*
 * Keeps the icon sheet, loaded lazily on first draw, and cuts square cells out of horizontal
 * strips, where the strip's height gives the cell size.
 */
import javax.microedition.lcdui.Image;

/** The icon sheet and the drawing of cells from sheets and frame strips (rows of square cells). */
public final class Assets {
	private static Image icons;

	public static void load() {
		icons = Config.loadImage("/u/icons.png");
	}

	public static void release() {
		icons = null;
	}

	public static void drawIcon(Canvas canvas, int iconId, int x, int y, int transform, int anchor) {
		if (icons == null) {
			load();
		}
		int size = icons.getHeight();
		// Icon ids wrap around the column count: on a 64x16 sheet there are 4 cells, so id 5 draws
		// from x 16.
		canvas.drawRegion(icons, iconId % (icons.getWidth() / size) * size, 0, size, size, transform, x, y, anchor);
	}

	public static void drawFrame(Canvas canvas, Image frame, int x, int y, int frameNo, int anchor) {
		int size = frame.getHeight();
		// frameNo is not wrapped here, so it must stay below width / height of the strip.
		canvas.drawRegion(frame, frameNo * size, 0, size, size, 0, x, y, anchor);
	}
}
