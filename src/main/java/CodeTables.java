/*
 * Runs one on-screen actor that has hit points: the static initializer builds per-type frame
 * tables from the constants pool, update advances a numbered state machine once per call, and
 * drawMob paints the sprite, health bar, rank label and flag icons. update dispatches on state 1
 * to 9. It hands walking to updateWalk, the hurt countdown to updateHurt, and attacks to the
 * inline attack code, updateSpecialAttack or updateAttached, depending on attackType and on
 * whether a parent or held sprite is set. moveToTarget runs after the state code on every frame
 * that passes the early checks. startAttack, setGoal, setParent, setTarget, setParams, startDying
 * and reset only assign fields, and the next update call acts on them. Per-type data comes from
 * the shared templates array, and positions are kept within anchorX plus or minus the template's
 * range and returned to anchorX and baseY.
 */
import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * A drawable mob. Its per-frame state (position, frame, bob step, bar sizes and status flags)
 * lives in these fields. The lookup tables it reads (constants, templates) are static and shared
 * by every instance.
 *
 * This entity is driven by a per-frame state machine in update. Per-type data comes from
 * templates[typeIndex], and every threshold, frame number and state value comes from the static
 * constants table.
 *
 * An actor that chases a parent actor or a held sprite, fires an effect or spawn on reaching it,
 * and returns to its anchor point. Which template it uses is chosen by typeIndex.
 *
 * Actor that plays an attack animation toward attackTarget and then walks back to its anchor,
 * driven by updateSpecialAttack in two phases.
 *
 * Besides the per-instance fields, this class holds three static jagged byte tables built once
 * when it initializes.
 */
public final class CodeTables extends Actor2 {
	/**
	 * Filled by initConstants before anything else in the static initializer reads it. The three
	 * tables depend on both its entries and their relative order, as the bounds noted in the
	 * initializer show.
	 *
	 * Every value in this class is read from this table by index, so changing one entry changes
	 * every place that index is used.
	 */
	private static int[] constants;
	/**
	 * Upper reference for the health bar; drawMob divides by the larger of maxHp and hp, so an hp
	 * above maxHp shows as a full bar rather than overflowing it.
	 */
	public int maxHp;
	/**
	 * Target of an attack begun by setGoal; the attack code reads its x and y only while
	 * animationId equals constants[4].
	 */
	private Animation goal;
	public int posY;
	/**
	 * Centre of the band anchorX plus or minus the template range that walking and attacks stay
	 * inside, and the x that every return phase walks back to; copied once from the constructor's
	 * posX.
	 */
	public int anchorX;
	/**
	 * Index into templates and, after subtracting constants[55], into the three static byte
	 * tables; it is also compared against many pool entries to pick per-type frames, effects and
	 * sounds.
	 */
	public int typeIndex;
	private int sequenceSlot;
	/**
	 * Read only by seqValue, which update uses to choose the frame a respawned mob starts on.
	 */
	private static byte[][] seqTable;
	/**
	 * Shared by every instance and overwritten with a new random value by each constructor call.
	 */
	private static long animationStart;
	private boolean ready;
	private static ByteSource bar;
	/**
	 * Reused by several states: vertical speed in states 1 and 6, a wait counter in states 2 and
	 * 4, and the attack sub-phase (constants[1] approach, constants[4] return) in state 3.
	 */
	private int phase;
	/**
	 * Hurt countdown: reset sets it to constants[2] and updateHurt decrements it; states 2, 4, 5
	 * and 6 zero it every frame, so it only counts while in state 7.
	 */
	private int cooldown;
	private int cooldown2;
	/**
	 * When set, updateWalk and updateHurt take cursor from its facing, and updateHurt also points
	 * directionX away from it; updateHurt drops it whenever the hurt state ends.
	 */
	public BitReader primaryPath;
	public boolean alive;
	/**
	 * Followed only by kind-4 templates at or above constants[147] in updateWalk; its state and
	 * distance decide the speed and whether the range edges are enforced.
	 */
	public BitReader chaseTarget;
	/**
	 * Victim of the attack begun by startAttack. The deferred hit at the top of update, and the
	 * updateSpecialAttack path, both need it to be non-null.
	 */
	private BitReader attackTarget;
	/**
	 * Stamped by startDying; drawMob times the shrinking steps from it and update waits 1200 ms
	 * from it for the two non-flying types.
	 */
	private long startTime;
	/**
	 * Vertical extent used to place the bar, labels and icons above y; measured from the first
	 * image's height for closed mobs and set to constants[41] on every draw for the others.
	 */
	public int width;
	/**
	 * Stamped by updateWalk when a walker goes idle; the idle code in state 2 waits until the
	 * clock reaches baseTime plus timeOffset before walking again.
	 */
	private long baseTime;
	private short delay;
	/**
	 * When non-null, its effect replaces the BitReader instance's effect in the drift rule of
	 * state 1.
	 */
	public static BitReader sharedReader;
	/**
	 * Actor chased by moveToTarget and used as the target of updateAttached; both clear it once
	 * the effect fires or the attack row ends.
	 */
	private CodeTables parent;
	public int posX;
	/**
	 * Set by startDying and turned into the state-1 arc by updateWalk or updateHurt.
	 */
	public boolean attacking;
	/**
	 * Values 0 to 9 as switched on in update; 0 makes update return at once and canAttack false,
	 * so a mob in state 0 is neither updated nor drawn.
	 */
	public int state;
	public int hp;
	/**
	 * While true, the first update with a state other than constants[3] applies the hit to
	 * attackTarget; every resolution path in the attack code sets it back to false so the hit
	 * lands once.
	 */
	public boolean hitPending;
	public boolean facingLeft;
	private int cursor;
	private boolean pastRightEdge;
	/**
	 * Position in the template's sequence array, advanced by drawMob on odd ticks and by
	 * paintTopParts on even ticks.
	 */
	private int sequenceIndex;
	public boolean blocked;
	public short depth;
	/**
	 * Selects part-based drawing from the template's frames (true) or whole images indexed by
	 * frame (false), and changes many per-type rules in update and updateWalk.
	 */
	public boolean closed;
	/**
	 * Width of the health bar before scaling; measured from the first image for closed mobs and
	 * set to constants[41] on every draw for the others.
	 */
	public int barWidth;
	private boolean active4;
	public int layer;
	/**
	 * Index into BitReader.bobOffsets; constants[54] means no offset. Only the four bobbing types
	 * advance it in drawMob, while updateWalk holds it at constants[54] for other vertical
	 * walkers.
	 */
	private byte bobStep;
	public int mode;
	private Vector buffer;
	public short id;
	/**
	 * Vertical direction multiplier for kinds 4 and 5 in updateWalk, flipped at baseY plus
	 * constants[25] and at a lower bound that moves with the tick.
	 */
	private int directionY;
	private short attackType = -1; // no special attack until setParams
	/**
	 * The horizontal direction multiplier applied to every posX step; drawing mirrors on it too.
	 * Read from the static table when each instance is built, so constants must be filled before
	 * the first mob is created.
	 */
	public int directionX = constants[4];
	public boolean animated;
	public boolean active;
	private int frame;            // current animation frame
	/**
	 * Which object the inline attack aims at: constants[1] for attackTarget (startAttack),
	 * constants[4] for goal (setGoal); updateAttached and updateSpecialAttack overwrite it with
	 * animIndex.
	 */
	private int animationId;
	public int baseY;
	/**
	 * Frame index within idleFrames in state 2 and the attack row chosen by setParams for
	 * updateAttached and updateSpecialAttack; the inline attack uses it as a step counter.
	 */
	private int animIndex;
	/**
	 * Created in the static initializer before any constructor can run; constructors for type
	 * constants[59] append their MapEffect to it.
	 */
	public static Vector effectList;
	public int baseX;
	/**
	 * Read only by altSeqValue, which drives the frame in state 9.
	 */
	private static byte[][] altSeqTable;
	/**
	 * Read only by lookupPhase, which walking and idle code use for non-closed types at or above
	 * constants[55].
	 */
	private static byte[][] phaseTable;
	/**
	 * Per-type data shared by all instances; every update, draw and walk step indexes it with
	 * typeIndex and needs a non-null entry.
	 */
	public static Cell[] templates;
	public short rank;
	/**
	 * Sprite chased by moveToTarget and used as the target by updateAttached; cleared once the
	 * effect fires or the attack row ends.
	 */
	private BitReader heldSprite;
	private boolean marked;
	public BitReader messageReader;
	private short statusValue;
	public static Vector player;
	public int extra;
	/**
	 * Step within the attack row for updateAttached and updateSpecialAttack; startAttack sets a
	 * per-type starting value.
	 */
	private int attackStep;
	public BitReader secondaryPath;
	public int kind;
	/**
	 * Effect or spawn id fired by moveToTarget, updateAttached and updateSpecialAttack; its
	 * default is 0, and moveToTarget and updateAttached replace constants[54] with constants[172].
	 */
	private short effectId;
	/**
	 * Holds 1 or -1 after an attack frame in update, but 0 or 1 after moveToTarget or
	 * updateAttached; callers that need a sign turn 0 into constants[54].
	 */
	public int facing = constants[4];
	public int level;
	private static byte[][] frameTables;
	/**
	 * Added to baseTime before the idle wait compares it with the clock; shared by all instances.
	 */
	private static long timeOffset;
	private boolean initialized;
	/**
	 * Frames left before another tile bounce can reverse the vertical speed in state 1.
	 */
	private int bounceCooldown;
	public int height;
	public boolean hurt;
	/**
	 * Horizontal drift added to posX each frame in state 1, and a frame counter in the inline
	 * attack; return phases and respawn zero it.
	 */
	private int driftX;
	private boolean locked;
	public short secondaryProjectile;
	private boolean removeOnDeath;
	public short projectileType;
	private int slot;
	private Attachment attachment;
	private boolean pastLeftEdge;
	public int status;
	/**
	 * Replaced by each construction of a constants[59] type, so only the latest such effect is
	 * tracked.
	 */
	private static MapEffect trackedEffect;
	public Actor target;

