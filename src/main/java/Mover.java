/**
 * Moves smoothly toward the owner's current target and draws the frame
 * matching its heading.
 * <p>
 * Resets itself when the owner has no target, when the counter has run out,
 * or once the position lies within the target's bounds.
 */
public final class Mover {
    /**
     * Supplies the target fields and the activeMover, onMoverDone and queued-action hooks that
     * update and reset read and call.
     */
    private BitReader owner;
    /**
     * Only its frames array is read, in draw, indexed through sectorImages.
     */
    private TileMap tileMap;

    /**
     * Current position, moved by update and passed directly to Assets.drawFrame.
     */
    public int posX;
    public int posY;

    /**
     * Aim point, refreshed on each update from the owner's target. draw also reads it to work out
     * the heading.
     */
    private int targetX;
    private int targetY;

    /**
     * Gap to the target shifted left by constants[2], which is 2, so it is scaled by 4 before
     * being added to the accumulator.
     */
    private int deltaX;
    private int deltaY;

    /**
     * Accumulators that carry the scaled gap between updates. After each step they are masked with
     * constants[12], so only those bits remain as the remainder.
     */
    private int fracX;
    private int fracY;

    /**
     * Counts down by one per update while positive, and movement stops once it hits zero. A
     * negative value is never decremented, so only arrival inside the target's box ends the
     * movement.
     */
    public int stepsLeft;

    private static int[] constants;
    private static int[] sectorBounds;
    private static int[] sectorFrames;
    private static byte[] sectorImages;

    static {
        // Runs first because every table built below, and every method, reads constants.
        initConstants();
        // Holds a per-sector index into tileMap.frames. Every assigned slot holds constants[1] or
        // constants[2], that is 1 or 2.
        byte[] images = new byte[constants[0]];
        images[constants[1]] = (byte) constants[1];
        images[constants[2]] = (byte) constants[2];
        images[constants[3]] = (byte) constants[1];
        images[constants[4]] = (byte) constants[1];
        images[constants[5]] = (byte) constants[2];
        images[constants[6]] = (byte) constants[1];
        images[constants[7]] = (byte) constants[1];
        images[constants[8]] = (byte) constants[2];
        images[constants[9]] = (byte) constants[1];
        images[constants[10]] = (byte) constants[1];
        images[constants[11]] = (byte) constants[2];
        images[constants[12]] = (byte) constants[1];
        images[constants[13]] = (byte) constants[1];
        images[constants[14]] = (byte) constants[2];
        images[constants[15]] = (byte) constants[1];
        images[constants[16]] = (byte) constants[1];
        images[constants[17]] = (byte) constants[2];
        images[constants[18]] = (byte) constants[1];
        sectorImages = images;
        // bounds holds 18 ascending angle bounds from 0 to 370. Each neighbouring pair
        // brackets one sector used by draw.
        int[] bounds = new int[constants[14]];
        bounds[constants[1]] = constants[12];
        bounds[constants[2]] = constants[19];
        bounds[constants[3]] = constants[20];
        bounds[constants[21]] = constants[22];
        bounds[constants[4]] = constants[23];
        bounds[constants[5]] = constants[24];
        bounds[constants[6]] = constants[25];
        bounds[constants[26]] = constants[27];
        bounds[constants[7]] = constants[28];
        bounds[constants[8]] = constants[29];
        bounds[constants[9]] = constants[30];
        bounds[constants[31]] = constants[32];
        bounds[constants[10]] = constants[33];
        bounds[constants[11]] = constants[34];
        bounds[constants[12]] = constants[35];
        bounds[constants[36]] = constants[37];
        bounds[constants[13]] = constants[38];
        sectorBounds = bounds;
        // frames has 16 slots, one frame number per sector. Slots 0 to 2 keep the default 0.
        int[] frames = new int[constants[36]];
        frames[constants[3]] = constants[6];
        frames[constants[21]] = constants[5];
        frames[constants[4]] = constants[5];
        frames[constants[5]] = constants[5];
        frames[constants[6]] = constants[2];
        frames[constants[26]] = constants[2];
        frames[constants[7]] = constants[3];
        frames[constants[8]] = constants[3];
        frames[constants[9]] = constants[21];
        frames[constants[31]] = constants[4];
        frames[constants[10]] = constants[4];
        frames[constants[11]] = constants[4];
        frames[constants[12]] = constants[1];
        sectorFrames = frames;
    }

    /**
     * Position starts at (0, 0) and stepsLeft at 0. Movement lasts past the first update only
     * once a caller sets stepsLeft above zero.
     */
    public Mover(BitReader owner, TileMap tileMap) {
        stepsLeft = constants[39];
        this.owner = owner;
        this.tileMap = tileMap;
    }

