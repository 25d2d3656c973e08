/** A rectangle of a mob's sprite sheet. */
public final class Part {
	/**
	 * Corner and size of the rectangle on the sheet, set from outside.
	 */
	public int x, y, width, height;
}
