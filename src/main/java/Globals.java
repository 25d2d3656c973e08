/** The current stage number. */
public final class Globals {
	/**
	 * Static, so one stage number is shared by the whole program.
	 */
	public static int stage;
}
