/** Another player on the map: the character it plays. */
public final class Actor {
	/**
	 * Position and level are filled from an "other" record by Camera.travelTo.
	 */
	public BitReader character;
}