	// Builds the three static byte tables, every index and value taken from the constant pool.
	static {
		// Must run first: every array size, index and value below is read from constants, which is
		// null until this call.
		initConstants();
		// Created before any instance exists, since the constructor for type constants[59] adds to
		// it.
		effectList = new Vector();
		// Rows are indexed by typeIndex minus constants[55]. lookupPhase reads a row with tick
		// modulo the row's length, so the length of a row is the period of its cycle.
		byte[][] tableA = new byte[constants[0]][];
		int idx = constants[1];
		byte[] row2 = new byte[constants[2]];
		row2[constants[1]] = (byte) constants[3];
		row2[constants[4]] = (byte) constants[2];
		row2[constants[5]] = (byte) constants[6];
		row2[constants[3]] = (byte) constants[7];
		tableA[idx] = row2;
		tableA[constants[4]] = new byte[constants[4]];
		int idx1 = constants[5];
		byte[] row3 = new byte[constants[8]];
		row3[constants[1]] = (byte) constants[5];
		row3[constants[4]] = (byte) constants[5];
		row3[constants[5]] = (byte) constants[5];
		row3[constants[3]] = (byte) constants[5];
		row3[constants[2]] = (byte) constants[3];
		row3[constants[6]] = (byte) constants[3];
		row3[constants[7]] = (byte) constants[3];
		row3[constants[9]] = (byte) constants[3];
		tableA[idx1] = row3;
		int idx2 = constants[3];
		byte[] row4 = new byte[constants[5]];
		row4[constants[4]] = (byte) constants[4];
		tableA[idx2] = row4;
		int idx3 = constants[2];
		byte[] row5 = new byte[constants[5]];
		row5[constants[4]] = (byte) constants[4];
		tableA[idx3] = row5;
		int idx4 = constants[6];
		byte[] row6 = new byte[constants[3]];
		row6[constants[1]] = (byte) constants[3];
		row6[constants[4]] = (byte) constants[2];
		row6[constants[5]] = (byte) constants[6];
		tableA[idx4] = row6;
		tableA[constants[7]] = new byte[constants[4]];
		int idx5 = constants[9];
		byte[] row7 = new byte[constants[7]];
		row7[constants[1]] = (byte) constants[3];
		row7[constants[4]] = (byte) constants[3];
		row7[constants[5]] = (byte) constants[2];
		row7[constants[3]] = (byte) constants[2];
		row7[constants[2]] = (byte) constants[6];
		row7[constants[6]] = (byte) constants[6];
		tableA[idx5] = row7;
		tableA[constants[8]] = new byte[constants[4]];
		int idx6 = constants[10];
		byte[] row8 = new byte[constants[3]];
		row8[constants[1]] = (byte) constants[3];
		row8[constants[4]] = (byte) constants[2];
		row8[constants[5]] = (byte) constants[6];
		tableA[idx6] = row8;
		int idx7 = constants[11];
		byte[] row9 = new byte[constants[6]];
		row9[constants[4]] = (byte) constants[4];
		row9[constants[5]] = (byte) constants[5];
		row9[constants[3]] = (byte) constants[3];
		row9[constants[2]] = (byte) constants[2];
		tableA[idx7] = row9;
		int idx8 = constants[12];
		byte[] row10 = new byte[constants[3]];
		row10[constants[1]] = (byte) constants[3];
		row10[constants[4]] = (byte) constants[2];
		row10[constants[5]] = (byte) constants[6];
		tableA[idx8] = row10;
		int idx9 = constants[13];
		byte[] row11 = new byte[constants[3]];
		row11[constants[1]] = (byte) constants[2];
		row11[constants[4]] = (byte) constants[6];
		row11[constants[5]] = (byte) constants[7];
		tableA[idx9] = row11;
		tableA[constants[14]] = new byte[constants[4]];
		int idx10 = constants[15];
		byte[] row12 = new byte[constants[5]];
		row12[constants[4]] = (byte) constants[4];
		tableA[idx10] = row12;
		int idx11 = constants[16];
		byte[] row13 = new byte[constants[5]];
		row13[constants[4]] = (byte) constants[4];
		tableA[idx11] = row13;
		int idx12 = constants[17];
		byte[] row14 = new byte[constants[7]];
		row14[constants[1]] = (byte) constants[3];
		row14[constants[4]] = (byte) constants[3];
		row14[constants[5]] = (byte) constants[2];
		row14[constants[3]] = (byte) constants[2];
		row14[constants[2]] = (byte) constants[6];
		row14[constants[6]] = (byte) constants[6];
		tableA[idx12] = row14;
		int idx13 = constants[18];
		byte[] row15 = new byte[constants[3]];
		row15[constants[4]] = (byte) constants[4];
		row15[constants[5]] = (byte) constants[5];
		tableA[idx13] = row15;
		int idx14 = constants[19];
		byte[] row16 = new byte[constants[3]];
		row16[constants[4]] = (byte) constants[4];
		row16[constants[5]] = (byte) constants[5];
		tableA[idx14] = row16;
		int idx15 = constants[20];
		byte[] row17 = new byte[constants[2]];
		row17[constants[1]] = (byte) constants[6];
		row17[constants[4]] = (byte) constants[7];
		row17[constants[5]] = (byte) constants[9];
		row17[constants[3]] = (byte) constants[8];
		tableA[idx15] = row17;
		int idx16 = constants[21];
		byte[] row18 = new byte[constants[3]];
		row18[constants[4]] = (byte) constants[4];
		row18[constants[5]] = (byte) constants[5];
		tableA[idx16] = row18;
		int idx17 = constants[22];
		byte[] row19 = new byte[constants[3]];
		row19[constants[4]] = (byte) constants[4];
		row19[constants[5]] = (byte) constants[5];
		tableA[idx17] = row19;
		int idx18 = constants[23];
		byte[] row20 = new byte[constants[3]];
		row20[constants[4]] = (byte) constants[4];
		row20[constants[5]] = (byte) constants[5];
		tableA[idx18] = row20;
		int idx19 = constants[24];
		byte[] row21 = new byte[constants[2]];
		row21[constants[1]] = (byte) constants[3];
		row21[constants[4]] = (byte) constants[2];
		row21[constants[5]] = (byte) constants[6];
		row21[constants[3]] = (byte) constants[7];
		tableA[idx19] = row21;
		int idx20 = constants[25];
		byte[] row22 = new byte[constants[3]];
		row22[constants[4]] = (byte) constants[4];
		row22[constants[5]] = (byte) constants[5];
		tableA[idx20] = row22;
		int idx21 = constants[26];
		byte[] row23 = new byte[constants[2]];
		row23[constants[4]] = (byte) constants[4];
		row23[constants[5]] = (byte) constants[5];
		row23[constants[3]] = (byte) constants[3];
		tableA[idx21] = row23;
		int idx22 = constants[27];
		byte[] row24 = new byte[constants[3]];
		row24[constants[4]] = (byte) constants[4];
		row24[constants[5]] = (byte) constants[5];
		tableA[idx22] = row24;
		int idx23 = constants[28];
		byte[] row25 = new byte[constants[3]];
		row25[constants[4]] = (byte) constants[4];
		row25[constants[5]] = (byte) constants[5];
		tableA[idx23] = row25;
		int idx24 = constants[29];
		byte[] row26 = new byte[constants[3]];
		row26[constants[4]] = (byte) constants[4];
		row26[constants[5]] = (byte) constants[5];
		tableA[idx24] = row26;
		int idx25 = constants[30];
		byte[] row27 = new byte[constants[3]];
		row27[constants[4]] = (byte) constants[4];
		row27[constants[5]] = (byte) constants[5];
		tableA[idx25] = row27;
		tableA[constants[31]] = new byte[constants[4]];
		tableA[constants[32]] = new byte[constants[4]];
		tableA[constants[33]] = new byte[constants[4]];
		tableA[constants[34]] = new byte[constants[4]];
		int idx26 = constants[35];
		byte[] row28 = new byte[constants[3]];
		row28[constants[4]] = (byte) constants[4];
		row28[constants[5]] = (byte) constants[5];
		tableA[idx26] = row28;
		tableA[constants[36]] = new byte[constants[4]];
		tableA[constants[37]] = new byte[constants[4]];
		int idx27 = constants[38];
		byte[] row29 = new byte[constants[7]];
		row29[constants[5]] = (byte) constants[4];
		row29[constants[3]] = (byte) constants[4];
		row29[constants[2]] = (byte) constants[5];
		row29[constants[6]] = (byte) constants[5];
		tableA[idx27] = row29;
		int idx28 = constants[39];
		byte[] row30 = new byte[constants[11]];
		row30[constants[5]] = (byte) constants[4];
		row30[constants[3]] = (byte) constants[4];
		row30[constants[2]] = (byte) constants[5];
		row30[constants[6]] = (byte) constants[5];
		row30[constants[7]] = (byte) constants[3];
		row30[constants[9]] = (byte) constants[3];
		row30[constants[8]] = (byte) constants[2];
		row30[constants[10]] = (byte) constants[2];
		tableA[idx28] = row30;
		int idx29 = constants[40];
		byte[] row31 = new byte[constants[8]];
		row31[constants[5]] = (byte) constants[4];
		row31[constants[3]] = (byte) constants[4];
		row31[constants[2]] = (byte) constants[5];
		row31[constants[6]] = (byte) constants[5];
		row31[constants[7]] = (byte) constants[3];
		row31[constants[9]] = (byte) constants[3];
		tableA[idx29] = row31;
		int idx30 = constants[41];
		byte[] row32 = new byte[constants[8]];
		row32[constants[5]] = (byte) constants[4];
		row32[constants[3]] = (byte) constants[4];
		row32[constants[2]] = (byte) constants[5];
		row32[constants[6]] = (byte) constants[5];
		row32[constants[7]] = (byte) constants[3];
		row32[constants[9]] = (byte) constants[3];
		tableA[idx30] = row32;
		int idx31 = constants[42];
		byte[] row33 = new byte[constants[8]];
		row33[constants[5]] = (byte) constants[4];
		row33[constants[3]] = (byte) constants[4];
		row33[constants[2]] = (byte) constants[5];
		row33[constants[6]] = (byte) constants[5];
		row33[constants[7]] = (byte) constants[3];
		row33[constants[9]] = (byte) constants[3];
		tableA[idx31] = row33;
		int idx32 = constants[43];
		byte[] row34 = new byte[constants[8]];
		row34[constants[5]] = (byte) constants[4];
		row34[constants[3]] = (byte) constants[4];
		row34[constants[2]] = (byte) constants[5];
		row34[constants[6]] = (byte) constants[5];
		row34[constants[7]] = (byte) constants[3];
		row34[constants[9]] = (byte) constants[3];
		tableA[idx32] = row34;
		int idx33 = constants[44];
		byte[] row35 = new byte[constants[8]];
		row35[constants[5]] = (byte) constants[4];
		row35[constants[3]] = (byte) constants[4];
		row35[constants[2]] = (byte) constants[5];
		row35[constants[6]] = (byte) constants[5];
		row35[constants[7]] = (byte) constants[3];
		row35[constants[9]] = (byte) constants[3];
		tableA[idx33] = row35;
		int idx34 = constants[45];
		byte[] row36 = new byte[constants[8]];
		row36[constants[5]] = (byte) constants[4];
		row36[constants[3]] = (byte) constants[4];
		row36[constants[2]] = (byte) constants[5];
		row36[constants[6]] = (byte) constants[5];
		row36[constants[7]] = (byte) constants[3];
		row36[constants[9]] = (byte) constants[3];
		tableA[idx34] = row36;
		int idx35 = constants[46];
		byte[] row37 = new byte[constants[8]];
		row37[constants[5]] = (byte) constants[4];
		row37[constants[3]] = (byte) constants[4];
		row37[constants[2]] = (byte) constants[5];
		row37[constants[6]] = (byte) constants[5];
		row37[constants[7]] = (byte) constants[3];
		row37[constants[9]] = (byte) constants[3];
		tableA[idx35] = row37;
		int idx36 = constants[47];
		byte[] row38 = new byte[constants[8]];
		row38[constants[5]] = (byte) constants[4];
		row38[constants[3]] = (byte) constants[4];
		row38[constants[2]] = (byte) constants[5];
		row38[constants[6]] = (byte) constants[5];
		row38[constants[7]] = (byte) constants[3];
		row38[constants[9]] = (byte) constants[3];
		tableA[idx36] = row38;
		int idx37 = constants[48];
		byte[] row39 = new byte[constants[8]];
		row39[constants[5]] = (byte) constants[4];
		row39[constants[3]] = (byte) constants[4];
		row39[constants[2]] = (byte) constants[5];
		row39[constants[6]] = (byte) constants[5];
		row39[constants[7]] = (byte) constants[3];
		row39[constants[9]] = (byte) constants[3];
		tableA[idx37] = row39;
		int idx38 = constants[49];
		byte[] row40 = new byte[constants[8]];
		row40[constants[5]] = (byte) constants[4];
		row40[constants[3]] = (byte) constants[4];
		row40[constants[2]] = (byte) constants[5];
		row40[constants[6]] = (byte) constants[5];
		row40[constants[7]] = (byte) constants[3];
		row40[constants[9]] = (byte) constants[3];
		tableA[idx38] = row40;
		int idx39 = constants[50];
		byte[] row41 = new byte[constants[8]];
		row41[constants[5]] = (byte) constants[4];
		row41[constants[3]] = (byte) constants[4];
		row41[constants[2]] = (byte) constants[5];
		row41[constants[6]] = (byte) constants[5];
		row41[constants[7]] = (byte) constants[3];
		row41[constants[9]] = (byte) constants[3];
		tableA[idx39] = row41;
		int idx40 = constants[51];
		byte[] row42 = new byte[constants[8]];
		row42[constants[5]] = (byte) constants[4];
		row42[constants[3]] = (byte) constants[4];
		row42[constants[2]] = (byte) constants[5];
		row42[constants[6]] = (byte) constants[5];
		row42[constants[7]] = (byte) constants[3];
		row42[constants[9]] = (byte) constants[3];
		tableA[idx40] = row42;
		int idx41 = constants[52];
		byte[] row43 = new byte[constants[5]];
		row43[constants[4]] = (byte) constants[4];
		tableA[idx41] = row43;
		int idx42 = constants[53];
		byte[] row44 = new byte[constants[5]];
		row44[constants[4]] = (byte) constants[4];
		tableA[idx42] = row44;
		// phaseTable is assigned only after every row is in place, so the field never refers to a
		// partly filled table. Other threads that touch the class wait for its initialization to
		// finish in any case.
		phaseTable = tableA;
		// seqValue reads these rows with its index modulo the row length; update uses the result
		// as the respawn frame for types at or above constants[55].
		byte[][] tableB = new byte[constants[53]][];
		int idx43 = constants[1];
		byte[] row46 = new byte[constants[8]];
		row46[constants[5]] = (byte) constants[4];
		row46[constants[3]] = (byte) constants[4];
		row46[constants[2]] = (byte) constants[5];
		row46[constants[6]] = (byte) constants[5];
		row46[constants[7]] = (byte) constants[3];
		row46[constants[9]] = (byte) constants[3];
		tableB[idx43] = row46;
		int idx44 = constants[4];
		byte[] row47 = new byte[constants[8]];
		row47[constants[5]] = (byte) constants[4];
		row47[constants[3]] = (byte) constants[4];
		row47[constants[2]] = (byte) constants[5];
		row47[constants[6]] = (byte) constants[5];
		row47[constants[7]] = (byte) constants[3];
		row47[constants[9]] = (byte) constants[3];
		tableB[idx44] = row47;
		int idx45 = constants[5];
		byte[] row48 = new byte[constants[8]];
		row48[constants[5]] = (byte) constants[4];
		row48[constants[3]] = (byte) constants[4];
		row48[constants[2]] = (byte) constants[5];
		row48[constants[6]] = (byte) constants[5];
		row48[constants[7]] = (byte) constants[3];
		row48[constants[9]] = (byte) constants[3];
		tableB[idx45] = row48;
		int idx46 = constants[3];
		byte[] row49 = new byte[constants[8]];
		row49[constants[5]] = (byte) constants[4];
		row49[constants[3]] = (byte) constants[4];
		row49[constants[2]] = (byte) constants[5];
		row49[constants[6]] = (byte) constants[5];
		row49[constants[7]] = (byte) constants[3];
		row49[constants[9]] = (byte) constants[3];
		tableB[idx46] = row49;
		int idx47 = constants[2];
		byte[] row50 = new byte[constants[8]];
		row50[constants[5]] = (byte) constants[4];
		row50[constants[3]] = (byte) constants[4];
		row50[constants[2]] = (byte) constants[5];
		row50[constants[6]] = (byte) constants[5];
		row50[constants[7]] = (byte) constants[3];
		row50[constants[9]] = (byte) constants[3];
		tableB[idx47] = row50;
		int idx48 = constants[6];
		byte[] row51 = new byte[constants[8]];
		row51[constants[5]] = (byte) constants[4];
		row51[constants[3]] = (byte) constants[4];
		row51[constants[2]] = (byte) constants[5];
		row51[constants[6]] = (byte) constants[5];
		row51[constants[7]] = (byte) constants[3];
		row51[constants[9]] = (byte) constants[3];
		tableB[idx48] = row51;
		int idx49 = constants[7];
		byte[] row52 = new byte[constants[8]];
		row52[constants[5]] = (byte) constants[4];
		row52[constants[3]] = (byte) constants[4];
		row52[constants[2]] = (byte) constants[5];
		row52[constants[6]] = (byte) constants[5];
		row52[constants[7]] = (byte) constants[3];
		row52[constants[9]] = (byte) constants[3];
		tableB[idx49] = row52;
		int idx50 = constants[9];
		byte[] row53 = new byte[constants[8]];
		row53[constants[5]] = (byte) constants[4];
		row53[constants[3]] = (byte) constants[4];
		row53[constants[2]] = (byte) constants[5];
		row53[constants[6]] = (byte) constants[5];
		row53[constants[7]] = (byte) constants[3];
		row53[constants[9]] = (byte) constants[3];
		tableB[idx50] = row53;
		int idx51 = constants[8];
		byte[] row54 = new byte[constants[8]];
		row54[constants[5]] = (byte) constants[4];
		row54[constants[3]] = (byte) constants[4];
		row54[constants[2]] = (byte) constants[5];
		row54[constants[6]] = (byte) constants[5];
		row54[constants[7]] = (byte) constants[3];
		row54[constants[9]] = (byte) constants[3];
		tableB[idx51] = row54;
		int idx52 = constants[10];
		byte[] row55 = new byte[constants[8]];
		row55[constants[5]] = (byte) constants[4];
		row55[constants[3]] = (byte) constants[4];
		row55[constants[2]] = (byte) constants[5];
		row55[constants[6]] = (byte) constants[5];
		row55[constants[7]] = (byte) constants[3];
		row55[constants[9]] = (byte) constants[3];
		tableB[idx52] = row55;
		int idx53 = constants[11];
		byte[] row56 = new byte[constants[8]];
		row56[constants[5]] = (byte) constants[4];
		row56[constants[3]] = (byte) constants[4];
		row56[constants[2]] = (byte) constants[5];
		row56[constants[6]] = (byte) constants[5];
		row56[constants[7]] = (byte) constants[3];
		row56[constants[9]] = (byte) constants[3];
		tableB[idx53] = row56;
		int idx54 = constants[12];
		byte[] row57 = new byte[constants[8]];
		row57[constants[5]] = (byte) constants[4];
		row57[constants[3]] = (byte) constants[4];
		row57[constants[2]] = (byte) constants[5];
		row57[constants[6]] = (byte) constants[5];
		row57[constants[7]] = (byte) constants[3];
		row57[constants[9]] = (byte) constants[3];
		tableB[idx54] = row57;
		int idx55 = constants[13];
		byte[] row58 = new byte[constants[8]];
		row58[constants[5]] = (byte) constants[4];
		row58[constants[3]] = (byte) constants[4];
		row58[constants[2]] = (byte) constants[5];
		row58[constants[6]] = (byte) constants[5];
		row58[constants[7]] = (byte) constants[3];
		row58[constants[9]] = (byte) constants[3];
		tableB[idx55] = row58;
		int idx56 = constants[14];
		byte[] row59 = new byte[constants[8]];
		row59[constants[5]] = (byte) constants[4];
		row59[constants[3]] = (byte) constants[4];
		row59[constants[2]] = (byte) constants[5];
		row59[constants[6]] = (byte) constants[5];
		row59[constants[7]] = (byte) constants[3];
		row59[constants[9]] = (byte) constants[3];
		tableB[idx56] = row59;
		int idx57 = constants[15];
		byte[] row60 = new byte[constants[8]];
		row60[constants[5]] = (byte) constants[4];
		row60[constants[3]] = (byte) constants[4];
		row60[constants[2]] = (byte) constants[5];
		row60[constants[6]] = (byte) constants[5];
		row60[constants[7]] = (byte) constants[3];
		row60[constants[9]] = (byte) constants[3];
		tableB[idx57] = row60;
		int idx58 = constants[16];
		byte[] row61 = new byte[constants[8]];
		row61[constants[5]] = (byte) constants[4];
		row61[constants[3]] = (byte) constants[4];
		row61[constants[2]] = (byte) constants[5];
		row61[constants[6]] = (byte) constants[5];
		row61[constants[7]] = (byte) constants[3];
		row61[constants[9]] = (byte) constants[3];
		tableB[idx58] = row61;
		int idx59 = constants[17];
		byte[] row62 = new byte[constants[8]];
		row62[constants[5]] = (byte) constants[4];
		row62[constants[3]] = (byte) constants[4];
		row62[constants[2]] = (byte) constants[5];
		row62[constants[6]] = (byte) constants[5];
		row62[constants[7]] = (byte) constants[3];
		row62[constants[9]] = (byte) constants[3];
		tableB[idx59] = row62;
		int idx60 = constants[18];
		byte[] row63 = new byte[constants[8]];
		row63[constants[5]] = (byte) constants[4];
		row63[constants[3]] = (byte) constants[4];
		row63[constants[2]] = (byte) constants[5];
		row63[constants[6]] = (byte) constants[5];
		row63[constants[7]] = (byte) constants[3];
		row63[constants[9]] = (byte) constants[3];
		tableB[idx60] = row63;
		int idx61 = constants[19];
		byte[] row64 = new byte[constants[8]];
		row64[constants[5]] = (byte) constants[4];
		row64[constants[3]] = (byte) constants[4];
		row64[constants[2]] = (byte) constants[5];
		row64[constants[6]] = (byte) constants[5];
		row64[constants[7]] = (byte) constants[3];
		row64[constants[9]] = (byte) constants[3];
		tableB[idx61] = row64;
		int idx62 = constants[20];
		byte[] row65 = new byte[constants[8]];
		row65[constants[5]] = (byte) constants[4];
		row65[constants[3]] = (byte) constants[4];
		row65[constants[2]] = (byte) constants[5];
		row65[constants[6]] = (byte) constants[5];
		row65[constants[7]] = (byte) constants[3];
		row65[constants[9]] = (byte) constants[3];
		tableB[idx62] = row65;
		int idx63 = constants[21];
		byte[] row66 = new byte[constants[8]];
		row66[constants[5]] = (byte) constants[4];
		row66[constants[3]] = (byte) constants[4];
		row66[constants[2]] = (byte) constants[5];
		row66[constants[6]] = (byte) constants[5];
		row66[constants[7]] = (byte) constants[3];
		row66[constants[9]] = (byte) constants[3];
		tableB[idx63] = row66;
		int idx64 = constants[22];
		byte[] row67 = new byte[constants[8]];
		row67[constants[5]] = (byte) constants[4];
		row67[constants[3]] = (byte) constants[4];
		row67[constants[2]] = (byte) constants[5];
		row67[constants[6]] = (byte) constants[5];
		row67[constants[7]] = (byte) constants[3];
		row67[constants[9]] = (byte) constants[3];
		tableB[idx64] = row67;
		int idx65 = constants[23];
		byte[] row68 = new byte[constants[8]];
		row68[constants[5]] = (byte) constants[4];
		row68[constants[3]] = (byte) constants[4];
		row68[constants[2]] = (byte) constants[5];
		row68[constants[6]] = (byte) constants[5];
		row68[constants[7]] = (byte) constants[3];
		row68[constants[9]] = (byte) constants[3];
		tableB[idx65] = row68;
		int idx66 = constants[24];
		byte[] row69 = new byte[constants[8]];
		row69[constants[5]] = (byte) constants[4];
		row69[constants[3]] = (byte) constants[4];
		row69[constants[2]] = (byte) constants[5];
		row69[constants[6]] = (byte) constants[5];
		row69[constants[7]] = (byte) constants[3];
		row69[constants[9]] = (byte) constants[3];
		tableB[idx66] = row69;
		int idx67 = constants[25];
		byte[] row70 = new byte[constants[8]];
		row70[constants[5]] = (byte) constants[4];
		row70[constants[3]] = (byte) constants[4];
		row70[constants[2]] = (byte) constants[5];
		row70[constants[6]] = (byte) constants[5];
		row70[constants[7]] = (byte) constants[3];
		row70[constants[9]] = (byte) constants[3];
		tableB[idx67] = row70;
		int idx68 = constants[26];
		byte[] row71 = new byte[constants[8]];
		row71[constants[5]] = (byte) constants[4];
		row71[constants[3]] = (byte) constants[4];
		row71[constants[2]] = (byte) constants[5];
		row71[constants[6]] = (byte) constants[5];
		row71[constants[7]] = (byte) constants[3];
		row71[constants[9]] = (byte) constants[3];
		tableB[idx68] = row71;
		int idx69 = constants[27];
		byte[] row72 = new byte[constants[8]];
		row72[constants[5]] = (byte) constants[4];
		row72[constants[3]] = (byte) constants[4];
		row72[constants[2]] = (byte) constants[5];
		row72[constants[6]] = (byte) constants[5];
		row72[constants[7]] = (byte) constants[3];
		row72[constants[9]] = (byte) constants[3];
		tableB[idx69] = row72;
		int idx70 = constants[28];
		byte[] row73 = new byte[constants[8]];
		row73[constants[5]] = (byte) constants[4];
		row73[constants[3]] = (byte) constants[4];
		row73[constants[2]] = (byte) constants[5];
		row73[constants[6]] = (byte) constants[5];
		row73[constants[7]] = (byte) constants[3];
		row73[constants[9]] = (byte) constants[3];
		tableB[idx70] = row73;
		int idx71 = constants[29];
		byte[] row74 = new byte[constants[8]];
		row74[constants[5]] = (byte) constants[4];
		row74[constants[3]] = (byte) constants[4];
		row74[constants[2]] = (byte) constants[5];
		row74[constants[6]] = (byte) constants[5];
		row74[constants[7]] = (byte) constants[3];
		row74[constants[9]] = (byte) constants[3];
		tableB[idx71] = row74;
		int idx72 = constants[30];
		byte[] row75 = new byte[constants[8]];
		row75[constants[5]] = (byte) constants[4];
		row75[constants[3]] = (byte) constants[4];
		row75[constants[2]] = (byte) constants[5];
		row75[constants[6]] = (byte) constants[5];
		row75[constants[7]] = (byte) constants[3];
		row75[constants[9]] = (byte) constants[3];
		tableB[idx72] = row75;
		int idx73 = constants[31];
		byte[] row76 = new byte[constants[8]];
		row76[constants[5]] = (byte) constants[4];
		row76[constants[3]] = (byte) constants[4];
		row76[constants[2]] = (byte) constants[5];
		row76[constants[6]] = (byte) constants[5];
		row76[constants[7]] = (byte) constants[3];
		row76[constants[9]] = (byte) constants[3];
		tableB[idx73] = row76;
		int idx74 = constants[32];
		byte[] row77 = new byte[constants[8]];
		row77[constants[5]] = (byte) constants[4];
		row77[constants[3]] = (byte) constants[4];
		row77[constants[2]] = (byte) constants[5];
		row77[constants[6]] = (byte) constants[5];
		row77[constants[7]] = (byte) constants[3];
		row77[constants[9]] = (byte) constants[3];
		tableB[idx74] = row77;
		int idx75 = constants[33];
		byte[] row78 = new byte[constants[8]];
		row78[constants[5]] = (byte) constants[4];
		row78[constants[3]] = (byte) constants[4];
		row78[constants[2]] = (byte) constants[5];
		row78[constants[6]] = (byte) constants[5];
		row78[constants[7]] = (byte) constants[3];
		row78[constants[9]] = (byte) constants[3];
		tableB[idx75] = row78;
		int idx76 = constants[34];
		byte[] row79 = new byte[constants[8]];
		row79[constants[5]] = (byte) constants[4];
		row79[constants[3]] = (byte) constants[4];
		row79[constants[2]] = (byte) constants[5];
		row79[constants[6]] = (byte) constants[5];
		row79[constants[7]] = (byte) constants[3];
		row79[constants[9]] = (byte) constants[3];
		tableB[idx76] = row79;
		int idx77 = constants[35];
		byte[] row80 = new byte[constants[8]];
		row80[constants[5]] = (byte) constants[4];
		row80[constants[3]] = (byte) constants[4];
		row80[constants[2]] = (byte) constants[5];
		row80[constants[6]] = (byte) constants[5];
		row80[constants[7]] = (byte) constants[3];
		row80[constants[9]] = (byte) constants[3];
		tableB[idx77] = row80;
		int idx78 = constants[36];
		byte[] row81 = new byte[constants[8]];
		row81[constants[5]] = (byte) constants[4];
		row81[constants[3]] = (byte) constants[4];
		row81[constants[2]] = (byte) constants[5];
		row81[constants[6]] = (byte) constants[5];
		row81[constants[7]] = (byte) constants[3];
		row81[constants[9]] = (byte) constants[3];
		tableB[idx78] = row81;
		int idx79 = constants[37];
		byte[] row82 = new byte[constants[8]];
		row82[constants[5]] = (byte) constants[4];
		row82[constants[3]] = (byte) constants[4];
		row82[constants[2]] = (byte) constants[5];
		row82[constants[6]] = (byte) constants[5];
		row82[constants[7]] = (byte) constants[3];
		row82[constants[9]] = (byte) constants[3];
		tableB[idx79] = row82;
		int idx80 = constants[38];
		byte[] row83 = new byte[constants[8]];
		row83[constants[5]] = (byte) constants[4];
		row83[constants[3]] = (byte) constants[4];
		row83[constants[2]] = (byte) constants[5];
		row83[constants[6]] = (byte) constants[5];
		row83[constants[7]] = (byte) constants[3];
		row83[constants[9]] = (byte) constants[3];
		tableB[idx80] = row83;
		int idx81 = constants[39];
		byte[] row84 = new byte[constants[8]];
		row84[constants[5]] = (byte) constants[4];
		row84[constants[3]] = (byte) constants[4];
		row84[constants[2]] = (byte) constants[5];
		row84[constants[6]] = (byte) constants[5];
		row84[constants[7]] = (byte) constants[3];
		row84[constants[9]] = (byte) constants[3];
		tableB[idx81] = row84;
		int idx82 = constants[40];
		byte[] row85 = new byte[constants[8]];
		row85[constants[5]] = (byte) constants[4];
		row85[constants[3]] = (byte) constants[4];
		row85[constants[2]] = (byte) constants[5];
		row85[constants[6]] = (byte) constants[5];
		row85[constants[7]] = (byte) constants[3];
		row85[constants[9]] = (byte) constants[3];
		tableB[idx82] = row85;
		int idx83 = constants[41];
		byte[] row86 = new byte[constants[8]];
		row86[constants[5]] = (byte) constants[4];
		row86[constants[3]] = (byte) constants[4];
		row86[constants[2]] = (byte) constants[5];
		row86[constants[6]] = (byte) constants[5];
		row86[constants[7]] = (byte) constants[3];
		row86[constants[9]] = (byte) constants[3];
		tableB[idx83] = row86;
		int idx84 = constants[42];
		byte[] row87 = new byte[constants[8]];
		row87[constants[5]] = (byte) constants[4];
		row87[constants[3]] = (byte) constants[4];
		row87[constants[2]] = (byte) constants[5];
		row87[constants[6]] = (byte) constants[5];
		row87[constants[7]] = (byte) constants[3];
		row87[constants[9]] = (byte) constants[3];
		tableB[idx84] = row87;
		int idx85 = constants[43];
		byte[] row88 = new byte[constants[8]];
		row88[constants[5]] = (byte) constants[4];
		row88[constants[3]] = (byte) constants[4];
		row88[constants[2]] = (byte) constants[5];
		row88[constants[6]] = (byte) constants[5];
		row88[constants[7]] = (byte) constants[3];
		row88[constants[9]] = (byte) constants[3];
		tableB[idx85] = row88;
		int idx86 = constants[44];
		byte[] row89 = new byte[constants[8]];
		row89[constants[5]] = (byte) constants[4];
		row89[constants[3]] = (byte) constants[4];
		row89[constants[2]] = (byte) constants[5];
		row89[constants[6]] = (byte) constants[5];
		row89[constants[7]] = (byte) constants[3];
		row89[constants[9]] = (byte) constants[3];
		tableB[idx86] = row89;
		int idx87 = constants[45];
		byte[] row90 = new byte[constants[8]];
		row90[constants[5]] = (byte) constants[4];
		row90[constants[3]] = (byte) constants[4];
		row90[constants[2]] = (byte) constants[5];
		row90[constants[6]] = (byte) constants[5];
		row90[constants[7]] = (byte) constants[3];
		row90[constants[9]] = (byte) constants[3];
		tableB[idx87] = row90;
		int idx88 = constants[46];
		byte[] row91 = new byte[constants[8]];
		row91[constants[5]] = (byte) constants[4];
		row91[constants[3]] = (byte) constants[4];
		row91[constants[2]] = (byte) constants[5];
		row91[constants[6]] = (byte) constants[5];
		row91[constants[7]] = (byte) constants[3];
		row91[constants[9]] = (byte) constants[3];
		tableB[idx88] = row91;
		int idx89 = constants[47];
		byte[] row92 = new byte[constants[8]];
		row92[constants[5]] = (byte) constants[4];
		row92[constants[3]] = (byte) constants[4];
		row92[constants[2]] = (byte) constants[5];
		row92[constants[6]] = (byte) constants[5];
		row92[constants[7]] = (byte) constants[3];
		row92[constants[9]] = (byte) constants[3];
		tableB[idx89] = row92;
		int idx90 = constants[48];
		byte[] row93 = new byte[constants[8]];
		row93[constants[5]] = (byte) constants[4];
		row93[constants[3]] = (byte) constants[4];
		row93[constants[2]] = (byte) constants[5];
		row93[constants[6]] = (byte) constants[5];
		row93[constants[7]] = (byte) constants[3];
		row93[constants[9]] = (byte) constants[3];
		tableB[idx90] = row93;
		int idx91 = constants[49];
		byte[] row94 = new byte[constants[8]];
		row94[constants[5]] = (byte) constants[4];
		row94[constants[3]] = (byte) constants[4];
		row94[constants[2]] = (byte) constants[5];
		row94[constants[6]] = (byte) constants[5];
		row94[constants[7]] = (byte) constants[3];
		row94[constants[9]] = (byte) constants[3];
		tableB[idx91] = row94;
		int idx92 = constants[50];
		byte[] row95 = new byte[constants[8]];
		row95[constants[5]] = (byte) constants[4];
		row95[constants[3]] = (byte) constants[4];
		row95[constants[2]] = (byte) constants[5];
		row95[constants[6]] = (byte) constants[5];
		row95[constants[7]] = (byte) constants[3];
		row95[constants[9]] = (byte) constants[3];
		tableB[idx92] = row95;
		int idx93 = constants[51];
		byte[] row96 = new byte[constants[8]];
		row96[constants[5]] = (byte) constants[4];
		row96[constants[3]] = (byte) constants[4];
		row96[constants[2]] = (byte) constants[5];
		row96[constants[6]] = (byte) constants[5];
		row96[constants[7]] = (byte) constants[3];
		row96[constants[9]] = (byte) constants[3];
		tableB[idx93] = row96;
		tableB[constants[52]] = new byte[constants[4]];
		// seqTable stays null until this line, so nothing earlier in the initializer may read
		// it.
		seqTable = tableB;
		// Rows allocated with constants[1] elements are empty, so altSeqValue's modulo divides by
		// zero for those types and its catch returns constants[1]; since state 9 ends only when
		// the frame becomes constants[4], such types never leave it there.
		byte[][] tableC = new byte[constants[53]][];
		int idx94 = constants[1];
		byte[] row98 = new byte[constants[6]];
		row98[constants[1]] = (byte) constants[6];
		row98[constants[4]] = (byte) constants[2];
		row98[constants[5]] = (byte) constants[3];
		row98[constants[3]] = (byte) constants[5];
		row98[constants[2]] = (byte) constants[4];
		tableC[idx94] = row98;
		tableC[constants[4]] = new byte[constants[1]];
		tableC[constants[5]] = new byte[constants[1]];
		tableC[constants[3]] = new byte[constants[1]];
		tableC[constants[2]] = new byte[constants[1]];
		tableC[constants[6]] = new byte[constants[1]];
		tableC[constants[7]] = new byte[constants[1]];
		int idx95 = constants[9];
		byte[] row99 = new byte[constants[6]];
		row99[constants[1]] = (byte) constants[6];
		row99[constants[4]] = (byte) constants[2];
		row99[constants[5]] = (byte) constants[3];
		row99[constants[3]] = (byte) constants[5];
		row99[constants[2]] = (byte) constants[4];
		tableC[idx95] = row99;
		int idx96 = constants[8];
		byte[] row100 = new byte[constants[6]];
		row100[constants[1]] = (byte) constants[6];
		row100[constants[4]] = (byte) constants[2];
		row100[constants[5]] = (byte) constants[3];
		row100[constants[3]] = (byte) constants[5];
		row100[constants[2]] = (byte) constants[4];
		tableC[idx96] = row100;
		int idx97 = constants[10];
		byte[] row101 = new byte[constants[6]];
		row101[constants[1]] = (byte) constants[6];
		row101[constants[4]] = (byte) constants[2];
		row101[constants[5]] = (byte) constants[3];
		row101[constants[3]] = (byte) constants[5];
		row101[constants[2]] = (byte) constants[4];
		tableC[idx97] = row101;
		tableC[constants[11]] = new byte[constants[1]];
		int idx98 = constants[12];
		byte[] row102 = new byte[constants[6]];
		row102[constants[1]] = (byte) constants[6];
		row102[constants[4]] = (byte) constants[2];
		row102[constants[5]] = (byte) constants[3];
		row102[constants[3]] = (byte) constants[5];
		row102[constants[2]] = (byte) constants[4];
		tableC[idx98] = row102;
		tableC[constants[13]] = new byte[constants[1]];
		tableC[constants[14]] = new byte[constants[1]];
		tableC[constants[15]] = new byte[constants[1]];
		tableC[constants[16]] = new byte[constants[1]];
		tableC[constants[17]] = new byte[constants[1]];
		tableC[constants[18]] = new byte[constants[1]];
		tableC[constants[19]] = new byte[constants[1]];
		tableC[constants[20]] = new byte[constants[1]];
		tableC[constants[21]] = new byte[constants[1]];
		tableC[constants[22]] = new byte[constants[1]];
		tableC[constants[23]] = new byte[constants[1]];
		tableC[constants[24]] = new byte[constants[1]];
		tableC[constants[25]] = new byte[constants[1]];
		tableC[constants[26]] = new byte[constants[1]];
		tableC[constants[27]] = new byte[constants[1]];
		tableC[constants[28]] = new byte[constants[1]];
		tableC[constants[29]] = new byte[constants[1]];
		tableC[constants[30]] = new byte[constants[1]];
		tableC[constants[31]] = new byte[constants[1]];
		tableC[constants[32]] = new byte[constants[1]];
		tableC[constants[33]] = new byte[constants[1]];
		tableC[constants[34]] = new byte[constants[1]];
		tableC[constants[35]] = new byte[constants[1]];
		tableC[constants[36]] = new byte[constants[1]];
		tableC[constants[37]] = new byte[constants[1]];
		tableC[constants[38]] = new byte[constants[1]];
		tableC[constants[39]] = new byte[constants[1]];
		tableC[constants[40]] = new byte[constants[1]];
		tableC[constants[41]] = new byte[constants[1]];
		int idx99 = constants[42];
		byte[] row103 = new byte[constants[8]];
		row103[constants[5]] = (byte) constants[4];
		row103[constants[3]] = (byte) constants[4];
		row103[constants[2]] = (byte) constants[5];
		row103[constants[6]] = (byte) constants[5];
		row103[constants[7]] = (byte) constants[3];
		row103[constants[9]] = (byte) constants[3];
		tableC[idx99] = row103;
		int idx100 = constants[43];
		byte[] row104 = new byte[constants[8]];
		row104[constants[5]] = (byte) constants[4];
		row104[constants[3]] = (byte) constants[4];
		row104[constants[2]] = (byte) constants[5];
		row104[constants[6]] = (byte) constants[5];
		row104[constants[7]] = (byte) constants[3];
		row104[constants[9]] = (byte) constants[3];
		tableC[idx100] = row104;
		int idx101 = constants[44];
		byte[] row105 = new byte[constants[8]];
		row105[constants[5]] = (byte) constants[4];
		row105[constants[3]] = (byte) constants[4];
		row105[constants[2]] = (byte) constants[5];
		row105[constants[6]] = (byte) constants[5];
		row105[constants[7]] = (byte) constants[3];
		row105[constants[9]] = (byte) constants[3];
		tableC[idx101] = row105;
		int idx102 = constants[45];
		byte[] row106 = new byte[constants[8]];
		row106[constants[5]] = (byte) constants[4];
		row106[constants[3]] = (byte) constants[4];
		row106[constants[2]] = (byte) constants[5];
		row106[constants[6]] = (byte) constants[5];
		row106[constants[7]] = (byte) constants[3];
		row106[constants[9]] = (byte) constants[3];
		tableC[idx102] = row106;
		int idx103 = constants[46];
		byte[] row107 = new byte[constants[8]];
		row107[constants[5]] = (byte) constants[4];
		row107[constants[3]] = (byte) constants[4];
		row107[constants[2]] = (byte) constants[5];
		row107[constants[6]] = (byte) constants[5];
		row107[constants[7]] = (byte) constants[3];
		row107[constants[9]] = (byte) constants[3];
		tableC[idx103] = row107;
		int idx104 = constants[47];
		byte[] row108 = new byte[constants[8]];
		row108[constants[5]] = (byte) constants[4];
		row108[constants[3]] = (byte) constants[4];
		row108[constants[2]] = (byte) constants[5];
		row108[constants[6]] = (byte) constants[5];
		row108[constants[7]] = (byte) constants[3];
		row108[constants[9]] = (byte) constants[3];
		tableC[idx104] = row108;
		int idx105 = constants[48];
		byte[] row109 = new byte[constants[8]];
		row109[constants[5]] = (byte) constants[4];
		row109[constants[3]] = (byte) constants[4];
		row109[constants[2]] = (byte) constants[5];
		row109[constants[6]] = (byte) constants[5];
		row109[constants[7]] = (byte) constants[3];
		row109[constants[9]] = (byte) constants[3];
		tableC[idx105] = row109;
		int idx106 = constants[49];
		byte[] row110 = new byte[constants[8]];
		row110[constants[5]] = (byte) constants[4];
		row110[constants[3]] = (byte) constants[4];
		row110[constants[2]] = (byte) constants[5];
		row110[constants[6]] = (byte) constants[5];
		row110[constants[7]] = (byte) constants[3];
		row110[constants[9]] = (byte) constants[3];
		tableC[idx106] = row110;
		int idx107 = constants[50];
		byte[] row111 = new byte[constants[8]];
		row111[constants[5]] = (byte) constants[4];
		row111[constants[3]] = (byte) constants[4];
		row111[constants[2]] = (byte) constants[5];
		row111[constants[6]] = (byte) constants[5];
		row111[constants[7]] = (byte) constants[3];
		row111[constants[9]] = (byte) constants[3];
		tableC[idx107] = row111;
		int idx108 = constants[51];
		byte[] row112 = new byte[constants[8]];
		row112[constants[5]] = (byte) constants[4];
		row112[constants[3]] = (byte) constants[4];
		row112[constants[2]] = (byte) constants[5];
		row112[constants[6]] = (byte) constants[5];
		row112[constants[7]] = (byte) constants[3];
		row112[constants[9]] = (byte) constants[3];
		tableC[idx108] = row112;
		tableC[constants[52]] = new byte[constants[4]];
		// altSeqTable is set last of the three, so once it is non-null, phaseTable and seqTable
		// have already been assigned.
		altSeqTable = tableC;
	}

