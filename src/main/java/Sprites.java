/** The game's UI strings. */
public final class Sprites {
	public static String closeLabel = "Close";
	public static String switchLabel = "Switch";
	public static String markerLegend = "Marked place";
	// indexed by a mob's rank (shortTotal); 0 has no label
	public static String[] statusNames = {"", "Elite", "Champion", "Boss"};
	// texts[0] comes before a log line's tail, texts[1..6] follow the name for line types 0..5
	public static String[] texts = {"at", "'s gift", "gained", "lost", "earned", "'s reward", "spent"};
}
