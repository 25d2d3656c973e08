/*
 * Replaces the player's route with a two-node path from the current map to the target;
 * Entities.getHighlightedMapId reads its last node.
 */
import java.util.Vector;

/** Plans the player's route on the world map. */
public final class Navigator {
	private static Navigator instance;

	public static Navigator getInstance() {
		if (instance == null) {
			instance = new Navigator();
		}
		return instance;
	}

	public void navigateTo(int mapIndex) {
		Vector path = new Vector();
		path.addElement(new Node(Camera.mapId));
		path.addElement(new Node(mapIndex));
		BitReader.getInstance().waypoints = path;
	}
}
