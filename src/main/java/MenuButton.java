/** A soft-key or touch button: a label that sends its event id and argument to a listener when fired. */
public final class MenuButton {
	public String label;
	/**
	 * -1 means no fixed position, and GameCanvas then places the label by its slot.
	 */
	public int x = -1, y = -1;
	private final ButtonListener listener;
	private final int eventId;
	private final Object arg;

	public MenuButton(String label, ButtonListener listener, int eventId, Object arg) {
		this.label = label;
		this.listener = listener;
		this.eventId = eventId;
		this.arg = arg;
	}

	public void fire() {
		// The listener decides the action, so one listener can serve several buttons by eventId.
		listener.onEvent(eventId, arg);
	}
}
