import javax.microedition.lcdui.Image;

public final class MapObject extends Entity
{
    private static int[] constants;
    
    public int moveSpeed;
    public boolean finished;
    public int blockCount;
    public int posX;
    public int posY;
    public boolean active;
    public boolean alive;
    public boolean facingLeft;
    public boolean blocked;
    public int typeIndex;
    public short deltaX;
    public static ObjectList effectList;
    public static SpriteData[] templates;
    public short shortTotal;
    private static MapEffect mobState;
    public boolean closed;
    public int anchorX;
    public int baseX;
    public int baseY;
    public short depth;
    public int mode;
    public int state;
    public int width;
    public boolean animated;
    private int animationId;
    private int animIndex2;
    private boolean active4;
    private int frame;
    private int phase;
    private static long animationStart;
    private static byte[][] codeLengths;
    private static byte[][] altSeqTable;
    public int constantIndex;
    private AnimationSet animator;
    private Actor activeSprite;
    private boolean active2;
    private byte animStep;
    private int cooldown;
    private int cursor;
    private int checksum;
    public Actor target;
    private int matchLength;
    private ObjectList buffer;
    private long baseTime;
    private long startTime;
    public boolean attacking;
    
    private static boolean isNotEqual(final int left, final int right) {
        return left != right;
    }
    
    // Maps a running counter onto the animation frame sequence of this object's type.
    private int mapFrameIndex(final int index) {
        // A negative index gives a negative slot that matches no branch, so it falls through to
        // the final return, as does any type not listed here.
        final int slot = index % MapObject.constants[6];
        if (isEqual(this.typeIndex, MapObject.constants[71])) {
            if (isEqual(slot, 0)) {
                return MapObject.constants[6];
            }
            if (isEqual(slot, 1)) {
                return MapObject.constants[7];
            }
            if (isEqual(slot, 2)) {
                return MapObject.constants[9];
            }
            if (isEqual(slot, 3)) {
                return MapObject.constants[8];
            }
        }
        else if (isEqual(this.typeIndex, MapObject.constants[55])) {
            if (isEqual(slot, 0)) {
                return MapObject.constants[4];
            }
            if (isEqual(slot, 1)) {
                return MapObject.constants[5];
            }
            if (isEqual(slot, 2)) {
                return MapObject.constants[3];
            }
            if (isEqual(slot, 3)) {
                return MapObject.constants[2];
            }
            if (isEqual(slot, 4)) {
                return MapObject.constants[6];
            }
        }
        else if (isEqual(this.typeIndex, MapObject.constants[56])) {
            if (isEqual(slot, 0)) {
                return MapObject.constants[1];
            }
            if (isEqual(slot, 1)) {
                return MapObject.constants[5];
            }
            if (isEqual(slot, 2)) {
                return MapObject.constants[3];
            }
            if (isEqual(slot, 3)) {
                return MapObject.constants[2];
            }
            if (isEqual(slot, 4)) {
                return MapObject.constants[6];
            }
        }
        else if (isEqual(this.typeIndex, MapObject.constants[57])) {
            if (isEqual(slot, 0)) {
                return MapObject.constants[1];
            }
            if (isEqual(slot, 1)) {
                return MapObject.constants[5];
            }
            if (isEqual(slot, 2)) {
                return MapObject.constants[3];
            }
            if (isEqual(slot, 3)) {
                return MapObject.constants[2];
            }
            if (isEqual(slot, 4)) {
                return MapObject.constants[6];
            }
        }
        else if (isEqual(this.typeIndex, MapObject.constants[68])) {
            if (isEqual(slot, 0)) {
                return MapObject.constants[5];
            }
            if (isEqual(slot, 1)) {
                return MapObject.constants[3];
            }
            if (isEqual(slot, 2)) {
                return MapObject.constants[2];
            }
            if (isEqual(slot, 3)) {
                return MapObject.constants[6];
            }
            if (isEqual(slot, 4)) {
                return MapObject.constants[7];
            }
        }
        else if (isEqual(this.typeIndex, MapObject.constants[58])) {
            if (isEqual(slot, 0)) {
                return MapObject.constants[4];
            }
            if (isEqual(slot, 1)) {
                return MapObject.constants[5];
            }
            if (isEqual(slot, 2)) {
                return MapObject.constants[3];
            }
            if (isEqual(slot, 3)) {
                return MapObject.constants[2];
            }
            if (isEqual(slot, 4)) {
                return MapObject.constants[6];
            }
        }
        else if (isEqual(this.typeIndex, MapObject.constants[89])) {
            if (isEqual(slot, 0)) {
                return MapObject.constants[6];
            }
            if (isEqual(slot, 1)) {
                return MapObject.constants[7];
            }
            if (isEqual(slot, 2)) {
                return MapObject.constants[9];
            }
            if (isEqual(slot, 3)) {
                return MapObject.constants[8];
            }
            if (isEqual(slot, 4)) {
                return MapObject.constants[10];
            }
        }
        // Returned for every type without a sequence above and for any slot a branch does not
        // cover.
        return MapObject.constants[1];
    }
    
