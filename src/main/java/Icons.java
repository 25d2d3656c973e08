/*
 * Defines the text styles once as shared GameFont instances; each fetches its lcdui Font only on
 * first draw, so declaring many costs little until they are used. Sizes and styles are lcdui Font
 * constants and colours are 0xRRGGBB values, which GameFont sets before every string it draws.
 */
import javax.microedition.lcdui.Font;

/** The game's text styles and the colours drawn behind text as its shadow. */
public final class Icons {
	public static GameFont tinyFont = new GameFont(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0xc0c0c0);
	public static GameFont smallFont = new GameFont(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0xffffff);
	public static GameFont plainFont = new GameFont(Font.SIZE_MEDIUM, Font.STYLE_PLAIN, 0xffffff);
	public static GameFont largeFont = new GameFont(Font.SIZE_LARGE, Font.STYLE_PLAIN, 0xffffff);
	public static GameFont boldFont = new GameFont(Font.SIZE_MEDIUM, Font.STYLE_BOLD, 0xffffff);
	public static GameFont outlineFont = new GameFont(Font.SIZE_MEDIUM, Font.STYLE_BOLD, 0x000000);
	public static GameFont titleFont = new GameFont(Font.SIZE_LARGE, Font.STYLE_BOLD, 0xffcc00);
	public static GameFont menuFont = new GameFont(Font.SIZE_MEDIUM, Font.STYLE_PLAIN, 0xffffff);
	public static GameFont hintFont = new GameFont(Font.SIZE_SMALL, Font.STYLE_ITALIC, 0xc0c0c0);
	public static GameFont warningFont = new GameFont(Font.SIZE_MEDIUM, Font.STYLE_BOLD, 0xff4040);
	public static GameFont statusFont = new GameFont(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0x80ff80);
	public static GameFont infoFont = new GameFont(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0xffff80);
	public static GameFont nameFont = new GameFont(Font.SIZE_SMALL, Font.STYLE_BOLD, 0x80c0ff);
	public static GameFont chatFont = new GameFont(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0xffffff);
	public static GameFont numberFont = new GameFont(Font.SIZE_SMALL, Font.STYLE_BOLD, 0xffcc00);
	public static GameFont labelFont = new GameFont(Font.SIZE_SMALL, Font.STYLE_BOLD, 0xffffff);
	public static GameFont altLabelFont = new GameFont(Font.SIZE_SMALL, Font.STYLE_BOLD, 0xff4040);
	/**
	 * Colour values for the shadowColour argument of GameFont.drawString, drawn one pixel right
	 * and down beneath the text.
	 */
	public static int labelShadowColor = 0x000000;
	public static int shadowColor = 0x202020;
}
