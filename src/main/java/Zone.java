/** A rectangle of the map marked on the minimap. */
public final class Zone {
	/**
	 * Edges of the marked rectangle, set from outside.
	 */
	public int left, right, top, bottom;
}
