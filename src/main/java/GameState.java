/** Whether the game is paused. */
public final class GameState {
	/**
	 * Set by GameMidlet on pause and cleared on each start.
	 */
	public static boolean paused;
}
