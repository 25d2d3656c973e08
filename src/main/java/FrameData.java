/** One frame of a multi-part mob: for each slot its part, offset, layer and flip. */
public final class FrameData {
	/**
	 * Parallel arrays with one index per slot, all of the same length.
	 */
	public short[] offsetX, offsetY;
	public byte[] partIds;
	public int[] topLayer;
	public int[] flip;
	public Object[] parts;
}
