/** An effect placed on the map above a mob; owner is the mob that placed the latest one. */
public final class MapEffect {
	/**
	 * Static, so one owner is shared by every MapEffect.
	 */
	public static Object owner;
	public final int x, y;

	public MapEffect(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
