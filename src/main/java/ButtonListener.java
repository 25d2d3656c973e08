/** Receives the event of a fired MenuButton. */
public interface ButtonListener {
	/**
	 * eventId and arg are the values the MenuButton was built with.
	 */
	void onEvent(int eventId, Object arg);
}