	/**
	 * Paints one frame at posX and a bob-adjusted y: low parts, then the body chosen by closed and
	 * typeIndex, then high parts, and finally the health bar for the focused mob, the rank label
	 * and the flag icons. Nothing is drawn when canAttack is false, which covers off-screen
	 * positions and state 0. Exceptions are caught and printed here, so a bad frame index or
	 * missing image ends this draw without reaching the caller.
	 */
	public final void drawMob(Canvas canvas) {
		try {
			if (!isNonZero(canAttack() ? 1 : 0)) {
				return;
			}
			// Only the bob offset is ever added to posY here; the bar, labels and icons below are
			// all placed relative to this y and to width.
			int y = posY;
			// some mob types bob up and down
			if (!isNotEqual(typeIndex, constants[148])
					|| !isNotEqual(typeIndex, constants[149])
					|| !isNotEqual(typeIndex, constants[150])
					|| isEqual(typeIndex, constants[151])) {
				// bobStep starts at constants[54], so the first bobbing draw moves it to index
				// constants[1]; it advances once per draw call, so the bob speed follows the paint
				// rate rather than update.
				bobStep += constants[4];
				if (isGreater(bobStep, BitReader.bobOffsets.length - constants[4])) {
					bobStep = (byte) constants[1];
				}
			}
			// The offset is applied whenever bobStep is past the threshold, not just for the
			// bobbing types. bobStep keeps its last value between calls.
			if (isGreater(bobStep, constants[54])) {
				y += BitReader.bobOffsets[bobStep];
			}
			// Whole-image drawing for non-closed mobs reads cell.images[frame]; canAttack has
			// already required that this image exists.
			Cell cell = templates[typeIndex];
			if (isPositive(closed ? 1 : 0)) {
				// For closed mobs both sizes are measured from the first sheet image only while
				// they are non-positive, so a value set once is kept on later draws.
				if (isNonPositive(barWidth)) {
					barWidth = Canvas.imageWidth(cell.images[constants[1]]);
				}
				if (isNonPositive(width)) {
					width = Canvas.imageHeight(cell.images[constants[1]]);
				}
			} else {
				// Non-closed mobs get fixed sizes on every draw, overwriting any earlier value;
				// with constants[41] equal to 40 both become 40.
				barWidth = constants[41];
				width = constants[41];
			}
			// Parts with a zero topLayer are drawn before the body so the body covers them;
			// paintTopParts, after the body, draws the rest.
			paintBottomParts(canvas, posX, y);
			try {
				int transform;
				// updateWalk stores 1 or -1 in directionX and updateSpecialAttack stores 0 or 1,
				// so only a zero value selects transform constants[5].
				if (isNonZero(directionX)) {
					transform = constants[1];
				} else {
					transform = constants[5];
				}
				// Type constants[152] always uses transform constants[1], whatever its direction.
				if (isEqual(typeIndex, constants[152])) {
					transform = constants[1];
				}
				// The else branch runs only for types constants[63] and constants[64] in state
				// constants[4]; update keeps those two types in state 1 for 1200 ms after
				// startTime and then sets state 0, which matches the three 400 ms steps drawn
				// there.
				if (isNotEqual(typeIndex, constants[63]) && !isEqual(typeIndex, constants[64])
						|| !isEqual(state, constants[4])) {
					if (isNonZero(closed ? 1 : 0)) {
						if (isNotNull(getCurrentSprite().frames)) {
							// Types below constants[147] draw every part of the current frame in
							// one pass, using transform constants[5] and a negated x offset when
							// directionX is zero; types at or above it advance a sequence and draw
							// only top-layer parts.
							if (isLess(typeIndex, constants[147])) {
								// A frame outside frames throws here; the catch after the body
								// prints it and drawing continues with the bar and icons.
								FrameData frameData = getCurrentSprite().frames[frame];
								for (int k = constants[1]; !isAtLeast(k, frameData.offsetX.length); k++) {
									Cell sprite = getCurrentSprite();
									byte partId = frameData.partIds[k];
									Part part = sprite.parts[partId];
									if (isNonZero(directionX)) {
										canvas.drawRegion(getCurrentSprite().images[constants[1]],
												part.x, part.y, part.width, part.height,
												constants[1],
												posX + frameData.offsetX[k],
												y + frameData.offsetY[k] - constants[4],
												constants[21]);
									} else {
										canvas.drawRegion(getCurrentSprite().images[constants[1]],
												part.x, part.y, part.width, part.height,
												constants[5],
												posX - frameData.offsetX[k],
												y + frameData.offsetY[k] - constants[4],
												constants[25]);
									}
								}
							} else {
								// Together with paintTopParts, which advances on even ticks, this
								// odd-tick advance moves the sequence one step on every draw call
								// for these types, outside state constants[3].
								try {
									// The sequence advances only on ticks where tick %
									// constants[5] is positive, and never in state constants[3].
									// On other calls frame keeps its previous value.
									if (isPositive(Config.tick % constants[5]) && isNotEqual(state, constants[3])) {
										sequenceIndex += constants[4];
										if (isGreater(sequenceIndex,
												getCurrentSprite().sequence.length - constants[4])) {
											sequenceIndex = constants[1];
										}
										frame = getCurrentSprite().sequence[sequenceIndex];
									}
									FrameData frameData = getCurrentSprite().frames[frame];
									for (int k = constants[1]; !isAtLeast(k, frameData.offsetX.length); k++) {
										// Parts whose topLayer flag is zero are skipped, but they
										// still count toward the loop.
										if (isNonZero(frameData.topLayer[k])) {
											Cell sprite = getCurrentSprite();
											byte partId = frameData.partIds[k];
											Part part = sprite.parts[partId];
											// The clamp below resets a start that lies past the
											// image edge and trims a region that runs past it.
											// Example: srcX 90 with width 20 on a 100-pixel image
											// keeps srcX and cuts the width to 10.
											int srcX = part.x;
											int srcY = part.y;
											int srcWidth = part.width;
											int srcHeight = part.height;
											int offsetX = frameData.offsetX[k];
											short offsetY = frameData.offsetY[k];
											// keep the source region inside the image
											if (isGreater(srcX, getCurrentSprite().images[constants[1]].getWidth())) {
												srcX = constants[1];
											}
											if (isGreater(srcY, getCurrentSprite().images[constants[1]].getHeight())) {
												srcY = constants[1];
											}
											if (isGreater(srcX + srcWidth,
													getCurrentSprite().images[constants[1]].getWidth())) {
												srcWidth = getCurrentSprite().images[constants[1]].getWidth() - srcX;
											}
											if (isGreater(srcY + srcHeight,
													getCurrentSprite().images[constants[1]].getHeight())) {
												srcHeight = getCurrentSprite().images[constants[1]].getHeight()
														- srcY;
											}
											int partTransform;
											// A flip value of constants[4] selects transform
											// constants[5]; any other value draws the part
											// unflipped before direction mirroring.
											if (isEqual(frameData.flip[k], constants[4])) {
												partTransform = constants[5];
											} else {
												partTransform = constants[1];
											}
											// mirror the part when the mob faces the other way
											if (isEqual(directionX, constants[4])) {
												if (isEqual(partTransform, constants[5])) {
													partTransform = constants[1];
													offsetX += srcWidth;
												} else {
													partTransform = constants[5];
													offsetX = -(offsetX + srcWidth);
												}
											}
											// These parts are placed at posY plus the offset, not
											// at the bobbed y.
											canvas.drawRegion(getCurrentSprite().images[constants[1]], srcX, srcY,
													srcWidth, srcHeight, partTransform, posX + offsetX,
													posY + offsetY, constants[1]);
										}
									}
								} catch (Exception exception) {
									exception.printStackTrace();
									System.err.println("Err paintTopMobNew:" + this.typeIndex);
								}
								// paintBottom then draws, a second time, every part whose parts
								// entry is non-null, on top of the top-layer pass above.
								paintBottom(canvas);
							}
						}
					} else if (isEqual(typeIndex, constants[55]) && isNotEqual(state, constants[8])) {
						// canAttack has already checked that images[frame] exists for non-closed
						// mobs, so this index is in range when drawing starts.
						canvas.drawRegion(cell.images[frame], constants[1], constants[1],
								Canvas.imageWidth(cell.images[frame]), Canvas.imageHeight(cell.images[frame]),
								transform, posX, y, Anchors.bottomCenter);
					} else {
						canvas.drawRegion(cell.images[frame], constants[1], constants[1],
								Canvas.imageWidth(cell.images[frame]), Canvas.imageHeight(cell.images[frame]),
								transform, posX, y, Anchors.bottomCenter);
					}
				} else {
					// dying: the sprite shrinks in steps over 1.2 s
					long now;
					// Elapsed time since startDying picks the height. Example: 500 ms after it, a
					// 50-pixel image is drawn constants[3] * 50 / constants[6] = 30 rows tall;
					// from 800 ms it is 50 / 3 = 16; after 1200 ms only the icon is drawn.
					if (isNegative(compareLongs((now = System.currentTimeMillis()) - startTime, 400L))) {
						canvas.drawRegion(cell.images[frame], constants[1], constants[1],
								Canvas.imageWidth(cell.images[frame]), Canvas.imageHeight(cell.images[frame]),
								transform, posX, y, Anchors.bottomCenter);
					} else if (isNegative(compareLongs(now - startTime, 800L))) {
						canvas.drawRegion(cell.images[frame], constants[1], constants[1],
								Canvas.imageWidth(cell.images[frame]),
								constants[3] * Canvas.imageHeight(cell.images[frame]) / constants[6],
								transform, posX, y, Anchors.bottomCenter);
					} else if (isNegative(compareLongs(now - startTime, 1200L))) {
						canvas.drawRegion(cell.images[frame], constants[1], constants[1],
								Canvas.imageWidth(cell.images[frame]),
								Canvas.imageHeight(cell.images[frame]) / constants[3],
								transform, posX, y, Anchors.bottomCenter);
					}
					// The icon changes with tick % constants[8]. Ticks whose remainder reaches
					// constants[7] draw no icon.
					if (isLess(Config.tick % constants[8], constants[5])) {
						// With constants[8] equal to 8, remainders 0 and 1 draw constants[153], 2
						// and 3 draw constants[154], and 4 and 5 draw constants[155].
						Assets.drawIcon(canvas, constants[153], posX, y, constants[1], Anchors.bottomCenter);
					} else if (isLess(Config.tick % constants[8], constants[2])) {
						Assets.drawIcon(canvas, constants[154], posX, y, constants[1], Anchors.bottomCenter);
					} else if (isLess(Config.tick % constants[8], constants[7])) {
						Assets.drawIcon(canvas, constants[155], posX, y, constants[1], Anchors.bottomCenter);
					}
				}
				// Runs for every drawn mob, closed or not. It may advance frame from the
				// template's sequence on even ticks, and any error inside is printed by its own
				// catch.
				paintTopParts(canvas, posX, y);
			} catch (Exception exception) {
				// Errors while drawing the body are printed here and the draw carries on with the
				// bar, labels and icons.
				StackTraceElement[] stackTrace = exception.getStackTrace();
				for (int k = constants[1]; !isAtLeast(k, stackTrace.length); k++) {
					System.out.println("\t" + stackTrace[k]);
				}
			}
			int barY = y;
			// The bar is shown only for the player's focus, and not while state is
			// constants[4].
			if (isNotNull(BitReader.getInstance().focus)
					&& isNonZero(BitReader.getInstance().focus.equals(this) ? 1 : 0)
					&& isNotEqual(state, constants[4])) {
				// health bar of the focused mob
				if (isNonZero(closed ? 1 : 0)) {
					// If maxHp and hp are both zero, maxValue stays zero and the percent division
					// throws; the outer catch then prints paintMobError and skips the rest of this
					// draw.
					int maxValue;
					// maxValue is the larger of maxHp and hp, so for a non-negative
					// hp percent stays within 0–100. Example: hp 30, maxHp 120
					// gives 25.
					if (isLess(maxValue = this.maxHp, hp)) {
						maxValue = hp;
					}
					// Widened to long so hp * 100 cannot overflow int.
					int percent = (int) (hp * 100L / maxValue);
					int barLength = this.barWidth;
					int barHeight = constants[2];
					// Inside this closed branch the last test is always true, so closed mobs
					// always get height constants[7] and a bar half again as long. Example:
					// barWidth 40 grows to 60, then 62 after the + 2, and at 25 percent the fill
					// is 62 * 25 / 100 = 15.
					if (!isNotEqual(rank, constants[4])
							|| !isNotEqual(rank, constants[5])
							|| !isNotEqual(rank, constants[3])
							|| isNonZero(closed ? 1 : 0)) {
						barHeight = constants[7];
						barLength += barLength / constants[5];
					}
					barLength += 2;
					int filled;
					// The fill never drops below constants[5], so a mob at 0 hp still shows a fill
					// two pixels wide.
					if (isLess(filled = barLength * percent / constants[60], constants[5])) {
						filled = constants[5];
					}
					// Types constants[109] and constants[115] lift the bar and label by
					// constants[21], which is 20 pixels.
					if (!isNotEqual(typeIndex, constants[109]) || isEqual(typeIndex, constants[115])) {
						barY = y - constants[21];
					}
					// Types constants[94] and constants[121] show icon constants[157] in place of
					// the bar.
					if (isNotEqual(typeIndex, constants[94]) && isNotEqual(typeIndex, constants[121])) {
						// Three passes: the full-length background in constants[156], the filled
						// length in the colour getStatus gives for mode, and an outline in
						// constants[1] on top.
						canvas.setColor(constants[156]);
						canvas.fillRect(posX - barLength / constants[5] - constants[4],
								barY - this.width - constants[13], barLength, barHeight);
						canvas.setColor(getStatus());
						canvas.fillRect(posX - barLength / constants[5] - constants[4],
								barY - this.width - constants[13], filled, barHeight);
						canvas.setColor(constants[1]);
						canvas.drawRect(posX - barLength / constants[5] - constants[4],
								barY - this.width - constants[13], barLength, barHeight);
					} else {
						Assets.drawIcon(canvas, constants[157], posX, barY - this.width, constants[1],
								constants[34]);
					}
				} else {
					int maxValue;
					if (isLess(maxValue = this.maxHp, hp)) {
						maxValue = hp;
					}
					int percent = (int) (hp * 100L / maxValue);
					// barWidth was just set to constants[41] for non-closed mobs, so the bar
					// starts at 40, or 20 for types above constants[93]. Example: type 170 with
					// rank 2 gives 20 + 10 + 2 = 32.
					int barLength = this.barWidth;
					if (isGreater(this.typeIndex, constants[93])) {
						barLength = this.barWidth / constants[5];
					}
					int barHeight = constants[2];
					if (!isNotEqual(rank, constants[4])
							|| !isNotEqual(rank, constants[5])
							|| !isNotEqual(rank, constants[3])
							|| isNonZero(closed ? 1 : 0)) {
						barHeight = constants[7];
						barLength += barLength / constants[5];
					}
					barLength += 2;
					int filled;
					if (isLess(filled = barLength * percent / constants[60], constants[5])) {
						filled = constants[5];
					}
					if (!isNotEqual(typeIndex, constants[109]) || isEqual(typeIndex, constants[115])) {
						barY = y - constants[21];
					}
					if (isNotEqual(typeIndex, constants[94]) && isNotEqual(typeIndex, constants[121])) {
						canvas.setColor(constants[156]);
						canvas.fillRect(posX - barLength / constants[5] - constants[4],
								barY - this.width - constants[13], barLength, barHeight);
						canvas.setColor(getStatus());
						canvas.fillRect(posX - barLength / constants[5] - constants[4],
								barY - this.width - constants[13], filled, barHeight);
						canvas.setColor(constants[1]);
						canvas.drawRect(posX - barLength / constants[5] - constants[4],
								barY - this.width - constants[13], barLength, barHeight);
					} else {
						Assets.drawIcon(canvas, constants[157], posX, barY - this.width, constants[1],
								constants[34]);
					}
				}
				// Only ranks constants[4], constants[5] and constants[3] get a label, read from
				// Sprites.statusNames[rank]; when a label is drawn, the facingLeft icon moves up
				// to constants[29] instead of constants[16].
				if (isNonZero(rank)) {
					if (isEqual(rank, constants[4])) {
						Icons.labelFont.drawString(canvas, Sprites.statusNames[rank], posX,
								barY - this.width - constants[27], constants[5], Icons.labelShadowColor);
					} else if (isEqual(rank, constants[5])) {
						Icons.labelFont.drawString(canvas, Sprites.statusNames[rank], posX,
								barY - this.width - constants[27], constants[5], Icons.labelShadowColor);
					} else if (isEqual(rank, constants[3])) {
						Icons.altLabelFont.drawString(canvas, Sprites.statusNames[rank], posX,
								barY - this.width - constants[27], constants[5], Icons.labelShadowColor);
					}
					if (isNonZero(facingLeft ? 1 : 0)) {
						Assets.drawIcon(canvas, constants[158], posX, barY - this.width - constants[29],
								constants[1], constants[34]);
					}
				} else if (isNonZero(facingLeft ? 1 : 0)) {
					Assets.drawIcon(canvas, constants[158], posX, barY - this.width - constants[16],
							constants[1], constants[34]);
				}
			} else if (isNonZero(rank)) {
				// For mobs that are not focused, labels and icons are placed from y - width rather
				// than from the bar position.
				if (isEqual(rank, constants[4])) {
					Icons.labelFont.drawString(canvas, Sprites.statusNames[rank], posX,
							y - this.width - constants[21], constants[5], Icons.labelShadowColor);
				} else if (isEqual(rank, constants[5])) {
					Icons.labelFont.drawString(canvas, Sprites.statusNames[rank], posX,
							y - this.width - constants[21], constants[5], Icons.labelShadowColor);
				} else if (isEqual(rank, constants[3])) {
					Icons.altLabelFont.drawString(canvas, Sprites.statusNames[rank], posX,
							y - this.width - constants[21], constants[5], Icons.labelShadowColor);
				}
				if (isNonZero(facingLeft ? 1 : 0)) {
					Assets.drawIcon(canvas, constants[158], posX, y - this.width - constants[23],
							constants[1], constants[34]);
				}
			} else if (isNonZero(facingLeft ? 1 : 0)) {
				Assets.drawIcon(canvas, constants[158], posX, y - this.width - constants[6],
						constants[1], constants[34]);
			}
			// Two icons alternate with tick % constants[5].
			if (isNonZero(active ? 1 : 0)) {
				// Odd ticks draw constants[159] and even ticks constants[160], both at half the
				// mob's width above y.
				if (isPositive(Config.tick % constants[5])) {
					Assets.drawIcon(canvas, constants[159], posX, y - this.width / constants[5],
							constants[1], constants[3]);
				} else {
					Assets.drawIcon(canvas, constants[160], posX, y - this.width / constants[5],
							constants[1], constants[3]);
				}
			}
			if (isNonZero(animated ? 1 : 0)) {
				Assets.drawIcon(canvas, constants[161], posX, y, constants[1], constants[34]);
			}
			if (isNonZero(blocked ? 1 : 0)) {
				// With constants[7] equal to 6, remainders 0 and 1 draw constants[164], 2 and 3
				// draw constants[163], and 4 and 5 draw constants[162], so every non-negative tick
				// draws one of the three.
				int iconStep;
				// Three icons cycle with tick % constants[7]. Remainders matched by none of
				// the tests draw nothing.
				if (isNonZero(iconStep = Config.tick % constants[7]) && isNotEqual(iconStep, constants[4])) {
					if (isNotEqual(iconStep, constants[5]) && isNotEqual(iconStep, constants[3])) {
						if (!isNotEqual(iconStep, constants[2]) || isEqual(iconStep, constants[6])) {
							Assets.drawIcon(canvas, constants[162], posX, y - this.width - constants[6],
									constants[1], constants[3]);
						}
					} else {
						Assets.drawIcon(canvas, constants[163], posX, y - this.width - constants[6],
								constants[1], constants[3]);
					}
				} else {
					Assets.drawIcon(canvas, constants[164], posX, y - this.width - constants[6],
							constants[1], constants[3]);
				}
			}
			if (isNonZero(alive ? 1 : 0)) {
				// four icons cycled over four positions around the mob
				int iconStep;
				// With constants[17] equal to 16, the icon changes every tick and the position
				// every four ticks: steps 0 to 3 sit left at y - width + width / 4, 4 to 7 right
				// at y - width, 8 to 11 left at y, and 12 to 15 right at y - width / 4.
				if (isZero(iconStep = Config.tick % constants[17]))
					Assets.drawIcon(canvas, constants[165], posX - this.barWidth / constants[5],
							y - this.width + this.width / constants[2], constants[1], constants[3]);
				else if (isEqual(iconStep, constants[4]))
					Assets.drawIcon(canvas, constants[166], posX - this.barWidth / constants[5],
							y - this.width + this.width / constants[2], constants[1], constants[3]);
				else if (isEqual(iconStep, constants[5]))
					Assets.drawIcon(canvas, constants[167], posX - this.barWidth / constants[5],
							y - this.width + this.width / constants[2], constants[1], constants[3]);
				else if (isEqual(iconStep, constants[3]))
					Assets.drawIcon(canvas, constants[168], posX - this.barWidth / constants[5],
							y - this.width + this.width / constants[2], constants[1], constants[3]);
				else if (isEqual(iconStep, constants[2]))
					Assets.drawIcon(canvas, constants[165], posX + this.barWidth / constants[5],
							y - this.width, constants[1], constants[3]);
				else if (isEqual(iconStep, constants[6]))
					Assets.drawIcon(canvas, constants[166], posX + this.barWidth / constants[5],
							y - this.width, constants[1], constants[3]);
				else if (isEqual(iconStep, constants[7]))
					Assets.drawIcon(canvas, constants[167], posX + this.barWidth / constants[5],
							y - this.width, constants[1], constants[3]);
				else if (isEqual(iconStep, constants[9]))
					Assets.drawIcon(canvas, constants[168], posX + this.barWidth / constants[5],
							y - this.width, constants[1], constants[3]);
				else if (isEqual(iconStep, constants[8]))
					Assets.drawIcon(canvas, constants[165], posX - this.barWidth / constants[5],
							y, constants[1], constants[3]);
				else if (isEqual(iconStep, constants[10]))
					Assets.drawIcon(canvas, constants[166], posX - this.barWidth / constants[5],
							y, constants[1], constants[3]);
				else if (isEqual(iconStep, constants[11]))
					Assets.drawIcon(canvas, constants[167], posX - this.barWidth / constants[5],
							y, constants[1], constants[3]);
				else if (isEqual(iconStep, constants[12]))
					Assets.drawIcon(canvas, constants[168], posX - this.barWidth / constants[5],
							y, constants[1], constants[3]);
				else if (isEqual(iconStep, constants[13]))
					Assets.drawIcon(canvas, constants[165], posX + this.barWidth / constants[5],
							y - this.width / constants[2], constants[1], constants[3]);
				else if (isEqual(iconStep, constants[14]))
					Assets.drawIcon(canvas, constants[166], posX + this.barWidth / constants[5],
							y - this.width / constants[2], constants[1], constants[3]);
				else if (isEqual(iconStep, constants[15]))
					Assets.drawIcon(canvas, constants[167], posX + this.barWidth / constants[5],
							y - this.width / constants[2], constants[1], constants[3]);
				else if (isEqual(iconStep, constants[16]))
					Assets.drawIcon(canvas, constants[168], posX + this.barWidth / constants[5],
							y - this.width / constants[2], constants[1], constants[3]);
			}
		} catch (Exception exception) {
			// Catches anything not handled by the inner catches, such as the zero division in the
			// bar percent, and prints its trace.
			System.out.println("paintMobError");
			StackTraceElement[] stackTrace = exception.getStackTrace();
			for (int k = constants[1]; !isAtLeast(k, stackTrace.length); k++) {
				System.out.println("\t" + stackTrace[k]);
			}
		}
	}