    /**
     * owner.activeMover is cleared before onMoverDone and the queued action run, so a mover
     * installed by the queued action is not wiped afterwards. Position, target, gap and remainder
     * all return to constants[39]. stepsLeft is left as it is.
     */
    private void reset() {
        owner.activeMover = null;
        fracY = (deltaX = (deltaY = (targetX = (targetY = (posX = (posY = constants[39]))))));
        this.fracX = constants[39];
        this.owner.onMoverDone();
        if (this.owner.hasQueuedAction) {
            this.owner.runQueuedAction();
        }
    }

    public final void update() {
        // A target unit takes priority over a target object. With neither, control goes straight
        // to reset.
        if (isPresent(owner.targetUnit) || isPresent(owner.targetObject)) {
            if (isPresent(owner.targetUnit)) {
                targetX = owner.targetUnit.x;
                // Aims above the unit's y by its height divided by constants[21], the same divisor
                // that sizes the arrival box below.
                targetY = owner.targetUnit.y - owner.targetUnit.height / constants[21];
            } else if (isPresent(owner.targetObject)) {
                targetX = owner.targetObject.x;
                targetY = owner.targetObject.y - owner.targetObject.height / constants[21];
            }
            int deltaXRaw = targetX - posX;
            int deltaYRaw = targetY - posY;
            int shift;
            // The shift is chosen by comparing the signed sum of both raw gaps against
            // constants[40] and constants[41]. It sets how much of the scaled gap is applied per
            // update: a shift of 3 applies about half, and a shift of 2 about all of it.
            if (isLess(deltaXRaw + deltaYRaw, constants[40])) {
                shift = constants[3];
            } else if (isLess(deltaXRaw + deltaYRaw, constants[41])) {
                shift = constants[2];
            } else {
                shift = constants[21];
            }
            // Snap when close, otherwise ease toward the target with a fixed-point remainder
            if (isNotEqual(posX, targetX)) {
                // A gap strictly between constants[42] and constants[4] snaps straight to the
                // target. A zero gap never gets here because of the inequality test above.
                if (isPositive(deltaXRaw) && isLess(deltaXRaw, constants[4])) {
                    posX = targetX;
                } else if (isNegative(deltaXRaw) && isGreater(deltaXRaw, constants[42])) {
                    posX = targetX;
                } else {
                    // Example with shift 3 and fracX 0, if the gap lies outside the snap window:
                    // posX 0 and targetX 100 give deltaX 400, fracX 400, and posX moves to 50. The
                    // masked remainder carries into the next update.
                    deltaX = (targetX - posX << constants[2]);
                    fracX += deltaX;
                    posX += fracX >> shift;
                    fracX &= constants[12];
                }
            }
            if (isNotEqual(posY, targetY)) {
                if (isPositive(deltaYRaw) && isLess(deltaYRaw, constants[4])) {
                    posY = targetY;
                } else if (isNegative(deltaYRaw) && isGreater(deltaYRaw, constants[42])) {
                    posY = targetY;
                } else {
                    // Same easing as for x, using its own remainder fracY.
                    deltaY = (targetY - posY << constants[2]);
                    fracY += deltaY;
                    posY += fracY >> shift;
                    fracY &= constants[12];
                }
            }
            // The arrival box is centred on the aim point and reaches the target's width or height
            // divided by constants[21] on each side. All four edges count as inside.
            int xStart = constants[39];
            int yStart = constants[39];
            int xEnd = constants[39];
            int yEnd = constants[39];
            if (isPresent(owner.targetUnit)) {
                xStart = targetX - owner.targetUnit.width / constants[21];
                xEnd = targetX + owner.targetUnit.width / constants[21];
                yStart = targetY - owner.targetUnit.height / constants[21];
                yEnd = targetY + owner.targetUnit.height / constants[21];
            } else if (isPresent(owner.targetObject)) {
                xStart = targetX - owner.targetObject.width / constants[21];
                xEnd = targetX + owner.targetObject.width / constants[21];
                yStart = targetY - owner.targetObject.height / constants[21];
                yEnd = targetY + owner.targetObject.height / constants[21];
            }
            // Counting down before the check means stepsLeft 1 still allows this update's move and
            // then resets.
            if (isPositive(stepsLeft)) {
                stepsLeft -= constants[1];
            }
            // Keeps moving only while the counter is non-zero and the position lies outside the
            // box. If either condition fails, control falls through to reset.
            if (isNonZero(stepsLeft) && (!isAtLeast(posX, xStart) || !isAtMost(posX, xEnd) || !isAtLeast(posY, yStart) || isGreater(posY, yEnd))) {
                return;
            }
        }
        reset();
    }