    /**
     * Every rejection below returns the constants[1] result. Only an object that passes all checks
     * and has a nonzero state gets the constants[4] result.
     */
    public final boolean canAttack() {
        // Objects outside the visible area never qualify.
        if (isLess(this.posX, Camera.viewX)) {
            return MapObject.constants[1] != 0;
        }
        if (isGreater(this.posX, Camera.viewX + Camera.viewWidth)) {
            return MapObject.constants[1] != 0;
        }
        if (isLess(this.posY, Camera.viewY)) {
            return MapObject.constants[1] != 0;
        }
        // The bottom edge of the view is extended by constants[31], so objects slightly below the
        // visible area still pass.
        if (isGreater(this.posY, Camera.viewY + Camera.viewHeight + MapObject.constants[31])) {
            return MapObject.constants[1] != 0;
        }
        // typeIndex must be a valid index into templates, or this throws before any check runs.
        if (isNull(templates[this.typeIndex])) {
            return MapObject.constants[1] != 0;
        }
        // Frame checks apply only while the object is not closed. A closed object skips straight
        // to the state test.
        if (isZero(this.closed ? 1 : 0)) {
            // The bounds test comes first so images[frame] is never read out of range.
            if (!isLess(this.frame, templates[this.typeIndex].images.length) || isNull(templates[this.typeIndex].images[this.frame])) {
                return MapObject.constants[1] != 0;
            }
            if (isNotEqual(this.typeIndex, MapObject.constants[56]) && isNotEqual(this.typeIndex, MapObject.constants[57]) && isNotEqual(this.typeIndex, MapObject.constants[59])) {
                // For type constants[68], frame zero and frame constants[4] are both rejected.
                if (isEqual(this.typeIndex, MapObject.constants[68]) && (!isNotEqual(this.frame, MapObject.constants[4]) || isZero(this.frame))) {
                    return MapObject.constants[1] != 0;
                }
            }
            else if (isEqual(this.state, MapObject.constants[8])) {
                return MapObject.constants[1] != 0;
            }
        }
        if (isNonZero(this.state)) {
            return MapObject.constants[4] != 0;
        }
        return MapObject.constants[1] != 0;
    }
    
    public MapObject(final short deltaX, final boolean facingLeft, final boolean active, final boolean alive, final boolean animated, final boolean blocked, final int typeIndex, final int mode, final int blockCount, final int depth, final int moveSpeed, final short posX, final short posY, final byte state, final byte shortTotal, final boolean closed, final boolean active4) {
        this.constantIndex = MapObject.constants[4];
        this.matchLength = MapObject.constants[4];
        this.buffer = new ObjectList();
        this.startTime = 0L;
        this.animIndex2 = MapObject.constants[1];
        this.finished = (MapObject.constants[4] != 0);
        this.attacking = (MapObject.constants[1] != 0);
        this.animStep = (byte)MapObject.constants[54];
        this.checksum = MapObject.constants[1];
        this.facingLeft = facingLeft;
        this.active = active;
        this.alive = alive;
        this.animated = animated;
        this.blocked = blocked;
        this.mode = mode;
        this.deltaX = deltaX;
        this.typeIndex = typeIndex;
        this.blockCount = blockCount;
        this.depth = (short)depth;
        // anchorX and baseY keep the spawn position. baseX is not set here and keeps its default
        // of zero.
        this.anchorX = (this.posX = posX);
        this.baseY = (this.posY = posY);
        // For the five types listed here, the state argument is ignored and the state is forced to
        // constants[8].
        if (isNotEqual(typeIndex, MapObject.constants[55]) && isNotEqual(typeIndex, MapObject.constants[56]) && isNotEqual(typeIndex, MapObject.constants[57]) && isNotEqual(typeIndex, MapObject.constants[58]) && isNotEqual(typeIndex, MapObject.constants[59])) {
            this.state = state;
        }
        else {
            this.state = MapObject.constants[8];
        }
        this.moveSpeed = moveSpeed;
        this.shortTotal = shortTotal;
        this.closed = closed;
        // mobState and MapEffect.owner are static, so each new object of this type replaces the
        // previously tracked one. The effect is placed constants[60] above the spawn point.
        // effectList must already exist.
        if (isEqual(typeIndex, MapObject.constants[59])) {
            MapEffect effect;
            MapObject.mobState = (effect = new MapEffect(this.anchorX, this.baseY - MapObject.constants[60]));
            MapObject.effectList.addElement(effect);
            MapEffect.owner = this;
        }
        // The placeholder array is assigned before loading, so later objects of the same type see
        // non-null images and do not trigger the load again.
        if (isNull(templates[typeIndex].images)) {
            templates[typeIndex].images = new Image[MapObject.constants[1]];
            ResourceLoader.getInstance().loadImages(typeIndex);
        }
        // animationStart is static, so every construction rerolls it for all objects.
        MapObject.animationStart = Utils.randomRange(MapObject.constants[61], MapObject.constants[62]);
        this.active4 = active4;
    }
    