	// Steps towards the parent or the held target and fires once close enough
	private void moveToTarget() {
		// Runs at the end of every update that gets past the early checks, whatever the state. For
		// a closed mob it only forces state constants[3] while a target is held, leaving stepping
		// and firing to updateAttached; other mobs move and fire here.
		if (isNotNull(parent)) {
			if (isNonZero(closed ? 1 : 0)) {
				state = constants[3];
			} else {
				int dx = parent.posX - posX;
				int dy = parent.posY - posY;
				// Each call closes a quarter of the gap; integer division truncates toward zero,
				// so the step becomes zero once the gap is under 4 pixels. Example: dx 10 gives a
				// step of 2.
				posX += dx / constants[2];
				posY += dy / constants[2];
				// Here facing is constants[1] when the target is at or to the left of posX and
				// constants[4] otherwise; the firing calls turn 0 into constants[54].
				facing = isAtLeast(posX, parent.posX) ? constants[1] : constants[4];
				// Fires when the parent is in state constants[4] or state 0, or when both gaps are
				// under constants[21], 20 pixels. With the default attackType of -1 neither branch
				// below fires, but parent is still cleared.
				if (!isNotEqual(parent.state, constants[4]) || !isNonZero(parent.state)
						|| isLess(Math.abs(dx), constants[21]) && isLess(Math.abs(dy), constants[21])) {
					if (isZero(attackType)) {
						// An effectId of constants[54] is replaced by constants[172]; the last
						// argument is constants[54] when facing is zero and constants[4]
						// otherwise.
						Draw.effectAt(isEqual(effectId, constants[54]) ?
										constants[172] : effectId,
								parent.posX, parent.posY,
								1, (byte) (isZero(facing) ? constants[54] : constants[4]));
					} else if (isEqual(attackType,
							constants[4]) && isGreater(effectId,
							constants[54])) {
						// A spawn needs attackType constants[4] and a non-negative effectId.
						Spawner.spawn(effectId, parent.posX, parent.posY,
								((byte) constants[4]),
								((short) constants[54]),
								isZero(facing) ? constants[54] : constants[4]);
					}
					// Cleared so that each setParent produces at most one effect or spawn.
					parent = null;
				}
			}
		}
		// If a parent and a held sprite are both set, both blocks run in the same call, so a
		// non-closed mob steps twice.
		if (isNotNull(heldSprite)) {
			if (isNonZero(closed ? 1 : 0)) {
				state = constants[3];
				return;
			}
			int dx = heldSprite.x - posX;
			int dy = heldSprite.y - posY;
			posX += dx / constants[2];
			posY += dy / constants[2];
			facing = isAtLeast(posX, heldSprite.x) ? constants[1] : constants[4];
			// A held sprite whose status is constants[6] or constants[15] ends the chase at once,
			// just like a close approach.
			if (!isNotEqual(heldSprite.status, constants[6]) || !isNotEqual(heldSprite.status, constants[15])
					|| isLess(Math.abs(dx), constants[21]) && isLess(Math.abs(dy), constants[21])) {
				if (isZero(attackType)) {
					Draw.effectAt(isEqual(effectId, constants[54]) ?
									constants[172] : effectId,
							heldSprite.x, heldSprite.y,
							1, (byte) (isZero(facing) ? constants[54] : constants[4]));
				} else if (isEqual(attackType,
						constants[4]) && isGreater(effectId,
						constants[54])) {
					Spawner.spawn(effectId, heldSprite.x, heldSprite.y,
							((byte) constants[4]),
							((short) constants[54]),
							isZero(facing) ? constants[54] : constants[4]);
				}
				heldSprite = null;
			}
		}
	}

	private static boolean isEqual(int i, int i1) {
		return i == i1;
	}

	private static boolean isAtLeast(int i, int i1) {
		return i >= i1;
	}

	/**
	 * Maps mode to the bar fill passed to setColor: mode at or below constants[4], and any mode
	 * above constants[3], give constants[169]; mode constants[5] gives constants[170] and mode
	 * constants[3] gives constants[171].
	 */
	public final int getStatus() {
		if (isAtMost(mode, constants[4]))
			return constants[169];
		if (isEqual(mode, constants[5]))
			return constants[170];
		if (isEqual(mode, constants[3]))
			return constants[171];
		return constants[169];
	}

	private static boolean isAtMost(int i, int i1) {
		return i <= i1;
	}

	/**
	 * hp becomes constants[1] and startTime is stamped for the shrink timing in drawMob and the
	 * 1200 ms wait in update. Because hp is now non-positive, update forces state constants[4] on
	 * every later frame unless id equals constants[54]. Example: facing 1 gives cursor -1 << 2 =
	 * -4, and phase constants[146] = -5 makes state 1 first move the mob by -4, -3, -2 and -1
	 * before it falls.
	 */
	public final void startDying() {
		hp = constants[1];
		startTime = System.currentTimeMillis();
		// Both branches set attacking the same way. Only a missing primaryPath also resets the
		// state, phase, cursor and cooldown2.
		if (isNotNull(primaryPath))
			attacking = constants[4] != 0;
		else {
			attacking = constants[4] != 0;
			state = constants[4];
			phase = constants[146];
			cursor = ((-facing) << constants[5]);
			cooldown2 = constants[1];
		}
	}

	/**
	 * state constants[3] with animationId constants[1] makes update aim at attackTarget.
	 * hitPending set to true means that if the state leaves constants[3] before the hit resolves,
	 * the top of update still applies it once. attackStep gets a starting value that depends on
	 * the type.
	 */
	public final void startAttack(BitReader attackTarget) {
		hitPending = constants[4] != 0;
		this.attackTarget = attackTarget;
		phase = constants[1];
		cursor = constants[1];
		state = constants[3];
		// The start frame depends on the type
		if (isNotEqual(typeIndex, constants[66]) && isNotEqual(typeIndex, constants[67])) {
			if (isNotEqual(typeIndex, constants[55]) && isNotEqual(typeIndex, constants[68])
					&& isNotEqual(typeIndex, constants[58]) && isNotEqual(typeIndex, constants[56])) {
				if (isNotEqual(typeIndex, constants[142]) && isNotEqual(typeIndex, constants[143])
						&& isNotEqual(typeIndex, constants[144]) && isNotEqual(typeIndex, constants[145])) {
					if (isEqual(typeIndex, constants[57])) {
						attackStep = constants[9];
					} else if (isNotEqual(typeIndex, constants[72]) && isNotEqual(typeIndex, constants[74])
							&& isNotEqual(typeIndex, constants[75]) && isNotEqual(typeIndex, constants[77])
							&& isNotEqual(typeIndex, constants[76])) {
						if (isNotEqual(typeIndex, constants[73]) && isNotEqual(typeIndex, constants[80])
								&& isNotEqual(typeIndex, constants[88])) {
							if (isNotEqual(typeIndex, constants[87]) && isNotEqual(typeIndex, constants[55])
									&& isNotEqual(typeIndex, constants[57]) && isNotEqual(typeIndex, constants[68])
									&& isNotEqual(typeIndex, constants[56]) && isNotEqual(typeIndex, constants[89])) {
								attackStep = constants[1];
							} else {
								attackStep = mapFrameIndex(Globals.stage);
							}
						} else {
							attackStep = constants[2];
						}
					} else {
						attackStep = constants[3];
					}
				} else {
					attackStep = constants[5];
				}
			} else {
				attackStep = constants[7];
			}
		} else
			attackStep = constants[1];
		animationId = constants[1];
	}

	private static boolean isNonPositive(int i) {
		return i <= 0;
	}

	/**
	 * The held sprite is chased by moveToTarget and used by updateAttached; it is cleared once the
	 * effect fires or the attack row ends.
	 */
	public final void setTarget(BitReader heldSprite) {
		this.heldSprite = heldSprite;
	}

	public final Cell getCurrentSprite() {
		return templates[typeIndex];
	}

	/**
	 * Runs in state constants[3] while a parent or held sprite is set. In phase constants[1], a
	 * closed mob steps through attackFrames[animIndex] once per call, fires once near the end of
	 * the row and finishes in state constants[5]. Leaving anchorX plus or minus range switches to
	 * phase constants[4], which walks back to anchorX and baseY.
	 */
	private void updateAttached() {
		if (isZero(phase)) {
			// update calls this only when a parent or held sprite is set, so the constants[1]
			// default is not used in practice; if both are set the held sprite wins.
			int targetX = constants[1], targetY = constants[1];
			if (isNotNull(parent)) {
				targetX = parent.posX;
				targetY = parent.posY;
			}
			if (isNotNull(heldSprite)) {
				targetX = heldSprite.x;
				targetY = heldSprite.y;
			}
			// The attack row is therefore the one chosen by setParams, not by startAttack.
			animationId = animIndex;
			facing = isAtLeast(posX, targetX) ? constants[1] : constants[4];
			if (isNonZero(closed ? 1 : 0)) {
				attackStep += constants[4];
				// Example: a row of 6 frames steps 1 to 5, fires at step 4, and on the call that
				// reaches 6 wraps to 0 and ends the attack. With a row of 2, the fire test matches
				// the wrapped value 0, so it fires on that same ending call.
				if (isAtLeast(attackStep,
						templates[typeIndex].attackFrames[animationId].length)) {
					attackStep = constants[1];
					state = constants[5];
					parent = null;
					heldSprite = null;
					phase = constants[1];
					cursor = constants[1];
				}
				// Fires on the second-to-last frame
				if (isEqual(attackStep, (templates[typeIndex].attackFrames[animationId]
						.length - constants[5]))) {
					if (isZero(attackType)) {
						Draw.effectAt(isEqual(effectId,
								constants[54]) ?
										(short) constants[172] :
										effectId,
								targetX, targetY, constants[4],
								((byte) (isZero(facing) ?
										constants[54] :
										constants[4])));
					} else if (isEqual(attackType,
							constants[4]) && isGreater(effectId,
							constants[54])) {
						Spawner.spawn(effectId, targetX, targetY,
								((byte) constants[4]),
								((short) constants[54]),
								isZero(facing)
										? constants[54] : constants[4]);
					}
				}
				// Read after the wrap, so attackStep lies inside the row here; animIndex and
				// animationId hold the same value at this point.
				frame = templates[typeIndex].attackFrames[animIndex][attackStep];
			}
			// Closes a third of the horizontal gap per call, but only for a moving kind that is
			// not active and is both animated and blocked; kind 0 templates never move here.
			if (isNonZero(templates[typeIndex].kind) && isZero(active ? 1 : 0) &&
					isNonZero(animated ? 1 : 0) && isNonZero(blocked ? 1 : 0)) {
				posX += ((targetX - posX) / constants[3]);
			}
			// Leaving the band on either side switches to the return phase; the row's step is not
			// reset until the return completes.
			if (isGreater(posX, anchorX
					+ templates[typeIndex].range))
				phase = constants[4];
			if (isLess(posX, anchorX
					- templates[typeIndex].range))
				phase = constants[4];
		} else if (isEqual(phase, constants[4])) {
			// The return needs a moving kind with all three flags clear, the opposite of the
			// approach condition above. Otherwise the position is left alone and the phase ends
			// only if the mob is already within 5 pixels of anchorX and baseY.
			if (isNonZero(templates[typeIndex].kind) && isZero(active ? 1 : 0) &&
					isZero(animated ? 1 : 0) && isZero(blocked ? 1 : 0)) {
				posX += (anchorX - posX) / constants[2];
				posY += (baseY - posY) / constants[2];
			}
			if (isLess(Math.abs(anchorX - posX), constants[6])
					&& isLess(Math.abs(baseY - posY), constants[6])) {
				state = constants[5];
				attackStep = constants[1];
				phase = constants[1];
				cursor = constants[1];
			}
		}
	}

	/**
	 * Three-way comparison of longs returning -1, 0 or 1; used to test elapsed milliseconds
	 * against thresholds.
	 */
	private static int compareLongs(long l, long l1) {
		return l < l1 ? -1 : l == l1 ? 0 : 1;
	}

