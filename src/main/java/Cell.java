/*
 * One mob template, built from a "cell" record and the lines after it in world.txt;
 * CodeTables.templates keeps them by id.
 */
import javax.microedition.lcdui.Image;

/** A mob template: its images and frames, its animation rows, and how it moves and hits. */
public final class Cell {
	public Image[] images;
	public FrameData[] frames;
	public Part[] parts;
	public int[][] attackFrames;
	public int[] idleFrames;
	public int[] sequence;
	public byte kind;
	public byte speed;
	public int range;
	public int effectType;
	public int maxHp;
	public int alive;
}
