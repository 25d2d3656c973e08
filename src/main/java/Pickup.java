/** An item lying on the map. */
public final class Pickup {
	/**
	 * Position of the item on the map, set from outside.
	 */
	public int posX, posY;
}