    private static boolean isNotNull(final Object value) {
        return value != null;
    }
    
    /**
     * Rows are indexed relative to constants[55], and the index wraps modulo the row length. For
     * example, with a 4-entry row, index 9 reads entry 1. A type below constants[55], a missing
     * row or a negative index throws, and the catch returns constants[1].
     */
    private int seqValue(final int index) {
        try {
            return MapObject.codeLengths[this.typeIndex - MapObject.constants[55]][index % MapObject.codeLengths[this.typeIndex - MapObject.constants[55]].length];
        }
        catch (Exception ex) {
            return MapObject.constants[1];
        }
    }
    
    /**
     * Only objects with a positive blockCount are reset. The others keep their cooldown and state.
     */
    public final void reset() {
        if (isPositive(this.blockCount)) {
            this.cooldown = MapObject.constants[2];
            this.state = MapObject.constants[9];
        }
    }
    
    /**
     * Uses the same indexing and fallback as seqValue, but reads altSeqTable.
     */
    private int altSeqValue(final int index) {
        try {
            return MapObject.altSeqTable[this.typeIndex - MapObject.constants[55]][index % MapObject.altSeqTable[this.typeIndex - MapObject.constants[55]].length];
        }
        catch (Exception ex) {
            return MapObject.constants[1];
        }
    }
    
