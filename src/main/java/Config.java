/*
 * Static state shared by all screens: GameMidlet sets the screen size, GameLoop advances tick and
 * writes key and pointer fields, screens read them.
 */
import javax.microedition.lcdui.Image;

/** Global state: screen size, frame counter, input state, and small shared helpers. */
public final class Config {
	public static int screenWidth, screenHeight, centerX, centerY, tick;
	public static boolean hasPointer, imagesDisabled;
	/**
	 * Indexed by keypad digit; slots 2, 4, 6 and 8 are the four directions.
	 */
	public static boolean[] keyStates = new boolean[10];
	public static boolean pointerPressed, pointerDragged, pointerReleased;
	public static int pointerX, pointerY, pressX, pressY;

	public static Image loadImage(String path) {
		try {
			return Image.createImage(path);
		} catch (Exception e) {
			// Any failure, a missing file included, yields null instead of an exception.
			return null;
		}
	}

	public static void drawLocationMarker(int x, int y, Canvas canvas, boolean filled) {
		// Blinks every 4 ticks between red and yellow.
		canvas.setColor(tick % 8 < 4 ? 0xff0000 : 0xffff00);
		if (filled) {
			canvas.graphics.fillArc(x - 4, y - 4, 8, 8, 0, 360);
		} else {
			canvas.graphics.drawArc(x - 4, y - 4, 8, 8, 0, 360);
		}
	}

	public static void returnToGame() {
		Entities.getInstance().show();
	}
}