    public final void draw(Canvas canvas) {
        // The y gap is negated, so a target above the mover on screen (smaller y) gives
        // MathUtil.angle a positive vertical component.
        int angle = MathUtil.angle(targetX - posX, -(targetY - posY));
        int index = constants[39];
        int i;
        // Scans neighbouring bound pairs with both ends inclusive, so an angle equal to a shared
        // bound takes the lower sector. If no pair matches, index keeps constants[39].
        for (i = constants[39]; !isAtLeast(i, sectorBounds.length - constants[1]); i++) {
            if (isAtLeast(angle, sectorBounds[i]) && isAtMost(angle, sectorBounds[i + constants[1]])) {
                // Sector 16 folds back onto 0, keeping the index inside sectorFrames's 16 slots.
                index = isAtLeast(i, constants[36]) ? constants[39] : i;
                break;
            }
        }
        // sectorImages chooses the entry of tileMap.frames, and sectorFrames the frame number passed
        // with it.
        Assets.drawFrame(canvas, tileMap.frames[sectorImages[index]], posX, posY, sectorFrames[index], constants[3]);
    }

    private static boolean isPresent(Object obj) {
        return !isNull(obj);
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isAtMost(int a, int b) {
        return a <= b;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    private static boolean isNegative(int a) {
        return a < 0;
    }

    private static boolean isPositive(int a) {
        return a > 0;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    /**
     * Fills the 43 values read throughout the class. Slots 1 to 3 hold 1, 2 and 3, taken from
     * string lengths.
     */
    private static void initConstants() {
        constants = new int[43];
        constants[0] = 0x7f ^ 0x66;
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 0xa3 ^ 0x96 ^ (0x4d ^ 0x7d);
        constants[5] = 6 ^ 0;
        constants[6] = 0x27 ^ 0x65 ^ (0xc2 ^ 0x87);
        constants[7] = 0x7a ^ 0x50 ^ (0x24 ^ 7);
        constants[8] = 0xa5 ^ 0xaf;
        constants[9] = 0x93 ^ 0x98;
        constants[10] = 0x3c ^ 0x31;
        constants[11] = 0x85 ^ 0x8b;
        constants[12] = 131 + 111 - 218 + 137 ^ 23 + 6 - -111 + 34;
        constants[13] = 0xc ^ 0x1d;
        constants[14] = 0x19 ^ 0xb;
        constants[15] = 0xa8 ^ 0x85 ^ (0xb9 ^ 0x87);
        constants[16] = 0x8c ^ 0x99;
        constants[17] = " ".length() ^ (0xbb ^ 0xac);
        constants[18] = 0x80 ^ 0x89 ^ (0x8b ^ 0x95);
        constants[19] = 0x68 ^ 0x4d;
        constants[20] = 0x6a ^ 0x4b ^ (0xb1 ^ 0xa4);
        constants[21] = 0x1d ^ 0x19;
        constants[22] = 0x30 ^ 0x7b;
        constants[23] = 0x5d ^ 0x54 ^ (0xd8 ^ 0xb8);
        constants[24] = (0x59 ^ 0x5c) + (0x1c ^ 0x37) - -"  ".length() + (0xca ^ 0x87);
        constants[25] = 39 + 49 - 21 + 75;
        constants[26] = 0xc8 ^ 0xc0;
        constants[27] = 74 + 159 - 127 + 59;
        constants[28] = 134 + 55 - 117 + 123;
        constants[29] = 206 + 185 - 243 + 69;
        constants[30] = 22 + 204 - 62 + 68;
        constants[31] = 0x77 ^ 0x4c ^ (0x20 ^ 0x17);
        constants[32] = 114 + 250 - 168 + 59;
        constants[33] = -(~0x4098 & 0x66fb) & (~0x4800 & 0x6f7f);
        constants[34] = -(~0x2280 & 0x3ac5) & (~0x6488 & 0x7dff);
        constants[35] = -(~0xae0 & 0x3ee5) & (~0x4898 & 0x7dde);
        constants[36] = 0x21 ^ 0x6f ^ (0x38 ^ 0x66);
        constants[37] = ~0x7202 & 0x735b;
        constants[38] = ~0x6204 & 0x6376;
        constants[39] = (0xf8 ^ 0xb5) & ~(0x55 ^ 0x18);
        constants[40] = 0x9f ^ 0xa3;
        constants[41] = 0x7b ^ 0x65;
        constants[42] = -(0x10 ^ 0x32 ^ (0x74 ^ 0x53));
    }
}