	/**
	 * Advances one frame. It checks that the template, its frames and the current frame exist and
	 * that state is non-zero, delivers any deferred hit, forces state 1 on a non-positive hp, and
	 * runs the branch for the current state. moveToTarget, the optional removal and syncState
	 * follow only on frames that get that far, so a mob in state 0 or with a bad frame does
	 * nothing at all.
	 */
	public final void update() {
		// Every step runs inside this try. An exception anywhere, such as a typeIndex outside
		// templates or a null target or goal, prints its trace and ends the frame. moveToTarget,
		// the removal check and syncState are then skipped for that frame.
		try {
			int shouldUpdate;
			// shouldUpdate becomes constants[4] only when the template and its frames exist, a
			// non-closed mob's frame indexes a non-null entry, and state is non-zero; closed mobs
			// skip the frame check.
			if(isNull(templates[this.typeIndex])) {
				shouldUpdate = constants[1];
			} else if(isNull(templates[this.typeIndex].frames)) {
				shouldUpdate = constants[1];
			} else if(isZero(this.closed ? 1 : 0) && (!isLess(this.frame, templates[this.typeIndex].frames.length) || isNull(templates[this.typeIndex].frames[this.frame]))) {
				shouldUpdate = constants[1];
			} else if(isNonZero(this.state)) {
				shouldUpdate = constants[4];
			} else {
				shouldUpdate = constants[1];
			}

			if(!isNonZero(shouldUpdate)) {
				return;
			}

			// Types constants[55], constants[56] and constants[57] drop to state constants[8] on
			// every frame without an attackTarget, whatever state they were in; state constants[8]
			// only pins the frame to constants[1].
			if(isNull(this.attackTarget) && (!isNotEqual(this.typeIndex, constants[55]) || !isNotEqual(this.typeIndex, constants[56]) || isEqual(this.typeIndex, constants[57]))) {
				this.state = constants[8];
			}

			if(isNull(this.buffer) && !isZero(templates[this.typeIndex].range)) {
				return;
			}

			// A pending hit is delivered here, on a frame whose state is not constants[3].
			// The held target takes the hit and is then dropped. applyHit must run before
			// attackTarget is cleared. hitPending is reset from constants[1] even when no target was
			// held.
			if(isNotEqual(this.state, constants[3]) && isNonZero(this.hitPending ? 1 : 0)) {
				if(isNotNull(this.attackTarget)) {
					this.attackTarget.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
					this.attackTarget = null;
				}

				this.hitPending = constants[1] != 0;
			}

			// An entity with no blocks left is switched to state constants[4] on every frame,
			// whatever state it was in, unless id equals constants[54].
			if(isNonPositive(this.hp) && isNotEqual(this.id, constants[54])) {
				this.state = constants[4];
			}

			// States are compared with literals from here on. In pool terms: constants[4] is 1,
			// constants[5] is 2, constants[3] is 3, constants[2] is 4, constants[6] is 5,
			// constants[7] is 6, constants[9] is 7, constants[8] is 8 and constants[10] is 9.
			int currentState = this.state;
			if(!isNotEqual(currentState, 1)) {
				// Clearing the five flags removes the active, blocked, alive and animated icons in
				// drawMob while the mob is in state 1.
				this.hurt = constants[1] != 0;
				this.active = constants[1] != 0;
				this.alive = constants[1] != 0;
				this.animated = constants[1] != 0;
				this.blocked = constants[1] != 0;
				// Types constants[63] and constants[64] do not move in state 1. After 1200 ms from
				// startTime they go to state 0, which makes update return early and canAttack
				// false, so they stop being updated and drawn.
				if(isNotEqual(this.typeIndex, constants[63]) && isNotEqual(this.typeIndex, constants[64])) {
					// phase acts as vertical speed: it grows by one each frame and is added to
					// posY. From startDying's -5 the mob moves by -4, -3, -2, -1, 0, then 1, 2 and
					// so on.
					this.phase += constants[4];
					this.posY += this.phase;
					// sideways drift follows the effect on the focused sprite, or on the local one
					if(isNotNull(sharedReader)) {
						if(isNotNull(sharedReader.effect)) {
							if(isGreater(sharedReader.effect.info.power, constants[65])) {
								if(isZero(Config.tick % constants[10])) {
									if(isGreater(this.driftX, constants[4])) {
										this.driftX += constants[6];
									} else if(isLess(this.driftX, constants[54])) {
										this.driftX -= constants[6];
									}
								}
							} else if(isZero(Config.tick % constants[5])) {
								if(isGreater(this.driftX, constants[4])) {
									this.driftX -= constants[4];
								} else if(isLess(this.driftX, constants[54])) {
									this.driftX += constants[4];
								}
							}
						}
					} else if(isNotNull(BitReader.getInstance()) && isNotNull(BitReader.getInstance().effect)) {
						if(isGreater(BitReader.getInstance().effect.info.power, constants[65])) {
							if(isZero(Config.tick % constants[10])) {
								if(isGreater(this.driftX, constants[4])) {
									this.driftX += constants[6];
								} else if(isLess(this.driftX, constants[54])) {
									this.driftX -= constants[6];
								}
							}
						} else if(isZero(Config.tick % constants[5])) {
							if(isGreater(this.driftX, constants[4])) {
								this.driftX -= constants[4];
							} else if(isLess(this.driftX, constants[54])) {
								this.driftX += constants[4];
							}
						}
					}

					// Applied every frame, including ticks on which the drift value did not
					// change.
					this.posX += this.driftX;
					// Each listed type gets a fixed frame for this state; unlisted types use
					// constants[11] when closed and constants[5] otherwise.
					if(isNotEqual(this.typeIndex, constants[66]) && isNotEqual(this.typeIndex, constants[67])) {
						if(isNotEqual(this.typeIndex, constants[55]) && isNotEqual(this.typeIndex, constants[68]) && isNotEqual(this.typeIndex, constants[58]) && isNotEqual(this.typeIndex, constants[56]) && isNotEqual(this.typeIndex, constants[69]) && isNotEqual(this.typeIndex, constants[70])) {
							if(isNotEqual(this.typeIndex, constants[71]) && isNotEqual(this.typeIndex, constants[72]) && isNotEqual(this.typeIndex, constants[73]) && isNotEqual(this.typeIndex, constants[74]) && isNotEqual(this.typeIndex, constants[75]) && isNotEqual(this.typeIndex, constants[76]) && isNotEqual(this.typeIndex, constants[77])) {
								if(isNotEqual(this.typeIndex, constants[78]) && isNotEqual(this.typeIndex, constants[79])) {
									if(isEqual(this.typeIndex, constants[57])) {
										this.frame = constants[8];
									} else if(isNotEqual(this.typeIndex, constants[80]) && isNotEqual(this.typeIndex, constants[81]) && isNotEqual(this.typeIndex, constants[82]) && isNotEqual(this.typeIndex, constants[83]) && isNotEqual(this.typeIndex, constants[84]) && isNotEqual(this.typeIndex, constants[85]) && isNotEqual(this.typeIndex, constants[86])) {
										if(isEqual(this.typeIndex, constants[87])) {
											this.frame = constants[10];
										} else if(isEqual(this.typeIndex, constants[88])) {
											this.frame = constants[6];
										} else if(isEqual(this.typeIndex, constants[89])) {
											this.frame = constants[11];
										} else {
											this.frame = isNonZero(this.closed ? 1 : 0) ? constants[11] : constants[5];
										}
									} else {
										this.frame = constants[3];
									}
								} else {
									this.frame = constants[7];
								}
							} else {
								this.frame = constants[2];
							}
						} else {
							this.frame = constants[9];
						}
					} else {
						this.frame = constants[7];
					}

					// fell out of the map: reset to the start
					if(!isAtMost(this.posY, Entities.mapMaxY * constants[25]) || !isAtLeast(this.posX, Entities.mapMinX * constants[25]) || isGreater(this.posX, Entities.mapMaxX * constants[25])) {
						this.phase = constants[1];
						this.driftX = constants[1];
						// Respawn places the entity at constants[1], constants[1] and refills hp
						// from the current sprite's maxHp. The return right after means moveToTarget and
						// syncState do not run on the respawn frame. posY is tested only against
						// mapMaxY, and every bound is the map limit scaled by constants[25].
						this.posX = this.posY = constants[1];
						this.hp = this.getCurrentSprite().maxHp;
						this.state = constants[1];
						// Types below constants[55] restart at frame constants[1]. The others take their
						// frame from seqValue for the current tick.
						if(isLess(this.typeIndex, constants[55])) {
							this.frame = constants[1];
						} else {
							this.frame = this.seqValue(Config.tick);
						}

						this.cooldown = constants[1];
						return;
					}

					// A tile whose value has the constants[5] bit set reverses the vertical speed:
					// a speed above 4 becomes constants[90], which is -4, and anything else is
					// negated. Example: phase 7 becomes -4 and phase 3 becomes -3. The 16-frame
					// bounceCooldown stops the same tile from reversing it again at once.
					if(isZero(this.bounceCooldown) && isEqual(TileMap.tileAt(this.posX, this.posY) & constants[5], constants[5])) {
						this.phase = isGreater(this.phase, constants[2]) ? constants[90] : -this.phase;
						this.bounceCooldown = constants[17];
					}

					if(isPositive(this.bounceCooldown)) {
						this.bounceCooldown -= constants[4];
					}
				} else if(isPositive(compareLongs(System.currentTimeMillis() - this.startTime, 1200L))) {
					this.state = constants[1];
				}
			} else if(!isNotEqual(currentState, 2)) {
				// Idle: closed types above constants[67] play their idleFrames row; the others
				// pick a frame by template kind and wait before walking.
				this.cooldown = constants[1];
				if(isNonZero(this.closed ? 1 : 0) && isGreater(this.typeIndex, constants[67])) {
					if(isNotNull(templates[this.typeIndex].idleFrames)) {
						this.phase += constants[4];
						// animIndex advances on even ticks only, and wraps to constants[1] after
						// the last idle frame.
						if(isZero(Config.tick % constants[5])) {
							this.animIndex += constants[4];
						}

						if(isAtLeast(this.animIndex, templates[this.typeIndex].idleFrames.length)) {
							this.animIndex = constants[1];
						}

						this.frame = templates[this.typeIndex].idleFrames[this.animIndex];
						// The entity leaves for state constants[6] only when a per-entity wait and a
						// clock have both passed. phase must exceed constants[11] + id %
						// constants[11], and the current time must have reached baseTime + timeOffset.
						// Java's remainder keeps the sign of id. For example, with a base of 20,
						// id 27 waits past 20 + 7 = 27 frames, while id -27 waits past only 13.
						if(isGreater(this.phase, constants[11] + this.id % constants[11]) && isNonNegative(compareLongs(System.currentTimeMillis() - (this.baseTime + timeOffset), 0L))) {
							// With constants[11] equal to 10, id 27 leaves once phase passes 17
							// and id -27 once it passes 3.
							this.state = constants[6];
							this.phase = constants[1];
						}
					}
				} else {
					// Kinds 4 and 5 alternate frames and leave after a short wait based on id;
					// kinds 0 to 3 get a fixed per-type frame and the same wait as the closed idle
					// above; any other kind stays in state 2 with its frame unchanged.
					byte kind = templates[this.typeIndex].kind;
					if(isNotEqual(kind, 0) && isNotEqual(kind, 1) && isNotEqual(kind, 2) && isNotEqual(kind, 3)) {
						if(!isNotEqual(kind, 4) || !isNotEqual(kind, 5)) {
							if(isZero(this.closed ? 1 : 0)) {
								if(isLess(this.typeIndex, constants[55])) {
									// tick % 4 above 1 gives frame constants[1], otherwise
									// constants[4]: remainders 0 and 1 show frame 1, and 2 and 3
									// show frame 0.
									this.frame = isGreater(Config.tick % constants[2], constants[4]) ? constants[1] : constants[4];
								} else {
									// lookupPhase needs typeIndex inside phaseTable's rows;
									// otherwise it throws, and update's outer catch ends the
									// frame.
									this.frame = this.lookupPhase(Config.tick);
								}
							} else {
								try {
									// Errors reading idleFrames are printed by this inner catch,
									// so the wait below still runs.
									this.frame = templates[this.typeIndex].idleFrames[this.animIndex];
								} catch (Exception e) {
									e.printStackTrace();
								}
							}

							this.phase += constants[4];
							// The threshold id % constants[3] can be zero or negative. In that case
							// the first positive phase is already enough to move to state constants[6].
							if(isGreater(this.phase, this.id % constants[3])) {
								// Example: id 7 has a threshold of 7 % 3 = 1, so starting from
								// phase 0 it leaves on its second idle frame.
								this.state = constants[6];
							}
						}
					} else {
						if(isNotEqual(this.typeIndex, constants[66]) && isNotEqual(this.typeIndex, constants[67])) {
							if(isNotEqual(this.typeIndex, constants[78]) && isNotEqual(this.typeIndex, constants[57]) && isNotEqual(this.typeIndex, constants[68]) && isNotEqual(this.typeIndex, constants[58]) && isNotEqual(this.typeIndex, constants[56]) && isNotEqual(this.typeIndex, constants[69]) && isNotEqual(this.typeIndex, constants[72]) && isNotEqual(this.typeIndex, constants[73]) && isNotEqual(this.typeIndex, constants[79]) && isNotEqual(this.typeIndex, constants[74])) {
								if(isNotEqual(this.typeIndex, constants[55]) && isNotEqual(this.typeIndex, constants[56])) {
									if(isEqual(this.typeIndex, constants[89])) {
										this.frame = constants[2];
									} else {
										this.frame = constants[1];
									}
								} else {
									this.frame = constants[7];
								}
							} else {
								this.frame = constants[4];
							}
						} else {
							this.frame = constants[4];
						}

						this.phase += constants[4];
						if(isGreater(this.phase, constants[11] + this.id % constants[11]) && isNonNegative(compareLongs(System.currentTimeMillis() - (this.baseTime + timeOffset), 0L))) {
							this.state = constants[6];
						}

						// For closed entities, the frame chosen above is overridden by a blink on
						// tick % constants[91].
						if(isNonZero(this.closed ? 1 : 0)) {
							// With constants[91] equal to 101, remainders above 1 give frame
							// constants[1]; only remainders 0 and 1 show frame constants[4], a
							// short blink once every 101 ticks.
							this.frame = isGreater(Config.tick % constants[91], constants[4]) ? constants[1] : constants[4];
						}
					}
				}
			} else if(!isNotEqual(currentState, 3)) {
				// Which attack code runs: with a parent or held sprite, updateAttached; otherwise
				// a negative attackType (the -1 default) runs the inline attack below, and a
				// non-negative one set by setParams runs updateSpecialAttack.
				if(isNull(this.parent) && isNull(this.heldSprite)) {
					if(isNegative(this.attackType)) {
						// Closed types above constants[67] only play an attack row toward the
						// target and then walk back. This branch applies no hit and leaves
						// hitPending set, so the hit from startAttack is delivered by the deferred
						// block at the top of update once the state leaves constants[3].
						if(isNonZero(this.closed ? 1 : 0) && isGreater(this.typeIndex, constants[67])) {
							// A closed type above constants[67] whose template has no attackFrames
							// does nothing at all in this state.
							if(isNotNull(templates[this.typeIndex].attackFrames)) {
								if(isZero(this.phase)) {
									int targetX = constants[1];
									int targetY = constants[1];
									// The target is attackTarget when animationId is zero and goal when
									// it equals constants[4]. For any other id the target stays at
									// constants[1], constants[1]. The chosen object must be non-null, or
									// the outer catch ends the frame.
									if(isZero(this.animationId)) {
										targetX = this.attackTarget.x;
										targetY = this.attackTarget.y;
									} else if(isEqual(this.animationId, constants[4])) {
										targetX = this.goal.x;
										targetY = this.goal.y;
									}

									if(isZero(Config.tick % constants[5])) {
										this.animIndex += constants[4];
									}

									// Targets at least constants[49] (48) away horizontally and
									// constants[11] (10) vertically use attackFrames row
									// constants[4]; nearer ones use row constants[1]. The row can
									// switch from frame to frame while animIndex carries over, and
									// the wrap test checks only the row in use.
									if(isAtLeast(Math.abs(targetX - this.posX), constants[49]) && isAtLeast(Math.abs(targetY - this.posY), constants[11])) {
										if(isAtLeast(this.animIndex, templates[this.typeIndex].attackFrames[constants[4]].length)) {
											this.phase = constants[4];
											this.animIndex = constants[1];
										}

										this.frame = templates[this.typeIndex].attackFrames[constants[4]][this.animIndex];
									} else {
										if(isAtLeast(this.animIndex, templates[this.typeIndex].attackFrames[constants[1]].length)) {
											this.phase = constants[4];
											this.animIndex = constants[1];
										}

										this.frame = templates[this.typeIndex].attackFrames[constants[1]][this.animIndex];
									}
								} else if(isEqual(this.phase, constants[4])) {
									// Returns at a quarter of each gap per call, only for a moving
									// kind with all three flags clear; on arrival within 5 pixels
									// the mob goes idle.
									if(isNonZero(templates[this.typeIndex].kind) && isZero(this.active ? 1 : 0) && isZero(this.animated ? 1 : 0) && isZero(this.blocked ? 1 : 0)) {
										this.posX += (this.anchorX - this.posX) / constants[2];
										this.posY += (this.baseY - this.posY) / constants[2];
									}

									if(isLess(Math.abs(this.anchorX - this.posX), constants[6]) && isLess(Math.abs(this.baseY - this.posY), constants[6])) {
										this.state = constants[5];
										this.animIndex = constants[1];
										this.phase = constants[1];
										this.driftX = constants[1];
									}
								}
							}
						} else {
							// Non-closed entities pick their attack frame by type. Unlisted types
							// alternate on tick % constants[2] and use constants[3] in place of
							// constants[1] for kind constants[6].
							if(isNotEqual(this.typeIndex, constants[66]) && isNotEqual(this.typeIndex, constants[67])) {
								if(isNotEqual(this.typeIndex, constants[68]) && isNotEqual(this.typeIndex, constants[58]) && isNotEqual(this.typeIndex, constants[56])) {
									if(isEqual(this.typeIndex, constants[57])) {
										this.frame = constants[9];
									} else if(isNotEqual(this.typeIndex, constants[69]) && isNotEqual(this.typeIndex, constants[72]) && isNotEqual(this.typeIndex, constants[73]) && isNotEqual(this.typeIndex, constants[79]) && isNotEqual(this.typeIndex, constants[78]) && isNotEqual(this.typeIndex, constants[75]) && isNotEqual(this.typeIndex, constants[76]) && isNotEqual(this.typeIndex, constants[77]) && isNotEqual(this.typeIndex, constants[59])) {
										if(isEqual(this.typeIndex, constants[88])) {
											this.frame = constants[2];
										} else if(isNotEqual(this.typeIndex, constants[87]) && isNotEqual(this.typeIndex, constants[55]) && isNotEqual(this.typeIndex, constants[57]) && isNotEqual(this.typeIndex, constants[68]) && isNotEqual(this.typeIndex, constants[56]) && isNotEqual(this.typeIndex, constants[89])) {
											int stepFrame;
											if(isGreater(Config.tick % constants[2], constants[4])) {
												if(isEqual(templates[this.typeIndex].kind, constants[6])) {
													stepFrame = constants[3];
												} else {
													stepFrame = constants[1];
												}
											} else {
												stepFrame = constants[4];
											}

											this.frame = stepFrame;
										} else {
											this.frame = this.mapFrameIndex(Config.tick);
										}
									} else {
										this.frame = constants[3];
									}
								} else {
									this.frame = constants[7];
								}
							} else {
								this.frame = constants[7];
							}

							// Approach phase: pick the target, set the pose by distance, step
							// toward the target, and resolve the hit once any trigger condition
							// holds.
							if(isZero(this.phase)) {
								int targetX = constants[1];
								int targetY = constants[1];
								if(isZero(this.animationId)) {
									targetX = this.attackTarget.x;
									targetY = this.attackTarget.y;
								} else if(isEqual(this.animationId, constants[4])) {
									targetX = this.goal.x;
									targetY = this.goal.y;
								}

								// The second distance test is implied by the first, since anything
								// under constants[6] is also under constants[25]; the pose is set
								// when the target is within 24 pixels horizontally or the template
								// kind is 0.
								if(!isAtLeast(Math.abs(targetX - this.posX), constants[25]) || !isAtLeast(Math.abs(targetX - this.posX), constants[6]) || isZero(templates[this.typeIndex].kind)) {
									int attackFrame;
									if(isNotEqual(this.typeIndex, constants[55]) && isNotEqual(this.typeIndex, constants[68]) && isNotEqual(this.typeIndex, constants[58]) && isNotEqual(this.typeIndex, constants[56])) {
										if(isEqual(this.typeIndex, constants[57])) {
											attackFrame = constants[9];
										} else if(isNotEqual(this.typeIndex, constants[69]) && isNotEqual(this.typeIndex, constants[72]) && isNotEqual(this.typeIndex, constants[73]) && isNotEqual(this.typeIndex, constants[79]) && isNotEqual(this.typeIndex, constants[78]) && isNotEqual(this.typeIndex, constants[59])) {
											// Types 187, 168, 179 and 174 use mapFrameIndex here,
											// but the first test already excluded 168 and 179, so
											// only 187 and 174 reach it.
											if(!isNotEqual(this.typeIndex, constants[87]) || !isNotEqual(this.typeIndex, constants[55]) || !isNotEqual(this.typeIndex, constants[56]) || isEqual(this.typeIndex, constants[89])) {
												attackFrame = this.mapFrameIndex(Config.tick);
											} else if(isEqual(templates[this.typeIndex].frames.length, constants[3])) {
												attackFrame = constants[1];
											} else {
												attackFrame = constants[3];
											}
										} else {
											attackFrame = constants[3];
										}
									} else {
										attackFrame = constants[7];
									}

									this.frame = attackFrame;
								}

								// For closed mobs within 48 pixels horizontally, or of kind 0, the
								// pose becomes frame constants[1] when the template has exactly
								// three frames and constants[3] otherwise; the test against
								// constants[11] is implied by the one against constants[49].
								if(isNonZero(this.closed ? 1 : 0) && (!isAtLeast(Math.abs(targetX - this.posX), constants[49]) || !isAtLeast(Math.abs(targetX - this.posX), constants[11]) || isZero(templates[this.typeIndex].kind))) {
									if(isEqual(templates[this.typeIndex].frames.length, constants[3])) {
										this.frame = constants[1];
									} else {
										this.frame = constants[3];
									}
								}

								// Closed mobs reaching this point also step through attackFrames
								// rows, so their template needs attackFrames or the outer catch
								// ends the frame.
								if(isNonZero(this.closed ? 1 : 0)) {
									this.animIndex += constants[4];
									if(isAtLeast(Math.abs(targetX - this.posX), constants[49]) && isAtLeast(Math.abs(targetY - this.posY), constants[11])) {
										if(isAtLeast(this.animIndex, templates[this.typeIndex].attackFrames[constants[4]].length)) {
											this.animIndex = constants[1];
										}

										this.frame = templates[this.typeIndex].attackFrames[constants[4]][this.animIndex];
									} else {
										if(isAtLeast(this.animIndex, templates[this.typeIndex].attackFrames[constants[1]].length)) {
											this.animIndex = constants[1];
										}

										this.frame = templates[this.typeIndex].attackFrames[constants[1]][this.animIndex];
									}
								}

								// Frames constants[3], constants[7] and constants[9] (3, 6 and 7)
								// end the approach. The trigger test below accepts phase
								// constants[4], so the hit resolves in this same call.
								if(!isNotEqual(this.frame, constants[3]) || !isNotEqual(this.frame, constants[7]) || isEqual(this.frame, constants[9])) {
									this.phase = constants[4];
								}

								// Closes a third of the horizontal gap per call, but only for a
								// moving kind that is not active and is both animated and blocked.
								if(isNonZero(templates[this.typeIndex].kind) && isZero(this.active ? 1 : 0) && isNonZero(this.animated ? 1 : 0) && isNonZero(this.blocked ? 1 : 0)) {
									this.posX += (targetX - this.posX) / constants[3];
								}

								if(isGreater(this.posX, this.anchorX + templates[this.typeIndex].range)) {
									this.phase = constants[4];
								}

								if(isLess(this.posX, this.anchorX - templates[this.typeIndex].range)) {
									this.phase = constants[4];
								}

								// Kinds constants[2] and constants[6] (4 and 5) also close a
								// twentieth of the vertical gap while not active.
								if((!isNotEqual(templates[this.typeIndex].kind, constants[2]) || isEqual(templates[this.typeIndex].kind, constants[6])) && isZero(this.active ? 1 : 0)) {
									this.posY += (targetY - this.posY) / constants[21];
								}

								// driftX counts attack frames here. The return phase zeroes it, so
								// starting from 0 the attack resolves at the latest on the
								// thirteenth frame, when driftX passes constants[13], which is 12.
								this.driftX += constants[4];
								// Resolves when any of these holds: a closed mob within 48
								// horizontally and under 15 vertically; any mob within 12 on both
								// axes; the frame counter past 12; the phase already switched to
								// return; or, for effect types constants[92] and constants[93],
								// animIndex reaching the second-to-last index of row constants[1].
								if(isNonZero(this.closed ? 1 : 0) && isLess(Math.abs(targetX - this.posX), constants[49]) && !isAtLeast(Math.abs(targetY - this.posY), constants[16])
										|| isLess(Math.abs(targetX - this.posX), constants[13]) && !isAtLeast(Math.abs(targetY - this.posY), constants[13])
										|| !isAtMost(this.driftX, constants[13])
										|| !isNotEqual(this.phase, constants[4])
										|| isNotNull(templates) && isNotNull(templates[this.typeIndex].attackFrames)
												&& isEqual(this.animIndex, templates[this.typeIndex].attackFrames[constants[1]].length - constants[5])
												&& (!isNotEqual(this.getCurrentSprite().effectType, constants[92]) || isEqual(this.getCurrentSprite().effectType, constants[93]))) {
									// Setting the return phase here makes the next frame walk back
									// and keeps the resolution below from running again.
									this.phase = constants[4];
									if(isZero(this.animationId)) {
										// Three outcomes for attackTarget: a closed mob that is
										// close hits at once with an effect chosen by effectType;
										// a target at least 24 away horizontally or 15 vertically
										// gets a ranged effect or projectile; any other case
										// applies the hit with no effect.
										if(isNonZero(this.closed ? 1 : 0) && isLess(Math.abs(targetX - this.posX), constants[49]) && isLess(Math.abs(targetY - this.posY), constants[16])) {
											// close enough: hit directly
											this.attackTarget.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
											this.hitPending = constants[1] != 0;
											// The hit was already applied above; an effectType
											// that matches nothing in this chain draws nothing.
											if(isEqual(this.getCurrentSprite().effectType, constants[67])) {
												// The variant carrying constants[54] as its last
												// argument is drawn when the target is not to the
												// right of posX.
												if(isGreater(this.attackTarget.x, this.posX)) {
													Draw.effectAt(constants[94], this.posX, this.posY, constants[4]);
												} else {
													Draw.effectAt(constants[94], this.posX, this.posY, constants[4], (byte) constants[54]);
												}
											} else if(isEqual(this.getCurrentSprite().effectType, constants[66])) {
												if(isGreater(this.attackTarget.x, this.posX)) {
													Draw.effectAt(constants[95], this.posX, this.posY, constants[4]);
												} else {
													Draw.effectAt(constants[95], this.posX, this.posY, constants[4], (byte) constants[54]);
												}
											} else if(isEqual(this.getCurrentSprite().effectType, constants[96])) {
												Draw.effectOn(constants[97], this.attackTarget, constants[3]);
											} else if(isEqual(this.getCurrentSprite().effectType, constants[98])) {
												// hitFlag is set only when the target is the
												// BitReader instance, but for this effect type
												// hitTimer is reset for any target.
												if(isSame(this.attackTarget, BitReader.getInstance())) {
													Entities.hitFlag = constants[4];
												}

												Entities.hitTimer = constants[1];
												// Three copies spaced constants[41] (40) pixels
												// apart at the target's x, at baseY shifted by
												// TileMap.offsetY.
												Draw.effectAt(constants[99], this.attackTarget.x, this.baseY + TileMap.offsetY, constants[5]);
												Draw.effectAt(constants[99], this.attackTarget.x - constants[41], this.baseY + TileMap.offsetY, constants[5]);
												Draw.effectAt(constants[99], this.attackTarget.x + constants[41], this.baseY + TileMap.offsetY, constants[5]);
											} else if(isEqual(this.getCurrentSprite().effectType, constants[100])) {
												if(isSame(this.attackTarget, BitReader.getInstance())) {
													Entities.hitFlag = constants[4];
													Entities.hitTimer = constants[1];
												}

												if(isGreater(this.attackTarget.x, this.posX)) {
													Draw.effectAt(constants[101], this.posX, this.posY - this.height / constants[5] + constants[6], constants[4]);
												} else {
													Draw.effectAt(constants[102], this.posX, this.posY - this.height / constants[5] + constants[6], constants[4]);
												}

												// Three copies, 40 pixels apart, at half the
												// target's height above its y.
												Draw.effectAt(constants[103], this.attackTarget.x, this.attackTarget.y - this.attackTarget.height / constants[5], constants[5]);
												Draw.effectAt(constants[103], this.attackTarget.x - constants[41], this.attackTarget.y - this.attackTarget.height / constants[5], constants[5]);
												Draw.effectAt(constants[103], this.attackTarget.x + constants[41], this.attackTarget.y - this.attackTarget.height / constants[5], constants[5]);
											} else if(isEqual(this.getCurrentSprite().effectType, constants[104])) {
												if(isGreater(this.attackTarget.x, this.posX)) {
													// Placed half the mob's width ahead of posX and
													// constants[6] above half its height, on the side
													// where the target is.
													Draw.effectAt(constants[105], this.posX + this.width / constants[5], this.posY - this.height / constants[5] - constants[6], constants[4]);
												} else {
													Draw.effectAt(constants[105], this.posX - this.width / constants[5], this.posY - this.height / constants[5] - constants[6], constants[4], (byte) constants[54]);
												}

												Draw.effectOn(constants[106], this.attackTarget, constants[5]);
											} else if(isEqual(this.getCurrentSprite().effectType, constants[107])) {
												if(isSame(this.attackTarget, BitReader.getInstance())) {
													Entities.hitFlag = constants[4];
													Entities.hitTimer = constants[1];
												}

												Draw.effectOn(constants[108], this.attackTarget, constants[5]);
											} else if(isNotEqual(this.getCurrentSprite().effectType, constants[109]) && isNotEqual(this.getCurrentSprite().effectType, constants[110])) {
												if(isNotEqual(this.getCurrentSprite().effectType, constants[111]) && isNotEqual(this.getCurrentSprite().effectType, constants[112])) {
													if(isNotEqual(this.getCurrentSprite().effectType, constants[113]) && isNotEqual(this.getCurrentSprite().effectType, constants[114])) {
														if(isEqual(this.getCurrentSprite().effectType, constants[115])) {
															if(isGreater(this.attackTarget.x, this.posX)) {
																Draw.effectAt(constants[116], this.posX + this.width / constants[5], this.posY - constants[6], constants[4]);
															} else {
																Draw.effectAt(constants[116], this.posX - this.width / constants[5], this.posY - constants[6], constants[4], (byte) constants[54]);
															}

															Draw.effectOn(constants[108], this.attackTarget, constants[4]);
														} else if(isNotEqual(this.getCurrentSprite().effectType, constants[117]) && isNotEqual(this.getCurrentSprite().effectType, constants[118])) {
															if(isEqual(this.getCurrentSprite().effectType, constants[93])) {
																if(isGreater(this.attackTarget.x, this.posX)) {
																	Draw.effectAt(constants[119], this.posX + this.width / constants[5], this.posY, constants[4]);
																} else {
																	Draw.effectAt(constants[119], this.posX - this.width / constants[5], this.posY, constants[4], (byte) constants[54]);
																}
															} else if(isEqual(this.getCurrentSprite().effectType, constants[92])) {
																if(isGreater(this.attackTarget.x, this.posX)) {
																	Draw.effectAt(constants[95], this.posX + this.width / constants[5], this.posY, constants[4]);
																} else {
																	Draw.effectAt(constants[95], this.posX - this.width / constants[5], this.posY, constants[4], (byte) constants[54]);
																}
															} else if(isEqual(this.getCurrentSprite().effectType, constants[120])) {
																if(isGreater(this.attackTarget.x, this.posX)) {
																	Draw.effectAt(constants[121], this.posX + this.width / constants[5], this.posY, constants[4]);
																} else {
																	Draw.effectAt(constants[121], this.posX - this.width / constants[5], this.posY, constants[4], (byte) constants[54]);
																}
															} else if(isEqual(this.getCurrentSprite().effectType, constants[122])) {
																if(isGreater(this.attackTarget.x, this.posX)) {
																	Draw.effectAt(constants[113], this.posX + this.width / constants[5], this.posY, constants[4]);
																} else {
																	Draw.effectAt(constants[113], this.posX - this.width / constants[5], this.posY, constants[4], (byte) constants[54]);
																}
															} else if(isEqual(this.getCurrentSprite().effectType, constants[123])) {
																if(isGreater(this.attackTarget.x, this.posX)) {
																	Draw.effectAt(constants[94], this.posX + this.width / constants[5], this.posY, constants[4]);
																} else {
																	Draw.effectAt(constants[94], this.posX - this.width / constants[5], this.posY, constants[4], (byte) constants[54]);
																}
															} else if(isEqual(this.getCurrentSprite().effectType, constants[124])) {
																if(isGreater(this.attackTarget.x, this.posX)) {
																	Draw.effectAt(constants[113], this.posX + this.width / constants[5], this.posY, constants[4]);
																} else {
																	Draw.effectAt(constants[113], this.posX - this.width / constants[5], this.posY, constants[4], (byte) constants[54]);
																}
															} else if(isEqual(this.getCurrentSprite().effectType, constants[125])) {
																if(isGreater(this.attackTarget.x, this.posX)) {
																	Draw.effectAt(constants[126], this.posX + this.width / constants[5], this.posY, constants[4]);
																	Draw.effectAt(constants[127], this.attackTarget.x, this.attackTarget.y, constants[4]);
																} else {
																	Draw.effectAt(constants[126], this.posX - this.width / constants[5], this.posY, constants[4], (byte) constants[54]);
																	Draw.effectAt(constants[127], this.attackTarget.x, this.attackTarget.y, constants[54]);
																}
															} else if(isEqual(this.getCurrentSprite().effectType, constants[128])) {
																if(isGreater(this.attackTarget.x, this.posX)) {
																	Draw.effectAt(constants[126], this.posX + this.width / constants[5], this.posY, constants[4]);
																	Draw.effectAt(constants[78], this.attackTarget.x, this.attackTarget.y, constants[4]);
																} else {
																	Draw.effectAt(constants[126], this.posX - this.width / constants[5], this.posY, constants[4], (byte) constants[54]);
																	Draw.effectAt(constants[78], this.attackTarget.x, this.attackTarget.y, constants[54]);
																}
															}
														} else {
															if(isGreater(this.attackTarget.x, this.posX)) {
																Draw.effectAt(constants[119], this.posX + this.width / constants[5], this.posY, constants[4]);
															} else {
																Draw.effectAt(constants[119], this.posX - this.width / constants[5], this.posY, constants[4], (byte) constants[54]);
															}

															Draw.effectOn(constants[106], this.attackTarget, constants[4]);
														}
													} else {
														if(isSame(this.attackTarget, BitReader.getInstance())) {
															Entities.hitFlag = constants[4];
															Entities.hitTimer = constants[1];
														}

														Draw.effectOn(constants[129], this.attackTarget, constants[5]);
														Draw.effectAt(constants[130], this.attackTarget.x - constants[41], this.attackTarget.y - constants[41], constants[4]);
														Draw.effectAt(constants[130], this.attackTarget.x + constants[41], this.attackTarget.y - constants[41], constants[4]);
														Draw.effectAt(constants[130], this.attackTarget.x - constants[21], this.attackTarget.y, constants[5]);
														Draw.effectAt(constants[130], this.attackTarget.x + constants[21], this.attackTarget.y, constants[5]);
													}
												} else {
													if(isGreater(this.attackTarget.x, this.posX)) {
														Draw.effectAt(constants[95], this.posX + this.width / constants[5], this.posY, constants[4]);
													} else {
														Draw.effectAt(constants[95], this.posX - this.width / constants[5], this.posY, constants[4], (byte) constants[54]);
													}

													// facing here is the value stored on an earlier
													// frame, because update recomputes it only after the
													// resolution.
													Draw.effectAt(constants[131], this.posX, this.posY, constants[4], (byte) this.facing);
													Draw.effectOn(constants[108], this.attackTarget, constants[4]);
												}
											} else {
												if(isSame(this.attackTarget, BitReader.getInstance())) {
													Entities.hitFlag = constants[4];
													Entities.hitTimer = constants[1];
												}

												Draw.effectOn(constants[129], this.attackTarget, constants[5]);
												Draw.effectAt(constants[130], this.attackTarget.x - constants[41], this.attackTarget.y - constants[41], constants[4]);
												Draw.effectAt(constants[130], this.attackTarget.x + constants[41], this.attackTarget.y - constants[41], constants[4]);
												Draw.effectAt(constants[130], this.attackTarget.x - constants[21], this.attackTarget.y, constants[5]);
												Draw.effectAt(constants[130], this.attackTarget.x + constants[21], this.attackTarget.y, constants[5]);
											}
										} else if(!isLess(Math.abs(targetX - this.posX), constants[25]) || isAtLeast(Math.abs(targetY - this.posY), constants[16])) {
											// out of reach: fire at the target
											if(isNonZero(this.closed ? 1 : 0)) {
												// Closed entities resolve most effect types at once, drawing
												// on the target, applying the hit and resetting hitPending.
												// Types constants[96], constants[98], constants[107],
												// constants[113] and constants[114] spawn a projectile
												// instead. A type that matches none of the listed checks does
												// nothing here, although hitPending is still reset below.
												// Non-closed entities always fire secondaryProjectile.
												if(isEqual(this.getCurrentSprite().effectType, constants[67])) {
													if(isGreater(this.attackTarget.x, this.posX)) {
														Draw.effectAt(constants[71], this.attackTarget.x, this.attackTarget.y, constants[4]);
													} else {
														Draw.effectAt(constants[71], this.attackTarget.x, this.attackTarget.y, constants[4], (byte) constants[54]);
													}
												} else if(isEqual(this.getCurrentSprite().effectType, constants[66])) {
													if(isGreater(this.attackTarget.x, this.posX)) {
														Draw.effectAt(constants[56], this.attackTarget.x, this.attackTarget.y, constants[4]);
													} else {
														Draw.effectAt(constants[56], this.attackTarget.x, this.attackTarget.y, constants[4], (byte) constants[54]);
													}
												} else if(isNotEqual(this.getCurrentSprite().effectType, constants[96]) && isNotEqual(this.getCurrentSprite().effectType, constants[98])) {
													if(isEqual(this.getCurrentSprite().effectType, constants[100])) {
														Draw.effectOn(constants[132], this.attackTarget, constants[5]);
														this.hitPending = constants[1] != 0;
														this.attackTarget.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
													} else if(isEqual(this.getCurrentSprite().effectType, constants[104])) {
														if(isSame(this.attackTarget, BitReader.getInstance())) {
															Entities.hitFlag = constants[4];
															Entities.hitTimer = constants[1];
														}

														Draw.effectOn(constants[133], this.attackTarget, constants[5]);
														this.hitPending = constants[1] != 0;
														this.attackTarget.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
													} else if(isEqual(this.getCurrentSprite().effectType, constants[107])) {
														// (facing - 1) * 30 offsets the spawn point: facing
														// 1 adds 0 and facing -1 subtracts 60; it also
														// starts 30 pixels above posY.
														Effect.spawn(this.posX + (this.facing - constants[4]) * constants[31], this.posY - constants[31], this.closed, this.projectileType, this.getCurrentSprite().effectType, this.layer, this.baseX, this.attackTarget);
													} else if(isNotEqual(this.getCurrentSprite().effectType, constants[109]) && isNotEqual(this.getCurrentSprite().effectType, constants[110])) {
														if(isNotEqual(this.getCurrentSprite().effectType, constants[111]) && isNotEqual(this.getCurrentSprite().effectType, constants[112])) {
															if(isNotEqual(this.getCurrentSprite().effectType, constants[113]) && isNotEqual(this.getCurrentSprite().effectType, constants[114])) {
																if(isEqual(this.getCurrentSprite().effectType, constants[115])) {
																	Draw.effectOn(constants[134], this.attackTarget, constants[5]);
																	this.hitPending = constants[1] != 0;
																	this.attackTarget.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
																} else if(isNotEqual(this.getCurrentSprite().effectType, constants[117]) && isNotEqual(this.getCurrentSprite().effectType, constants[118])) {
																	if(isEqual(this.getCurrentSprite().effectType, constants[93])) {
																		Draw.effectAt(constants[129], this.attackTarget.x + constants[6], this.attackTarget.y, constants[4]);
																		Draw.effectAt(constants[129], this.attackTarget.x - constants[6], this.attackTarget.y, constants[4]);
																		Draw.effectOn(constants[129], this.attackTarget, constants[4]);
																		this.hitPending = constants[1] != 0;
																		this.attackTarget.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
																	} else if(isEqual(this.getCurrentSprite().effectType, constants[92])) {
																		Draw.effectAt(constants[135], this.attackTarget.x + constants[6], this.attackTarget.y, constants[4]);
																		Draw.effectAt(constants[135], this.attackTarget.x - constants[6], this.attackTarget.y, constants[4]);
																		Draw.effectOn(constants[135], this.attackTarget, constants[4]);
																		this.hitPending = constants[1] != 0;
																		this.attackTarget.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
																	} else if(isEqual(this.getCurrentSprite().effectType, constants[120])) {
																		Draw.effectAt(constants[94], this.attackTarget.x + constants[6], this.attackTarget.y, constants[4]);
																		Draw.effectAt(constants[94], this.attackTarget.x - constants[6], this.attackTarget.y, constants[4]);
																		Draw.effectOn(constants[94], this.attackTarget, constants[4]);
																		this.hitPending = constants[1] != 0;
																		this.attackTarget.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
																	} else if(isEqual(this.getCurrentSprite().effectType, constants[122])) {
																		Draw.effectAt(constants[121], this.attackTarget.x + constants[6], this.attackTarget.y, constants[4]);
																		Draw.effectAt(constants[121], this.attackTarget.x - constants[6], this.attackTarget.y, constants[4]);
																		Draw.effectOn(constants[121], this.attackTarget, constants[4]);
																		this.hitPending = constants[1] != 0;
																		this.attackTarget.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
																	} else if(isEqual(this.getCurrentSprite().effectType, constants[123])) {
																		Draw.effectAt(constants[113], this.attackTarget.x + constants[6], this.attackTarget.y, constants[4]);
																		Draw.effectAt(constants[113], this.attackTarget.x - constants[6], this.attackTarget.y, constants[4]);
																		Draw.effectOn(constants[113], this.attackTarget, constants[4]);
																		this.hitPending = constants[1] != 0;
																		this.attackTarget.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
																	} else if(isEqual(this.getCurrentSprite().effectType, constants[124])) {
																		Draw.effectAt(constants[95], this.attackTarget.x + constants[6], this.attackTarget.y, constants[4]);
																		Draw.effectAt(constants[95], this.attackTarget.x - constants[6], this.attackTarget.y, constants[4]);
																		Draw.effectOn(constants[95], this.attackTarget, constants[4]);
																		this.hitPending = constants[1] != 0;
																		this.attackTarget.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
																	} else if(isEqual(this.getCurrentSprite().effectType, constants[125])) {
																		Draw.effectAt(constants[136], this.attackTarget.x + constants[6], this.attackTarget.y, constants[4]);
																		Draw.effectAt(constants[136], this.attackTarget.x - constants[6], this.attackTarget.y, constants[4]);
																		Draw.effectOn(constants[136], this.attackTarget, constants[4]);
																		Draw.effectOn(constants[127], this.attackTarget, constants[4]);
																		this.hitPending = constants[1] != 0;
																		this.attackTarget.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
																	} else if(isEqual(this.getCurrentSprite().effectType, constants[128])) {
																		Draw.effectAt(constants[137], this.attackTarget.x + constants[6], this.attackTarget.y, constants[4]);
																		Draw.effectAt(constants[137], this.attackTarget.x - constants[6], this.attackTarget.y, constants[4]);
																		Draw.effectOn(constants[137], this.attackTarget, constants[4]);
																		Draw.effectOn(constants[78], this.attackTarget, constants[4]);
																		this.hitPending = constants[1] != 0;
																		this.attackTarget.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
																	}
																} else {
																	Draw.effectOn(constants[138], this.attackTarget, constants[4]);
																	this.hitPending = constants[1] != 0;
																	this.attackTarget.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
																}
															} else {
																// (facing - 1) * 15 is 0 for facing 1 and -30 for
																// facing -1; the spawn starts constants[21] (20)
																// above posY.
																Effect.spawn(this.posX + (this.facing - constants[4]) * constants[16], this.posY - constants[21], this.closed, this.projectileType, this.getCurrentSprite().effectType, this.layer, this.baseX, this.attackTarget);
															}
														} else {
															if(isSame(this.attackTarget, BitReader.getInstance())) {
																Entities.hitFlag = constants[4];
																Entities.hitTimer = constants[1];
															}

															Draw.effectOn(constants[139], this.attackTarget, constants[4]);
															this.hitPending = constants[1] != 0;
															this.attackTarget.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
														}
													} else {
														if(isSame(this.attackTarget, BitReader.getInstance())) {
															Entities.hitFlag = constants[4];
															Entities.hitTimer = constants[1];
														}

														Draw.effectOn(constants[140], this.attackTarget, constants[5]);
														Draw.effectAt(constants[141], this.attackTarget.x - constants[21], this.attackTarget.y, constants[5]);
														Draw.effectAt(constants[141], this.attackTarget.x + constants[21], this.attackTarget.y, constants[5]);
														this.hitPending = constants[1] != 0;
														this.attackTarget.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
													}
												} else {
													Effect.spawn(this.posX + (this.facing - constants[4]) * constants[16], this.posY - constants[21], this.closed, this.projectileType, this.getCurrentSprite().effectType, this.layer, this.baseX, this.attackTarget);
												}
											} else {
												// Spawned 5 pixels left of posX and facing * 10
												// below posY.
												Effect.spawn(this.posX - constants[6], this.posY + this.facing * constants[11], this.closed, this.secondaryProjectile, this.getCurrentSprite().effectType, this.layer, this.baseX, this.attackTarget);
											}

											// hitPending is set from constants[1] here, just as after each
											// resolved hit. The deferred hit at the top of update runs only
											// while hitPending is true.
											this.hitPending = constants[1] != 0;
										} else {
											// A non-closed mob within reach applies the hit
											// directly and draws no effect.
											this.attackTarget.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
											this.hitPending = constants[1] != 0;
										}
									} else if(!isNotEqual(this.animationId, constants[4])) {
										// Within 24 horizontally and 15 vertically the goal is
										// only flagged triggered; otherwise an Effect is spawned
										// toward it, 20 pixels higher for closed mobs.
										if(isLess(Math.abs(targetX - this.posX), constants[25]) && isLess(Math.abs(targetY - this.posY), constants[16])) {
											this.goal.triggered = constants[4] != 0;
										} else if(isNonZero(this.closed ? 1 : 0)) {
											Effect.spawn(this.posX - constants[6], this.posY + this.facing * constants[11] - constants[21], this.goal);
										} else {
											Effect.spawn(this.posX - constants[6], this.posY + this.facing * constants[11], this.goal);
										}

										this.hitPending = constants[1] != 0;
									}
								}

								// Recomputed only at the end of each approach frame, as 1 or -1.
								this.facing = isLess(this.posX, targetX) ? constants[4] : constants[54];
							} else if(isEqual(this.phase, constants[4])) {
								// The return walk zeroes driftX on arrival, which restarts the
								// thirteen-frame limit for the next attack.
								if(isNonZero(templates[this.typeIndex].kind) && isZero(this.active ? 1 : 0) && isZero(this.animated ? 1 : 0) && isZero(this.blocked ? 1 : 0)) {
									this.posX += (this.anchorX - this.posX) / constants[2];
									this.posY += (this.baseY - this.posY) / constants[2];
								}

								if(isLess(Math.abs(this.anchorX - this.posX), constants[6]) && isLess(Math.abs(this.baseY - this.posY), constants[6])) {
									this.state = constants[5];
									this.phase = constants[1];
									this.driftX = constants[1];
								}
							}
						}
					} else {
						this.updateSpecialAttack();
					}
				} else {
					// A parent or held sprite hands the whole attack to updateAttached, whatever
					// attackType is.
					this.updateAttached();
				}
			} else if(!isNotEqual(currentState, 4)) {
				// Example: id 7 waits until phase passes 40 + 7 % 5 = 42, then moves up 2 pixels
				// and starts walking in state 5.
				this.cooldown = constants[1];
				this.frame = constants[1];
				this.phase += constants[4];
				// This state's wait needs phase to pass constants[41] + id % constants[6]. The
				// entity is then lifted by constants[5] and moved to state constants[6].
				if(isGreater(this.phase, constants[41] + this.id % constants[6])) {
					this.posY -= constants[5];
					this.state = constants[6];
					this.phase = constants[1];
				}
			} else if(!isNotEqual(currentState, 5)) {
				// Closed mobs advance animIndex every fourth tick before updateWalk runs.
				try {
					if(isZero(Config.tick % constants[2]) && isNonZero(this.closed ? 1 : 0)) {
						this.animIndex += constants[4];
						// animIndex wraps once it passes the last index. A null idleFrames throws into
						// the empty catch, so updateWalk still runs.
						if(isGreater(this.animIndex, templates[this.typeIndex].idleFrames.length - constants[4])) {
							this.animIndex = constants[1];
						}
					}
				} catch (Exception e) {
					// the frame index is left unchanged
				}

				this.cooldown = constants[1];
				this.updateWalk();
			} else if(!isNotEqual(currentState, 6)) {
				// Falls with growing speed, 1, 2, 3 pixels per frame from phase 0, until posY
				// reaches baseY; it then snaps to baseY and walks in state 5.
				this.cooldown = constants[1];
				this.phase += constants[4];
				this.posY += this.phase;
				if(isAtLeast(this.posY, this.baseY)) {
					this.posY = this.baseY;
					this.phase = constants[1];
					this.state = constants[6];
				}
			} else if(!isNotEqual(currentState, 7)) {
				// Entered through reset; updateHurt counts cooldown down and picks the next state.
				this.updateHurt();
			} else if(!isNotEqual(currentState, 8)) {
				// Pins the frame only; the state is left unchanged.
				this.frame = constants[1];
			} else if(!isNotEqual(currentState, 9)) {
				// The frame follows altSeqTable; when it equals constants[4], the mob settles in
				// state constants[8].
				this.frame = this.altSeqValue(Config.tick);
				if(isEqual(this.frame, constants[4])) {
					this.state = constants[8];
				}
			}

			// Runs after the state code, so a state set above can be replaced with constants[3]
			// for a closed mob holding a target.
			this.moveToTarget();
			// The entity is removed from Entities.monsters while still inside its own update.
			// syncState below still runs for it.
			if(isNonZero(this.removeOnDeath ? 1 : 0) && isNonPositive(this.hp)) {
				Entities.monsters.removeElement(this);
			}

			// Publishes the final state of this frame in status.
			this.syncState((byte) constants[4], this.state);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}

	/**
	 * Fills the 175-entry pool that every other member reads by index. Entries 1 to 53 hold small
	 * integers used as indexes, sizes and steps (entry 1 is 0, entry 4 is 1, entry 5 is 2, entry 3
	 * is 3, entry 2 is 4); entries from 55 up are compared with typeIndex or effectType, or passed
	 * on as effect, icon, sound and colour values.
	 */
	private static void initConstants() {
		constants = new int[175];
		constants[0] = 53;
		constants[1] = 0;
		constants[2] = 4;
		constants[3] = 3;
		constants[4] = 1;
		constants[5] = 2;
		constants[6] = 5;
		constants[7] = 6;
		constants[8] = 8;
		constants[9] = 7;
		constants[10] = 9;
		constants[11] = 10;
		constants[12] = 11;
		constants[13] = 12;
		constants[14] = 13;
		constants[15] = 14;
		constants[16] = 15;
		constants[17] = 16;
		constants[18] = 17;
		constants[19] = 18;
		constants[20] = 19;
		constants[21] = 20;
		constants[22] = 21;
		constants[23] = 22;
		constants[24] = 23;
		constants[25] = 24;
		constants[26] = 25;
		constants[27] = 26;
		constants[28] = 27;
		constants[29] = 28;
		constants[30] = 29;
		constants[31] = 30;
		constants[32] = 31;
		constants[33] = 32;
		constants[34] = 33;
		constants[35] = 34;
		constants[36] = 35;
		constants[37] = 36;
		constants[38] = 37;
		constants[39] = 38;
		constants[40] = 39;
		constants[41] = 40;
		constants[42] = 41;
		constants[43] = 42;
		constants[44] = 43;
		constants[45] = 44;
		constants[46] = 45;
		constants[47] = 46;
		constants[48] = 47;
		constants[49] = 48;
		constants[50] = 49;
		constants[51] = 50;
		constants[52] = 51;
		constants[53] = 52;
		constants[54] = -1;
		constants[55] = 168;
		constants[56] = 179;
		constants[57] = 175;
		constants[58] = 177;
		constants[59] = 202;
		constants[60] = 100;
		constants[61] = 2000;
		constants[62] = 3500;
		constants[63] = 98;
		constants[64] = 99;
		constants[65] = 72;
		constants[66] = 209;
		constants[67] = 210;
		constants[68] = 176;
		constants[69] = 180;
		constants[70] = 191;
		constants[71] = 178;
		constants[72] = 181;
		constants[73] = 183;
		constants[74] = 185;
		constants[75] = 188;
		constants[76] = 192;
		constants[77] = 194;
		constants[78] = 173;
		constants[79] = 184;
		constants[80] = 170;
		constants[81] = 195;
		constants[82] = 196;
		constants[83] = 197;
		constants[84] = 186;
		constants[85] = 189;
		constants[86] = 190;
		constants[87] = 187;
		constants[88] = 193;
		constants[89] = 174;
		constants[90] = -4;
		constants[91] = 101;
		constants[92] = 166;
		constants[93] = 167;
		constants[94] = 142;
		constants[95] = 108;
		constants[96] = 114;
		constants[97] = 79;
		constants[98] = 115;
		constants[99] = 81;
		constants[100] = 116;
		constants[101] = 86;
		constants[102] = 88;
		constants[103] = 87;
		constants[104] = 138;
		constants[105] = 89;
		constants[106] = 90;
		constants[107] = 139;
		constants[108] = 91;
		constants[109] = 140;
		constants[110] = 161;
		constants[111] = 141;
		constants[112] = 162;
		constants[113] = 144;
		constants[114] = 163;
		constants[115] = 160;
		constants[116] = 123;
		constants[117] = 164;
		constants[118] = 165;
		constants[119] = 125;
		constants[120] = 198;
		constants[121] = 143;
		constants[122] = 199;
		constants[123] = 200;
		constants[124] = 201;
		constants[125] = 203;
		constants[126] = 159;
		constants[127] = 156;
		constants[128] = 204;
		constants[129] = 112;
		constants[130] = 109;
		constants[131] = 122;
		constants[132] = 84;
		constants[133] = 83;
		constants[134] = 124;
		constants[135] = 92;
		constants[136] = 149;
		constants[137] = 153;
		constants[138] = 126;
		constants[139] = 121;
		constants[140] = 110;
		constants[141] = 104;
		constants[142] = 169;
		constants[143] = 171;
		constants[144] = 172;
		constants[145] = 182;
		constants[146] = -5;
		constants[147] = 236;
		constants[148] = 205;
		constants[149] = 206;
		constants[150] = 207;
		constants[151] = 208;
		constants[152] = 219;
		constants[153] = 457;
		constants[154] = 458;
		constants[155] = 459;
		constants[156] = 16777215;
		constants[157] = 988;
		constants[158] = 494;
		constants[159] = 1082;
		constants[160] = 1084;
		constants[161] = 290;
		constants[162] = 1000;
		constants[163] = 999;
		constants[164] = 998;
		constants[165] = 1013;
		constants[166] = 1014;
		constants[167] = 1015;
		constants[168] = 1016;
		constants[169] = 16711680;
		constants[170] = 33023;
		constants[171] = 7443811;
		constants[172] = 59;
		constants[173] = 103;
		constants[174] = 105;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	// Phase 0: play the attack animation while following the target; phase 1: return to the anchor.
	private void updateSpecialAttack() {
		// update reaches this only in state constants[3] with a non-negative attackType and no
		// parent or held sprite; attackTarget must be non-null, or the outer catch in update ends
		// the frame.
		if (isZero(this.phase)) {
			int targetX = this.attackTarget.x;
			int targetY = this.attackTarget.y;
			// The row is the one set by setParams.
			this.animationId = this.animIndex;
			int facing;
			if (isAtLeast(this.posX, targetX)) {
				facing = constants[1];
			} else {
				facing = constants[4];
			}
			// directionX receives 0 or 1 here, unlike the 1 or -1 values updateWalk uses; drawMob
			// picks the mirrored transform only for 0, that is, when the target is at or to the
			// left of posX.
			this.directionX = facing;
			if (isNonZero(this.closed ? 1 : 0)) {
				this.attackStep += constants[4];
				if (isAtLeast(this.attackStep, templates[this.typeIndex].attackFrames[this.animationId].length)) {
					this.attackStep = constants[1];
					this.state = constants[5];
					this.parent = null;
					this.heldSprite = null;
					this.phase = constants[1];
					this.cursor = constants[1];
				}
				// Fires on the last index of the row. Example: a row of 5 fires at step 4, and the
				// next call wraps to 0 and ends the attack in state constants[5].
				if (isEqual(this.attackStep, templates[this.typeIndex].attackFrames[this.animationId].length - constants[4])) {
					if (isZero(this.attackType)) {
						int sign;
						// directionX 0 becomes sign constants[54] and any other value becomes
						// constants[4]; effectId is passed as given, with no replacement for
						// constants[54].
						if (isZero(this.directionX)) {
							sign = constants[54];
						} else {
							sign = constants[4];
						}
						Draw.effectAt(this.effectId, targetX, targetY, constants[4], (byte) sign);
					} else if (isEqual(this.attackType, constants[4]) && isGreater(this.effectId, constants[54])) {
						int sign;
						if (isZero(this.directionX)) {
							sign = constants[54];
						} else {
							sign = constants[4];
						}
						Spawner.spawn(this.effectId, targetX, targetY, (byte) constants[4], (short) constants[54], sign);
					}
				}
				this.frame = templates[this.typeIndex].attackFrames[this.animIndex][this.attackStep];
			} else {
				// Non-closed mobs draw the effect on every phase-0 call and leave phase 0 only
				// through the range tests below.
				int sign;
				if (isZero(this.directionX)) {
					sign = constants[54];
				} else {
					sign = constants[4];
				}
				Draw.effectAt(this.effectId, targetX, targetY, constants[4], (byte) sign);
			}
			if (isNonZero(templates[this.typeIndex].kind) && isZero(this.active ? 1 : 0) && isNonZero(this.animated ? 1 : 0) && isNonZero(this.blocked ? 1 : 0)) {
				this.posX += (targetX - this.posX) / constants[3];
			}
			if (isGreater(this.posX, this.anchorX + templates[this.typeIndex].range)) {
				this.phase = constants[4];
			}
			if (isLess(this.posX, this.anchorX - templates[this.typeIndex].range)) {
				this.phase = constants[4];
			}
		} else if (isEqual(this.phase, constants[4])) {
			if (isNonZero(templates[this.typeIndex].kind) && isZero(this.active ? 1 : 0) && isZero(this.animated ? 1 : 0) && isZero(this.blocked ? 1 : 0)) {
				this.posX += (this.anchorX - this.posX) / constants[2];
				this.posY += (this.baseY - this.posY) / constants[2];
			}
			if (isLess(Math.abs(this.anchorX - this.posX), constants[6]) && isLess(Math.abs(this.baseY - this.posY), constants[6])) {
				this.state = constants[5];
				this.attackStep = constants[1];
				this.phase = constants[1];
				this.cursor = constants[1];
			}
		}
	}

	/**
	 * Scans Entities.monsters from the highest index down and returns the first mob whose id
	 * matches, so with duplicate ids the one at the highest index wins. Null entries are skipped,
	 * null is returned when none matches, and every element is cast to CodeTables.
	 */
	public static CodeTables findById(int id) {
		for (int size = Entities.monsters.size() - constants[4]; !isNegative(size); size--) {
			CodeTables mob = (CodeTables) Entities.monsters.elementAt(size);
			if (isNotNull(mob) && isEqual(mob.id, id)) {
				return mob;
			}
		}
		return null;
	}

	/**
	 * attackType selects what updateSpecialAttack spawns on the last frame: 0 an effect, 1 a projectile.
	 */
	public final void setParams(short effectId, byte animIndex, byte attackType) {
		// update also uses attackType: negative values run the inline attack in state constants[3]
		// and non-negative ones run updateSpecialAttack; moveToTarget and updateAttached make the
		// same effect-or-spawn choice.
		this.effectId = effectId;
		this.animIndex = animIndex;
		this.attackType = attackType;
	}

	private static boolean isSame(Object obj, Object obj2) {
		return obj == obj2;
	}

	/**
	 * Runs on each frame of state 7. It picks a hurt frame by the template's alive value and
	 * counts cooldown down; reset starts it at constants[2], so the fourth call ends the hurt
	 * state.
	 */
	private void updateHurt() {
		int baseFrame;
		// The choice by closed is a default; the chain below replaces it for every alive value it
		// lists.
		if (isNonZero(this.closed ? 1 : 0)) {
			if (isEqual(getCurrentSprite().alive, constants[128])) {
				baseFrame = constants[10];
			} else if (isEqual(getCurrentSprite().alive, constants[125])) {
				baseFrame = constants[10];
			} else if (isEqual(getCurrentSprite().alive, constants[107])) {
				baseFrame = constants[2];
			} else if (isEqual(getCurrentSprite().alive, constants[115])) {
				baseFrame = constants[13];
			} else {
				baseFrame = constants[11];
			}
		} else {
			baseFrame = constants[5];
		}
		this.frame = baseFrame;
		if (isNotEqual(getCurrentSprite().alive, constants[66])
				&& isNotEqual(getCurrentSprite().alive, constants[67])) {
			if (isEqual(getCurrentSprite().alive, constants[111])) {
				this.frame = constants[14];
			} else if (isNotEqual(getCurrentSprite().alive, constants[142])
					&& isNotEqual(getCurrentSprite().alive, constants[80])
					&& isNotEqual(getCurrentSprite().alive, constants[143])
					&& isNotEqual(getCurrentSprite().alive, constants[144])
					&& isNotEqual(getCurrentSprite().alive, constants[145])) {
				if (isNotEqual(getCurrentSprite().alive, constants[55])
						&& isNotEqual(getCurrentSprite().alive, constants[68])
						&& isNotEqual(getCurrentSprite().alive, constants[58])
						&& isNotEqual(getCurrentSprite().alive, constants[56])
						&& isNotEqual(getCurrentSprite().alive, constants[69])) {
					if (isNotEqual(getCurrentSprite().alive, constants[78])
							&& isNotEqual(getCurrentSprite().alive, constants[79])) {
						if (isNotEqual(getCurrentSprite().alive, constants[72])
								&& isNotEqual(getCurrentSprite().alive,
										constants[71])
								&& isNotEqual(getCurrentSprite().alive,
										constants[74])
								&& isNotEqual(getCurrentSprite().alive,
										constants[59])) {
							if (isEqual(getCurrentSprite().alive, constants[89])) {
								this.frame = constants[11];
							} else if (isEqual(getCurrentSprite().alive,
									constants[73])) {
								this.frame = constants[6];
							} else if (isEqual(getCurrentSprite().alive,
									constants[57])) {
								this.frame = constants[8];
							}
						} else {
							this.frame = constants[2];
						}
					} else {
						this.frame = constants[7];
					}
				} else {
					this.frame = constants[9];
				}
			} else {
				this.frame = constants[3];
			}
		} else {
			this.frame = constants[3];
		}
		this.cooldown -= constants[4];
		if (isPositive(this.cooldown)) {
			if (isNonZero(templates[this.typeIndex].kind)
					&& isGreater(this.posX, this.anchorX
							- templates[this.typeIndex].range)) {
				templates[this.typeIndex].getClass();
			}
		} else {
			// Once cooldown is no longer positive, an attached path with attacking set, or an hp
			// of exactly 0, starts the state-1 arc with phase constants[146] (-5); anything else
			// resumes walking.
			if (isNotNull(this.primaryPath)
					&& !isZero(this.attacking ? 1 : 0)
					|| !isNonZero(this.hp)) {
				this.state = constants[4];
				// With no path the cursor points opposite to facing, as in startDying.
				this.cursor = isNotNull(this.primaryPath) ? this.primaryPath.facing << constants[3] : (-this.facing) << constants[5];
				this.phase = constants[146];
				this.cooldown2 = constants[1];
			} else {
				this.state = constants[6];
				if (isNotNull(this.primaryPath)) {
					// directionX points away from the path's facing.
					this.directionX = -this.primaryPath.facing;
					if (isLess(
							MathUtil.sign(this.posX - this.primaryPath.x),
							constants[25])) {
						this.state = constants[5];
					}
				}
				// Zeroes cooldown2, cursor and phase in one chained assignment.
				this.cooldown2 = this.cursor = this.phase = constants[1];
				this.cooldown = constants[1];
			}
			// The path is dropped on both exits, so each attached path affects only one hurt
			// sequence.
			this.primaryPath = null;
		}
	}

	private static boolean isPositive(int a) {
		return a > 0;
	}

	// Integer square root of the squared distance, by Newton's method.
	public static int distance(int x1, int y1, int x2, int y2) {
		// Example: points (0, 0) and (3, 4) give 25; guesses run 13, 6 and then 5, and the loop
		// stops because the last change is 1. The squares are int, so coordinate differences above
		// 46340 overflow.
		int dx = x1 - x2;
		int dy = y1 - y2;
		int dist2 = dx * dx + dy * dy;
		if (isNonPositive(dist2))
			return constants[1];
		int prevGuess;
		int guess = (dist2 + constants[4]) / constants[5];
		do {
			prevGuess = guess;
			guess = guess / constants[5] + dist2 / (guess * constants[5]);
		} while (!isAtMost(Math.abs(prevGuess - guess), constants[4]));
		return guess;
	}

	private static boolean isNegative(int a) {
		return a < 0;
	}

	/**
	 * Draws the parts of the current frame whose topLayer is zero, at x and y, always with
	 * transform constants[5] and a mirrored offset, regardless of directionX. Example: offset 5
	 * and width 10 at x 100 place the part at 85. The source region is clamped to the first sheet
	 * image, and errors are printed and end only this call.
	 */
	public final void paintBottomParts(Canvas canvas, int x, int y) {
		try {
			FrameData spriteFrame = getCurrentSprite().frames[this.frame];
			// Only parts whose topLayer is zero are drawn here. paintTopParts draws the rest, so
			// the two calls together cover every part of the frame.
			for (int i = constants[1]; !isAtLeast(i, spriteFrame.offsetX.length); i++)
				if (isZero(spriteFrame.topLayer[i])) {
					Cell sprite = getCurrentSprite();
					byte partIndex = spriteFrame.partIds[i];
					Part part = sprite.parts[partIndex];
					int pieceX = part.x;
					int pieceY = part.y;
					int pieceW = part.width;
					int pieceH = part.height;
					short pieceDx = spriteFrame.offsetX[i];
					short pieceDy = spriteFrame.offsetY[i];
					if (isGreater(pieceX,
							getCurrentSprite().images[constants[1]].getWidth())) {
						pieceX = constants[1];
					}
					if (isGreater(pieceY, getCurrentSprite().images[constants[1]]
							.getHeight())) {
						pieceY = constants[1];
					}
					if (isGreater(pieceX + pieceW,
							getCurrentSprite().images[constants[1]].getWidth())) {
						pieceW = getCurrentSprite().images[constants[1]]
								.getWidth() - pieceX;
					}
					if (isGreater(pieceY + pieceH,
							getCurrentSprite().images[constants[1]]
									.getHeight())) {
						pieceH = getCurrentSprite().images[constants[1]]
								.getHeight() - pieceY;
					}
					canvas.drawRegion(
							getCurrentSprite().images[constants[1]], pieceX,
							pieceY, pieceW, pieceH, constants[5], x
									+ -(pieceDx + pieceW), y + pieceDy,
							constants[1]);
				}
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println("Err DataSkillEff  " + "paintBottomEff:" + this.typeIndex);
		}
	}

	/**
	 * Counterpart of paintBottomParts for parts whose topLayer is non-zero, with the same fixed
	 * transform and mirrored placement. On even ticks it may change frame before drawing, so parts
	 * drawn earlier in the same drawMob call belong to the old frame. If the template has no
	 * sequence, the even-tick advance throws and that call draws nothing.
	 */
	public final void paintTopParts(Canvas canvas, int x, int y) {
		try {
			// Advances the animation from inside paint, once every constants[5] ticks and never
			// while state equals constants[3]. sequenceIndex wraps to constants[1] after the last
			// sequence entry.
			if (isZero(Config.tick % constants[5])
					&& isNotEqual(this.state, constants[3])) {
				this.sequenceIndex += constants[4];
				if (isGreater(this.sequenceIndex, getCurrentSprite().sequence.length
						- constants[4])) {
					this.sequenceIndex = constants[1];
				}
				this.frame = getCurrentSprite().sequence[this.sequenceIndex];
			}
			FrameData spriteFrame = getCurrentSprite().frames[this.frame];
			for (int i = constants[1]; !isAtLeast(i, spriteFrame.offsetX.length); i++)
				if (isNonZero(spriteFrame.topLayer[i])) {
					Cell sprite = getCurrentSprite();
					byte partIndex = spriteFrame.partIds[i];
					Part part = sprite.parts[partIndex];
					int pieceX = part.x;
					int pieceY = part.y;
					int pieceW = part.width;
					int pieceH = part.height;
					short pieceDx = spriteFrame.offsetX[i];
					short pieceDy = spriteFrame.offsetY[i];
					if (isGreater(pieceX,
							getCurrentSprite().images[constants[1]].getWidth())) {
						pieceX = constants[1];
					}
					if (isGreater(pieceY, getCurrentSprite().images[constants[1]]
							.getHeight())) {
						pieceY = constants[1];
					}
					if (isGreater(pieceX + pieceW,
							getCurrentSprite().images[constants[1]].getWidth())) {
						pieceW = getCurrentSprite().images[constants[1]]
								.getWidth() - pieceX;
					}
					if (isGreater(pieceY + pieceH,
							getCurrentSprite().images[constants[1]]
									.getHeight())) {
						pieceH = getCurrentSprite().images[constants[1]]
								.getHeight() - pieceY;
					}
					canvas.drawRegion(
							getCurrentSprite().images[constants[1]], pieceX,
							pieceY, pieceW, pieceH, constants[5], x
									+ -(pieceDx + pieceW), y + pieceDy,
							constants[1]);
				}
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println("Err paintTopMobNew:" + this.typeIndex);
		}
	}

	/**
	 * The parent is chased by moveToTarget and used as the target by updateAttached; both clear it
	 * once the effect fires or the attack row ends.
	 */
	public final void setParent(CodeTables p) {
		this.parent = p;
	}

	/**
	 * Returns the phaseTable entry at tick modulo the row's length. The row typeIndex minus
	 * constants[55] is fetched before the type test, so typeIndex must fall within the table's
	 * constants[0] rows even for the six excluded types, which return constants[1]. A negative
	 * tick gives a negative column and throws.
	 */
	private int lookupPhase(int tick) {
		int column = tick % phaseTable[this.typeIndex
				- constants[55]].length;
		int result;
		if (isNotEqual(this.typeIndex, constants[120])
				&& isNotEqual(this.typeIndex, constants[122])
				&& isNotEqual(this.typeIndex, constants[123])
				&& isNotEqual(this.typeIndex, constants[124])
				&& isNotEqual(this.typeIndex, constants[125])
				&& isNotEqual(this.typeIndex, constants[128])) {
			result = phaseTable[this.typeIndex - constants[55]][column];
		} else {
			result = constants[1];
		}
		return result;
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	/**
	 * Moves a state-5 mob by template kind: kind 0 stands, kinds 1 to 3 patrol horizontally within
	 * anchorX plus or minus range, kind 4 patrols on both axes (or follows the chaseTarget rules
	 * from constants[147] up), and kind 5 patrols on both axes and may switch to state
	 * constants[2] while Camera.isVisible reports it. Each branch also picks the frame. A paused
	 * game, or the animated, active or blocked flags, stop it early.
	 */
	private void updateWalk() {
		// Any exception below prints its trace and ends the update, and fields already changed on
		// this call keep their new values.
		try {
			if (isNonZero(GameState.paused ? 1 : 0))
				return;
			// The method carries on after starting the state-1 arc, so a walking step can still
			// follow in the same call.
			if (isNonZero(this.attacking ? 1 : 0)) {
				this.state = constants[4];
				// With no path the cursor points opposite to facing, as in startDying.
				this.cursor = isNotNull(this.primaryPath) ? this.primaryPath.facing << constants[3] : (-this.facing) << constants[5];
				this.phase = constants[146];
				this.cooldown2 = constants[1];
			}
			if (isNonZero(this.animated ? 1 : 0))
				return;
			if (!isZero(this.active ? 1 : 0)
					|| isNonZero(this.blocked ? 1 : 0)) {
				this.frame = constants[1];
				return;
			}
			byte aiType = templates[this.typeIndex].kind;
			// Kind 0 only stands; type constants[68] moves to state constants[10] (9), which plays
			// its altSeqTable row.
			if (!isNotEqual(aiType, 0)) {
				if (isEqual(this.typeIndex, constants[68])) {
					this.state = constants[10];
				}
				this.frame = constants[1];
				return;
			}
			if (!isNotEqual(aiType, 1)
					|| !isNotEqual(aiType, 2)
					|| !isNotEqual(aiType, 3)) {
				byte step = templates[this.typeIndex].speed;
				// Speed 1 skips odd ticks and so moves one pixel every other tick; speeds above 2
				// add id % 2; any other non-zero speed loses one on odd ticks. Example: speed 2
				// moves 2, 1, 2, 1 on ticks 0 to 3, and speed 3 with id 5 moves 4 every tick.
				if (isEqual(step, constants[4])) {
					if (isEqual(Config.tick % constants[5], constants[4]))
						return;
				} else if (isGreater(step, constants[5])) {
					// Adds jitter from id. Java's % keeps the sign of id, so a negative
					// id lowers the step.
					step += this.id % constants[5];
				} else if (isEqual(Config.tick % constants[5], constants[4])
						&& isNonZero(templates[this.typeIndex].speed)) {
					step -= constants[4];
				}
				// directionX is reset at each edge of the band anchorX ± range, which keeps
				// posX moving within it.
				this.posX += step * this.directionX;
				// A random draw between constants[1] and range that equals range / 3 switches to
				// idle and stamps baseTime for the idle wait; for a range below 3 the value to
				// match is 0.
				if (isEqual(MathUtil.randomRange(constants[1],
						templates[this.typeIndex].range),
						templates[this.typeIndex].range / constants[3])) {
					this.state = constants[5];
					this.baseTime = System.currentTimeMillis();
				}
				if (isGreater(this.posX, this.anchorX
						+ templates[this.typeIndex].range)) {
					this.directionX = constants[54];
					// Types constants[55] and constants[58] switch to state 9 at either edge
					// instead of turning and walking on.
					if (!isNotEqual(this.typeIndex, constants[55])
							|| isEqual(this.typeIndex, constants[58])) {
						this.state = constants[10];
						this.phase = constants[1];
					}
				} else if (isLess(this.posX, this.anchorX
						- templates[this.typeIndex].range)) {
					this.directionX = constants[4];
					if (!isNotEqual(this.typeIndex, constants[55])
							|| isEqual(this.typeIndex, constants[58])) {
						this.state = constants[10];
						this.phase = constants[1];
					}
				}
				if (isZero(this.closed ? 1 : 0)) {
					if (isLess(this.typeIndex, constants[55])) {
						this.frame = isGreater(Config.tick % constants[2],
								constants[4]) ? constants[1] : constants[4];
					} else {
						this.frame = lookupPhase(Config.tick);
					}
				} else {
					this.frame = templates[this.typeIndex].sequence[this.slot];
				}
			} else if (!isNotEqual(aiType, 4)) {
				// Vertical steps happen only when tick % 10 is above 2, seven ticks in ten. They
				// are skipped for the four bobbing types; every other type has bobStep held at
				// constants[54], so drawMob adds no bob offset to it.
				if (isLess(this.typeIndex, constants[147])) {
					byte step = (byte) (templates[this.typeIndex].speed
							+ this.id % constants[5]);
					this.posX += step * this.directionX;
					if (isGreater(Config.tick % constants[11], constants[5])) {
						if (isNotEqual(this.typeIndex, constants[148])
								&& isNotEqual(this.typeIndex, constants[149])
								&& isNotEqual(this.typeIndex, constants[150])
								&& isNotEqual(this.typeIndex, constants[151])) {
							this.bobStep = (byte) constants[54];
							this.posY += step * this.directionY;
						}
					}
					if (isGreater(this.posX, this.anchorX
							+ templates[this.typeIndex].range)) {
						this.directionX = constants[54];
						if (!isNotEqual(this.typeIndex, constants[56])
								|| isEqual(this.typeIndex, constants[57])) {
							this.state = constants[10];
						}
						// phase is zeroed at either edge, including for types that keep walking.
						this.phase = constants[1];
					} else if (isLess(this.posX, this.anchorX
							- templates[this.typeIndex].range)) {
						this.directionX = constants[4];
						if (!isNotEqual(this.typeIndex, constants[56])
								|| isEqual(this.typeIndex, constants[57])) {
							this.state = constants[10];
						}
						this.phase = constants[1];
					}
					// directionY is the vertical direction multiplier. It is reset at baseY +
					// constants[25] and at a lower bound that shifts with tick % constants[11].
					if (isGreater(this.posY, this.baseY + constants[25])) {
						// Example: at tick 27 the lower bound is baseY - (20 + 7) = baseY - 27;
						// the upper bound is always baseY + 24.
						this.directionY = constants[54];
					} else if (isLess(this.posY, this.baseY
							- (constants[21] + Config.tick % constants[11]))) {
						this.directionY = constants[4];
					}
					if (isNonZero(this.closed ? 1 : 0)) {
						this.frame = templates[this.typeIndex].sequence[this.slot];
					} else {
						if (isLess(this.typeIndex, constants[55])) {
							this.frame = isGreater(Config.tick % constants[2],
									constants[4]) ? constants[1]
									: constants[4];
						} else {
							this.frame = lookupPhase(Config.tick);
						}
					}
				} else if (isNotNull(this.chaseTarget)) {
					// Chase mode follows chaseTarget instead of patrolling.
					byte speedX = templates[this.typeIndex].speed;
					byte speedY = templates[this.typeIndex].speed;
					// Against a target not in state constants[4] or constants[7], a mob farther
					// away than range gets 2 added to its horizontal speed only.
					if (isNotEqual(this.chaseTarget.state, constants[4])
							&& isNotEqual(this.chaseTarget.state, constants[7])
							&& isGreater(
									distance(this.posX, this.posY,
											this.chaseTarget.x, this.chaseTarget.y),
									templates[this.typeIndex].range)) {
						speedX = (byte) (templates[this.typeIndex].speed
								+ constants[5]);
					}
					// Example: speed 3, id 4 and a distant target give stepX 5 and stepY 3.
					byte stepX = (byte) (speedX + this.id % constants[5]);
					byte stepY = (byte) (speedY + this.id % constants[5]);
					if (isNotEqual(this.chaseTarget.state, constants[4])
							&& isNotEqual(this.chaseTarget.state, constants[7])) {
						// directionX is never turned toward chaseTarget here; the target only
						// decides the speed and whether the range edges flip the direction.
						this.pastLeftEdge = constants[1] != 0;
						this.pastRightEdge = constants[1] != 0;
						// With the target in any other state, past either edge the direction flips
						// inward, phase is zeroed, and types constants[56] and constants[57]
						// switch to state 9.
						if (isAtMost(this.posX, this.anchorX
								+ templates[this.typeIndex].range)) {
							if (isLess(this.posX, this.anchorX
									- templates[this.typeIndex].range)) {
								this.directionX = constants[4];
								if (!isNotEqual(this.typeIndex, constants[56])
										|| isEqual(this.typeIndex,
												constants[57])) {
									this.state = constants[10];
								}
								this.phase = constants[1];
							}
						} else {
							this.directionX = constants[54];
							if (!isNotEqual(this.typeIndex, constants[56])
									|| isEqual(this.typeIndex, constants[57])) {
								this.state = constants[10];
							}
							this.phase = constants[1];
						}
					} else {
						// While the target is in state constants[4] or constants[7], leaving the
						// range sets one of pastLeftEdge or pastRightEdge. That flag keeps forcing
						// directionX on later calls until the target leaves those states and
						// both flags are cleared.
						if (isAtLeast(
								this.posX - this.anchorX,
								templates[this.typeIndex].range)) {
							this.pastRightEdge = constants[4] != 0;
							this.pastLeftEdge = constants[1] != 0;
						} else if (isAtLeast(this.anchorX - this.posX,
								templates[this.typeIndex].range)) {
							this.pastLeftEdge = constants[4] != 0;
							this.pastRightEdge = constants[1] != 0;
						}
					}
					// The flags override directionX on every call while set, so a mob outside the
					// band keeps heading back toward it.
					if (isNonZero(this.pastRightEdge ? 1 : 0)) {
						this.directionX = constants[54];
					}
					if (isNonZero(this.pastLeftEdge ? 1 : 0)) {
						this.directionX = constants[4];
					}
					this.posX += stepX * this.directionX;
					if (isGreater(Config.tick % constants[11], constants[5])) {
						if (isNotEqual(this.typeIndex, constants[148])
								&& isNotEqual(this.typeIndex, constants[149])
								&& isNotEqual(this.typeIndex, constants[150])
								&& isNotEqual(this.typeIndex, constants[151])) {
							this.bobStep = (byte) constants[54];
							this.posY += stepY * this.directionY;
						}
					}
					if (isGreater(this.posY, this.baseY + constants[25])) {
						this.directionY = constants[54];
					} else if (isLess(this.posY, this.baseY
							- (constants[21] + Config.tick % constants[11]))) {
						this.directionY = constants[4];
					}
					// Closed mobs keep their current frame in chase mode; only non-closed ones get
					// a new frame here.
					if (isZero(this.closed ? 1 : 0)) {
						if (isLess(this.typeIndex, constants[55])) {
							this.frame = isGreater(Config.tick % constants[2],
									constants[4]) ? constants[1]
									: constants[4];
						} else {
							this.frame = lookupPhase(Config.tick);
						}
					}
				}
			} else if (!isNotEqual(aiType, 5)) {
				byte step = (byte) (templates[this.typeIndex].speed
						+ this.id % constants[5]);
				this.posX += step * this.directionX;
				// (tick + id) % 2 makes the vertical step alternate by one from tick to tick.
				// Example: speed 2 and id 0 give 2 on even ticks and 3 on odd ones.
				byte stepY = (byte) (step + (Config.tick + this.id)
						% constants[5]);
				if (isGreater(Config.tick % constants[11], constants[5])) {
					this.posY += stepY * this.directionY;
				}
				if (isGreater(this.posX, this.anchorX
						+ templates[this.typeIndex].range)) {
					this.directionX = constants[54];
					// At the edges, types other than constants[56] and constants[57] go idle
					// (state constants[5]); those two switch to state 9.
					if (isNotEqual(this.typeIndex, constants[56])
							&& isNotEqual(this.typeIndex, constants[57])) {
						this.state = constants[5];
					} else {
						this.state = constants[10];
					}
					this.phase = constants[1];
				} else if (isLess(this.posX, this.anchorX
						- templates[this.typeIndex].range)) {
					this.directionX = constants[4];
					if (isNotEqual(this.typeIndex, constants[56])
							&& isNotEqual(this.typeIndex, constants[57])) {
						this.state = constants[5];
					} else {
						this.state = constants[10];
					}
					this.phase = constants[1];
				}
				if (isGreater(this.posY, this.baseY + constants[25])) {
					this.directionY = constants[54];
				} else if (isLess(this.posY, this.baseY
						- (constants[21] + Config.tick % constants[11]))) {
					this.directionY = constants[4];
				}
				// While the camera reports the mob visible, directionY is forced to
				// constants[54]. On ticks past constants[6] in the constants[11] cycle, posY is
				// also clamped and state set to constants[2].
				if (isNonZero(Camera.isVisible(this.posX, this.posY,
						constants[5]) ? 1 : 0)) {
					// With constants[11] equal to 10 and constants[6] equal to 5, remainders 6 to
					// 9 clamp posY and switch to state 4, whose wait then lifts the mob by 2 and
					// returns it to state 5.
					if (isGreater(Config.tick % constants[11], constants[6])) {
						this.posY = Camera.clamp(this.posY);
						this.state = constants[2];
						this.phase = constants[1];
					}
					this.directionY = constants[54];
				}
				if (!isZero(this.closed ? 1 : 0)) {
					this.frame = templates[this.typeIndex].sequence[this.slot];
				} else {
					// For low types, remainders 0 and 1 of tick % 4 show frame constants[4], and 2
					// and 3 show frame constants[3].
					if (isLess(this.typeIndex, constants[55])) {
						this.frame = isGreater(Config.tick % constants[2],
								constants[4]) ? constants[3] : constants[4];
					} else {
						this.frame = lookupPhase(Config.tick);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static boolean isNotEqual(final int left, final int right) {
		return left != right;
	}

	// Maps a running counter onto the animation frame sequence of this object's type.
	private int mapFrameIndex(final int index) {
		// A negative index gives a negative step that matches no branch, so it falls through to
		// the final return, as does any type not listed here.
		final int step = index % CodeTables.constants[6];
		// Example: type constants[89] with index 13 has step 3 and returns constants[8], 8; type
		// constants[71] has no case for step 4, so index 9 returns constants[1].
		if (isEqual(this.typeIndex, CodeTables.constants[71])) {
			if (isEqual(step, 0)) {
				return CodeTables.constants[6];
			}
			if (isEqual(step, 1)) {
				return CodeTables.constants[7];
			}
			if (isEqual(step, 2)) {
				return CodeTables.constants[9];
			}
			if (isEqual(step, 3)) {
				return CodeTables.constants[8];
			}
		}
		else if (isEqual(this.typeIndex, CodeTables.constants[55])) {
			if (isEqual(step, 0)) {
				return CodeTables.constants[4];
			}
			if (isEqual(step, 1)) {
				return CodeTables.constants[5];
			}
			if (isEqual(step, 2)) {
				return CodeTables.constants[3];
			}
			if (isEqual(step, 3)) {
				return CodeTables.constants[2];
			}
			if (isEqual(step, 4)) {
				return CodeTables.constants[6];
			}
		}
		else if (isEqual(this.typeIndex, CodeTables.constants[56])) {
			if (isEqual(step, 0)) {
				return CodeTables.constants[1];
			}
			if (isEqual(step, 1)) {
				return CodeTables.constants[5];
			}
			if (isEqual(step, 2)) {
				return CodeTables.constants[3];
			}
			if (isEqual(step, 3)) {
				return CodeTables.constants[2];
			}
			if (isEqual(step, 4)) {
				return CodeTables.constants[6];
			}
		}
		else if (isEqual(this.typeIndex, CodeTables.constants[57])) {
			if (isEqual(step, 0)) {
				return CodeTables.constants[1];
			}
			if (isEqual(step, 1)) {
				return CodeTables.constants[5];
			}
			if (isEqual(step, 2)) {
				return CodeTables.constants[3];
			}
			if (isEqual(step, 3)) {
				return CodeTables.constants[2];
			}
			if (isEqual(step, 4)) {
				return CodeTables.constants[6];
			}
		}
		else if (isEqual(this.typeIndex, CodeTables.constants[68])) {
			if (isEqual(step, 0)) {
				return CodeTables.constants[5];
			}
			if (isEqual(step, 1)) {
				return CodeTables.constants[3];
			}
			if (isEqual(step, 2)) {
				return CodeTables.constants[2];
			}
			if (isEqual(step, 3)) {
				return CodeTables.constants[6];
			}
			if (isEqual(step, 4)) {
				return CodeTables.constants[7];
			}
		}
		else if (isEqual(this.typeIndex, CodeTables.constants[58])) {
			if (isEqual(step, 0)) {
				return CodeTables.constants[4];
			}
			if (isEqual(step, 1)) {
				return CodeTables.constants[5];
			}
			if (isEqual(step, 2)) {
				return CodeTables.constants[3];
			}
			if (isEqual(step, 3)) {
				return CodeTables.constants[2];
			}
			if (isEqual(step, 4)) {
				return CodeTables.constants[6];
			}
		}
		else if (isEqual(this.typeIndex, CodeTables.constants[89])) {
			if (isEqual(step, 0)) {
				return CodeTables.constants[6];
			}
			if (isEqual(step, 1)) {
				return CodeTables.constants[7];
			}
			if (isEqual(step, 2)) {
				return CodeTables.constants[9];
			}
			if (isEqual(step, 3)) {
				return CodeTables.constants[8];
			}
			if (isEqual(step, 4)) {
				return CodeTables.constants[10];
			}
		}
		// Returned for every type without a sequence above and for any step a branch does not
		// cover.
		return CodeTables.constants[1];
	}

	/**
	 * Draw gate used by drawMob. posX and posY must lie within Camera's view rectangle, with
	 * constants[31] (30) extra pixels allowed below it. The template must exist, a non-closed mob
	 * must have an image for its frame, and state must be non-zero.
	 */
	public final boolean canAttack() {
		// Objects outside the visible area never qualify.
		if (isLess(this.posX, Camera.viewX)) {
			return CodeTables.constants[1] != 0;
		}
		if (isGreater(this.posX, Camera.viewX + Camera.viewWidth)) {
			return CodeTables.constants[1] != 0;
		}
		if (isLess(this.posY, Camera.viewY)) {
			return CodeTables.constants[1] != 0;
		}
		if (isGreater(this.posY, Camera.viewY + Camera.viewHeight + CodeTables.constants[31])) {
			return CodeTables.constants[1] != 0;
		}
		if (isNull(templates[this.typeIndex])) {
			return CodeTables.constants[1] != 0;
		}
		if (isZero(this.closed ? 1 : 0)) {
			if (!isLess(this.frame, templates[this.typeIndex].images.length) || isNull(templates[this.typeIndex].images[this.frame])) {
				return CodeTables.constants[1] != 0;
			}
			// Among non-closed types other than constants[56], constants[57] and constants[59],
			// only type constants[68] is refused, and only on frames 0 and 1; those three types
			// are refused in state constants[8].
			if (isNotEqual(this.typeIndex, CodeTables.constants[56]) && isNotEqual(this.typeIndex, CodeTables.constants[57]) && isNotEqual(this.typeIndex, CodeTables.constants[59])) {
				if (isEqual(this.typeIndex, CodeTables.constants[68]) && (!isNotEqual(this.frame, CodeTables.constants[4]) || isZero(this.frame))) {
					return CodeTables.constants[1] != 0;
				}
			}
			else if (isEqual(this.state, CodeTables.constants[8])) {
				return CodeTables.constants[1] != 0;
			}
		}
		if (isNonZero(this.state)) {
			return CodeTables.constants[4] != 0;
		}
		return CodeTables.constants[1] != 0;
	}

	/**
	 * posX and posY also become anchorX and baseY, the centre of the walking band and the return
	 * point. Types constants[55] to constants[59] in the list start in state constants[8] whatever
	 * state is passed. templates[typeIndex] must be non-null; if it has no images, an empty array
	 * is stored and ResourceLoader loads them. Each construction also replaces the shared
	 * animationStart.
	 */
	public CodeTables(final short id, final boolean facingLeft, final boolean active, final boolean alive, final boolean animated, final boolean blocked, final int typeIndex, final int mode, final int hp, final int level, final int maxHp, final short posX, final short posY, final byte state, final byte rank, final boolean closed, final boolean active4) {
		this.directionY = CodeTables.constants[4];
		this.buffer = new Vector();
		this.startTime = 0L;
		this.attackStep = CodeTables.constants[1];
		// hitPending starts true, but with no attackTarget the first update outside state
		// constants[3] only clears it.
		this.hitPending = (CodeTables.constants[4] != 0);
		this.attacking = (CodeTables.constants[1] != 0);
		// constants[54] means drawMob adds no bob offset until a bobbing type advances it.
		this.bobStep = (byte)CodeTables.constants[54];
		this.sequenceIndex = CodeTables.constants[1];
		this.facingLeft = facingLeft;
		this.active = active;
		this.alive = alive;
		this.animated = animated;
		this.blocked = blocked;
		this.mode = mode;
		this.id = id;
		this.typeIndex = typeIndex;
		this.hp = hp;
		this.level = level;
		this.anchorX = (this.posX = posX);
		this.baseY = (this.posY = posY);
		if (isNotEqual(typeIndex, CodeTables.constants[55]) && isNotEqual(typeIndex, CodeTables.constants[56]) && isNotEqual(typeIndex, CodeTables.constants[57]) && isNotEqual(typeIndex, CodeTables.constants[58]) && isNotEqual(typeIndex, CodeTables.constants[59])) {
			this.state = state;
		}
		else {
			this.state = CodeTables.constants[8];
		}
		this.maxHp = maxHp;
		this.rank = rank;
		this.closed = closed;
		// trackedEffect and MapEffect.owner are static, so each new object of this type replaces the
		// previously tracked one. The effect is placed constants[60] above the spawn point.
		// effectList must already exist.
		if (isEqual(typeIndex, CodeTables.constants[59])) {
			MapEffect effect = new MapEffect(this.anchorX, this.baseY - CodeTables.constants[60]);
			CodeTables.trackedEffect = effect;
			CodeTables.effectList.addElement(effect);
			MapEffect.owner = this;
		}
		if (isNull(templates[typeIndex].images)) {
			// Storing an empty array before loading makes later constructions of the same type
			// skip this load.
			templates[typeIndex].images = new Image[CodeTables.constants[1]];
			ResourceLoader.getInstance().loadImages(typeIndex);
		}
		CodeTables.animationStart = MathUtil.randomRange(CodeTables.constants[61], CodeTables.constants[62]);
		this.active4 = active4;
	}

	private static boolean isNotNull(final Object value) {
		return value != null;
	}

	/**
	 * Returns seqTable's entry at index modulo the row length; any failure, such as typeIndex
	 * outside constants[55] to constants[55] + 51 or a negative index, returns constants[1].
	 */
	private int seqValue(final int index) {
		try {
			return CodeTables.seqTable[this.typeIndex - CodeTables.constants[55]][index % CodeTables.seqTable[this.typeIndex - CodeTables.constants[55]].length];
		}
		catch (Exception ex) {
			return CodeTables.constants[1];
		}
	}

	/**
	 * Only objects with a positive hp are reset. The others keep their cooldown and state.
	 */
	public final void reset() {
		if (isPositive(this.hp)) {
			// cooldown constants[2] (4) and state constants[9] (7) start updateHurt, which ends
			// the hurt state on its fourth call.
			this.cooldown = CodeTables.constants[2];
			this.state = CodeTables.constants[9];
		}
	}

	/**
	 * Same lookup as seqValue on altSeqTable; empty rows divide by zero and also fall back to
	 * constants[1].
	 */
	private int altSeqValue(final int index) {
		try {
			return CodeTables.altSeqTable[this.typeIndex - CodeTables.constants[55]][index % CodeTables.altSeqTable[this.typeIndex - CodeTables.constants[55]].length];
		}
		catch (Exception ex) {
			return CodeTables.constants[1];
		}
	}

	/**
	 * Most types play at the player. The constants[117] and constants[118] types and the
	 * constants[92] type use attackTarget as the source instead.
	 */
	public final void playSound() {
		// Sounds are chosen by typeIndex alone, compared against the same pool entries that serve
		// as effect types in update; types matched by no test play nothing. Only the
		// constants[109] and constants[110] branch passes constants[5] as its last argument, and
		// all others pass constants[4].
		if (isEqual(this.typeIndex, CodeTables.constants[100])) {
			SoundManager.play(CodeTables.constants[132], BitReader.getInstance(), CodeTables.constants[4]);
		}
		else if (isEqual(this.typeIndex, CodeTables.constants[98])) {
			SoundManager.play(CodeTables.constants[99], BitReader.getInstance(), CodeTables.constants[4]);
		}
		else if (isEqual(this.typeIndex, CodeTables.constants[104])) {
			SoundManager.play(CodeTables.constants[106], BitReader.getInstance(), CodeTables.constants[4]);
		}
		else if (isEqual(this.typeIndex, CodeTables.constants[107])) {
			SoundManager.play(CodeTables.constants[108], BitReader.getInstance(), CodeTables.constants[4]);
		}
		else if (isNotEqual(this.typeIndex, CodeTables.constants[109]) && isNotEqual(this.typeIndex, CodeTables.constants[110])) {
			if (isNotEqual(this.typeIndex, CodeTables.constants[111]) && isNotEqual(this.typeIndex, CodeTables.constants[112])) {
				if (isNotEqual(this.typeIndex, CodeTables.constants[113]) && isNotEqual(this.typeIndex, CodeTables.constants[114])) {
					if (isEqual(this.typeIndex, CodeTables.constants[115])) {
						SoundManager.play(CodeTables.constants[134], BitReader.getInstance(), CodeTables.constants[4]);
					}
					else if (isNotEqual(this.typeIndex, CodeTables.constants[117]) && isNotEqual(this.typeIndex, CodeTables.constants[118])) {
						if (isEqual(this.typeIndex, CodeTables.constants[92])) {
							SoundManager.play(CodeTables.constants[173], this.attackTarget, CodeTables.constants[4]);
						}
						else if (isEqual(this.typeIndex, CodeTables.constants[92])) {
							SoundManager.play(CodeTables.constants[174], this.attackTarget, CodeTables.constants[4]);
						}
					}
					else {
						SoundManager.play(CodeTables.constants[138], this.attackTarget, CodeTables.constants[4]);
					}
				}
				else {
					SoundManager.play(CodeTables.constants[139], BitReader.getInstance(), CodeTables.constants[4]);
				}
			}
			else {
				SoundManager.play(CodeTables.constants[139], BitReader.getInstance(), CodeTables.constants[4]);
			}
		}
		else {
			SoundManager.play(CodeTables.constants[140], BitReader.getInstance(), CodeTables.constants[5]);
		}
	}

	private static boolean isNonZero(final int value) {
		return value != 0;
	}

	private static boolean isGreater(final int left, final int right) {
		return left > right;
	}

	private static boolean isNonNegative(final int value) {
		return value >= 0;
	}

	private static boolean isLess(final int left, final int right) {
		return left < right;
	}

	/**
	 * Setting a new goal restarts phase, cursor, state and animationId, so the attack starts
	 * afresh toward it.
	 */
	public final void setGoal(final Animation goal) {
		this.goal = goal;
		// animationId constants[4] makes the attack code in update aim at goal's x and y, and on
		// resolution either flag goal.triggered or spawn an Effect toward it.
		this.phase = CodeTables.constants[1];
		this.cursor = CodeTables.constants[1];
		this.state = CodeTables.constants[3];
		this.animationId = CodeTables.constants[4];
	}

	/**
	 * Draws every part of the current frame whose parts entry is non-null at posX and posY,
	 * honouring each part's flip and mirroring the whole frame when directionX equals
	 * constants[4]; drawMob calls it after the top-layer pass for closed types at or above
	 * constants[147].
	 */
	private void paintBottom(final Canvas canvas) {
		try {
			final FrameData frameData = this.getCurrentSprite().frames[this.frame];
			// The part count is taken from offsetX. partIds, offsetY, flip and parts are read at
			// the same index.
			for (int i = CodeTables.constants[1]; !isAtLeast(i, frameData.offsetX.length); i++) {
				if (isNotNull(frameData.parts[i])) {
					final Cell sprite = this.getCurrentSprite();
					final byte moduleId = frameData.partIds[i];
					Part module = sprite.parts[moduleId];
					int srcX = module.x;
					int srcY = module.y;
					int srcWidth = module.width;
					int srcHeight = module.height;
					int offsetX = frameData.offsetX[i];
					final short offsetY = frameData.offsetY[i];
					// Clip the source region to the sheet image.
					if (isGreater(srcX, this.getCurrentSprite().images[CodeTables.constants[1]].getWidth())) {
						srcX = CodeTables.constants[1];
					}
					if (isGreater(srcY, this.getCurrentSprite().images[CodeTables.constants[1]].getHeight())) {
						srcY = CodeTables.constants[1];
					}
					if (isGreater(srcX + srcWidth, this.getCurrentSprite().images[CodeTables.constants[1]].getWidth())) {
						srcWidth = this.getCurrentSprite().images[CodeTables.constants[1]].getWidth() - srcX;
					}
					if (isGreater(srcY + srcHeight, this.getCurrentSprite().images[CodeTables.constants[1]].getHeight())) {
						srcHeight = this.getCurrentSprite().images[CodeTables.constants[1]].getHeight() - srcY;
					}
					int transform;
					if (isEqual(frameData.flip[i], CodeTables.constants[4])) {
						transform = CodeTables.constants[5];
					}
					else {
						transform = CodeTables.constants[1];
					}
					// When directionX equals constants[4], the whole frame is drawn mirrored.
					// For an unflipped part with offset 5 and width 10, the offset becomes -15, so
					// the part spans -15..-5 instead of 5..15.
					if (isEqual(this.directionX, CodeTables.constants[4])) {
						if (isEqual(transform, CodeTables.constants[5])) {
							transform = CodeTables.constants[1];
							offsetX += srcWidth;
						}
						else {
							transform = CodeTables.constants[5];
							offsetX = -(offsetX + srcWidth);
						}
					}
					canvas.drawRegion(this.getCurrentSprite().images[CodeTables.constants[1]], srcX, srcY, srcWidth, srcHeight, transform, this.posX + offsetX, this.posY + offsetY, CodeTables.constants[1]);
				}
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
			System.err.println("Err DataSkillEff  paintBottomEff:" + this.typeIndex);
		}
	}

	/**
	 * Copies the state into the public status field at the end of each completed update; kind is
	 * not stored.
	 */
	private void syncState(byte kind, int state) {
		this.status = state;
	}
}
