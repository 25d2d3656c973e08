/** A point a mob attacks; triggered once the attack reaches it. */
public final class Animation {
	public int x, y;
	/**
	 * Set by Effect.step once a goal-bound effect comes within 6 pixels of x, y.
	 */
	public boolean triggered;
}
