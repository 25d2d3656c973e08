/** A waypoint of the player's route: a map on the world map. */
public final class Node {
	/**
	 * Read as a map point id by the world map's point tables.
	 */
	public int mapIndex;

	public Node(int mapIndex) {
		this.mapIndex = mapIndex;
	}
}
