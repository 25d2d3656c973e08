/*
 * Wraps the Graphics of one paint so screens draw through a single object; drawImage skips null
 * images, matching Config.loadImage's null for a missing file, and the static helpers report 0
 * size for null.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** The game's drawing surface: an lcdui Graphics with the calls the screens use, plus image-size helpers. */
public final class Canvas {
	/**
	 * The current paint's Graphics, used directly for calls with no wrapper here, such as fonts,
	 * strings and arcs.
	 */
	public final Graphics graphics;

	public Canvas(Graphics g) {
		graphics = g;
	}

	public void drawImage(Image image, int x, int y, int anchor) {
		if (image != null) {
			graphics.drawImage(image, x, y, anchor);
		}
	}

	public void drawRect(int x, int y, int width, int height) {
		graphics.drawRect(x, y, width, height);
	}

	public void fillRect(int x, int y, int width, int height) {
		graphics.fillRect(x, y, width, height);
	}

	public void drawRegion(Image image, int sx, int sy, int w, int h, int transform, int x, int y, int anchor) {
		graphics.drawRegion(image, sx, sy, w, h, transform, x, y, anchor);
	}

	public void setColor(int rgb) {
		graphics.setColor(rgb);
	}

	public void translate(int x, int y) {
		graphics.translate(x, y);
	}

	public int getTranslateX() {
		return graphics.getTranslateX();
	}

	public int getTranslateY() {
		return graphics.getTranslateY();
	}

	public static int imageWidth(Image image) {
		return image == null ? 0 : image.getWidth();
	}

	public static int imageHeight(Image image) {
		return image == null ? 0 : image.getHeight();
	}
}
