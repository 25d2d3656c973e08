/** The game's UI strings. */
public final class Sprites {
	/**
	 * Kept as Unicode escapes so the source stays ASCII; these are public static fields that other
	 * classes read directly.
	 */
	public static String closeLabel = "\u0110\u00f3ng";
	public static String switchLabel = "\u0110\u1ed5i";
	/**
	 * Text shown with the yellow route markers; MapSceneTest looks for yellow in the rows where
	 * this legend goes.
	 */
	public static String markerLegend = "N\u01a1i \u0111\u00e1nh d\u1ea5u";
	// indexed by a mob's rank; 0 has no label
	public static String[] statusNames = {"", "Tinh anh", "Th\u1ee7 l\u0129nh", "Tr\u00f9m"};
	// texts[0] comes before a log line's tail, texts[1..6] follow the name for line types 0..5
	public static String[] texts = {"l\u00fac", ": qu\u00e0 t\u1eb7ng", "nh\u1eadn \u0111\u01b0\u1ee3c", "m\u1ea5t", "ki\u1ebfm \u0111\u01b0\u1ee3c", ": ph\u1ea7n th\u01b0\u1edfng", "ti\u00eau"};
}
