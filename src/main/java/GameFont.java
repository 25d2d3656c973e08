/*
 * Describes a text style whose lcdui Font is fetched lazily on first draw and dropped by release;
 * each draw sets font and colour again, so styles can be mixed freely on one Graphics.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** A text style over an lcdui Font (size, style, colour); aligns left (0), right (1) or centred (2), with an optional shadow colour. */
public final class GameFont {
	private final int size, style, colour;
	private Font font;

	public GameFont(int size, int style, int colour) {
		this.size = size;
		this.style = style;
		this.colour = colour;
	}

	public void load() {
		font = Font.getFont(Font.FACE_PROPORTIONAL, style, size);
	}

	public void release() {
		font = null;
	}

	public void drawString(Canvas canvas, String text, int x, int y, int align) {
		draw(canvas, text, x, y, align, colour);
	}

	public void drawString(Canvas canvas, String text, int x, int y, int align, int shadowColour) {
		// The shadow goes first, one pixel right and down, so the main text covers it.
		draw(canvas, text, x + 1, y + 1, align, shadowColour);
		draw(canvas, text, x, y, align, colour);
	}

	private void draw(Canvas canvas, String text, int x, int y, int align, int rgb) {
		if (font == null) {
			load();
		}
		canvas.graphics.setFont(font);
		canvas.setColor(rgb);
		// Any align other than 0 or 1 centres the text on x.
		canvas.graphics.drawString(text, x, y, Graphics.TOP | (align == 0 ? Graphics.LEFT : align == 1 ? Graphics.RIGHT : Graphics.HCENTER));
	}
}
