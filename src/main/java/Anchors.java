/*
 * Combines lcdui Graphics anchor bits into named constants, each pairing one vertical with one
 * horizontal anchor for drawImage and drawString.
 */
import javax.microedition.lcdui.Graphics;

/** Named lcdui anchor values. */
public final class Anchors {
	public static final int topCenter = Graphics.TOP | Graphics.HCENTER;
	public static final int center = Graphics.VCENTER | Graphics.HCENTER;
	public static final int leftCenter = Graphics.VCENTER | Graphics.LEFT;
	public static final int bottomCenter = Graphics.BOTTOM | Graphics.HCENTER;
}