    /**
     * Most types play at the player. The constants[117] and constants[118] types and the
     * constants[92] type use activeSprite as the source instead.
     */
    public final void playSound() {
        if (isEqual(this.typeIndex, MapObject.constants[100])) {
            SoundManager.play(MapObject.constants[132], Actor.getPlayer(), MapObject.constants[4]);
        }
        else if (isEqual(this.typeIndex, MapObject.constants[98])) {
            SoundManager.play(MapObject.constants[99], Actor.getPlayer(), MapObject.constants[4]);
        }
        else if (isEqual(this.typeIndex, MapObject.constants[104])) {
            SoundManager.play(MapObject.constants[106], Actor.getPlayer(), MapObject.constants[4]);
        }
        else if (isEqual(this.typeIndex, MapObject.constants[107])) {
            SoundManager.play(MapObject.constants[108], Actor.getPlayer(), MapObject.constants[4]);
        }
        else if (isNotEqual(this.typeIndex, MapObject.constants[109]) && isNotEqual(this.typeIndex, MapObject.constants[110])) {
            if (isNotEqual(this.typeIndex, MapObject.constants[111]) && isNotEqual(this.typeIndex, MapObject.constants[112])) {
                if (isNotEqual(this.typeIndex, MapObject.constants[113]) && isNotEqual(this.typeIndex, MapObject.constants[114])) {
                    if (isEqual(this.typeIndex, MapObject.constants[115])) {
                        SoundManager.play(MapObject.constants[134], Actor.getPlayer(), MapObject.constants[4]);
                    }
                    else if (isNotEqual(this.typeIndex, MapObject.constants[117]) && isNotEqual(this.typeIndex, MapObject.constants[118])) {
                        if (isEqual(this.typeIndex, MapObject.constants[92])) {
                            SoundManager.play(MapObject.constants[173], this.activeSprite, MapObject.constants[4]);
                        }
                        else if (isEqual(this.typeIndex, MapObject.constants[92])) {
                            SoundManager.play(MapObject.constants[174], this.activeSprite, MapObject.constants[4]);
                        }
                    }
                    else {
                        SoundManager.play(MapObject.constants[138], this.activeSprite, MapObject.constants[4]);
                    }
                }
                else {
                    SoundManager.play(MapObject.constants[139], Actor.getPlayer(), MapObject.constants[4]);
                }
            }
            else {
                SoundManager.play(MapObject.constants[139], Actor.getPlayer(), MapObject.constants[4]);
            }
        }
        else {
            SoundManager.play(MapObject.constants[140], Actor.getPlayer(), MapObject.constants[5]);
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
     * Installing a new animator restarts phase, cursor, state and animationId, so playback does
     * not continue from the old set's position.
     */
    public final void setFrames(final AnimationSet animator) {
        this.animator = animator;
        this.phase = MapObject.constants[1];
        this.cursor = MapObject.constants[1];
        this.state = MapObject.constants[3];
        this.animationId = MapObject.constants[4];
    }
    
    private void paintBottom(final GraphicsContext graphics) {
        try {
            // frame must be a valid index into the current sprite's frames. A bad index ends up in
            // the catch below.
            final FrameData frameData = this.getCurrentSprite().frames[this.frame];
            // The part count is taken from offsetX. moduleIds, offsetY, flip and parts are read at
            // the same index.
            for (int i = MapObject.constants[1]; !isGreaterOrEqual(i, frameData.offsetX.length); i++) {
                // Empty part slots are skipped without drawing.
                if (isNotNull(frameData.parts[i])) {
                    final SpriteData sprite = this.getCurrentSprite();
                    final byte moduleId = frameData.moduleIds[i];
                    ImageModule module;
                    int srcX = (module = sprite.modules[moduleId]).x;
                    int srcY = module.y;
                    int srcWidth = module.width;
                    int srcHeight = module.height;
                    int offsetX = frameData.offsetX[i];
                    final short offsetY = frameData.offsetY[i];
                    // Clip the source region to the sheet image.
                    if (isGreater(srcX, this.getCurrentSprite().images[MapObject.constants[1]].getWidth())) {
                        srcX = MapObject.constants[1];
                    }
                    if (isGreater(srcY, this.getCurrentSprite().images[MapObject.constants[1]].getHeight())) {
                        srcY = MapObject.constants[1];
                    }
                    // The width is trimmed so the region ends at the sheet edge. For example, srcX
                    // 90 and width 20 on a 100-wide sheet gives width 10.
                    if (isGreater(srcX + srcWidth, this.getCurrentSprite().images[MapObject.constants[1]].getWidth())) {
                        srcWidth = this.getCurrentSprite().images[MapObject.constants[1]].getWidth() - srcX;
                    }
                    if (isGreater(srcY + srcHeight, this.getCurrentSprite().images[MapObject.constants[1]].getHeight())) {
                        srcHeight = this.getCurrentSprite().images[MapObject.constants[1]].getHeight() - srcY;
                    }
                    int transform;
                    if (isEqual((int)frameData.flip[i], MapObject.constants[4])) {
                        transform = MapObject.constants[5];
                    }
                    else {
                        transform = MapObject.constants[1];
                    }
                    // When constantIndex equals constants[4], the whole frame is drawn mirrored.
                    // For an unflipped part with offset 5 and width 10, the offset becomes -15, so
                    // the part spans -15..-5 instead of 5..15.
                    if (isEqual(this.constantIndex, MapObject.constants[4])) {
                        if (isEqual(transform, MapObject.constants[5])) {
                            transform = MapObject.constants[1];
                            offsetX += srcWidth;
                        }
                        else {
                            transform = MapObject.constants[5];
                            offsetX = -(offsetX + srcWidth);
                        }
                    }
                    // Every part is drawn from sheet image 0, whatever the part's module.
                    graphics.drawRegion(this.getCurrentSprite().images[MapObject.constants[1]], srcX, srcY, srcWidth, srcHeight, transform, this.posX + offsetX, this.posY + offsetY, MapObject.constants[1]);
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            System.err.println(String.valueOf(new StringBuilder("Err DataSkillEff  paintBottomEff:").append(this.typeIndex)));
        }
    }
}
