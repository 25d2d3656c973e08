/**
 * An actor that chases a parent actor or a held sprite, fires an effect or spawn on reaching it,
 * and returns to its anchor point. Which template it uses is chosen by typeIndex.
 */
public final class CodeTables extends Actor2 {
    private static int[] constants;
    public int extra;
    public int posY;
    public int anchorX;
    public int typeIndex;
    private int animIndex2;
    private boolean marked;
    private int phase;
    private int cooldown2;
    public BitReader primaryPath;
    public BitReader secondaryPath;
    private BitReader activeSprite;
    private long startTime;
    public int kind;
    private short direction;
    private CodeTables parent;
    public int posX;
    public boolean attacking;
    public int state;
    public int blockCount;
    public boolean finished;
    private int cursor;
    public boolean blocked;
    public boolean closed;
    public int mode;
    private byte attackType;
    public int facing = constants[4];
    public boolean animated;
    public boolean active;
    private int frame;
    private int animationId;
    public int baseY;
    private byte animIndex;
    public int level;
    public static Cell[] templates;
    private BitReader heldSprite;

    // Steps towards the parent or the held target and fires once close enough
    private void moveToTarget() {
        if (isNotNull(parent)) {
            if (isNonZero(closed ? 1 : 0)) {
                state = constants[3];
            } else {
                int dx = parent.posX - posX;
                int dy = parent.posY - posY;
                // Moves by a fixed fraction of the remaining distance each call. Integer division
                // truncates toward zero, so the step becomes zero once the gap is smaller than
                // constants[2]. Only the closeness or state test below ends the chase.
                posX += dx / constants[2];
                posY += dy / constants[2];
                facing = isAtLeast(posX, parent.posX) ? constants[1] : constants[4];
                if (!notEqual(parent.state, constants[4]) || !isNonZero(parent.state)
                        || isLess(MathUtils.abs(dx), constants[21]) && isLess(MathUtils.abs(dy), constants[21])) {
                    if (isZero(attackType)) {
                        // A direction equal to constants[54] is replaced by constants[172] for the
                        // effect.
                        Effects.play(isEqual(direction, constants[54]) ?
                                        constants[172] : direction,
                                parent.posX, parent.posY,
                                isZero(facing) ? constants[54] : constants[4]);
                    } else if (isEqual((int) attackType,
                            constants[4]) && isGreater(direction,
                            constants[54])) {
                        Spawner.spawn(direction, parent.posX, parent.posY,
                                ((byte) constants[4]),
                                ((short) constants[54]),
                                isZero(facing) ? constants[54] : constants[4]);
                    }
                    // Clearing the parent makes the hit fire once per target.
                    parent = null;
                }
            }
        }
        // There is no else, so a parent and a held sprite can both be stepped in one call. Unlike
        // the parent branch, this one returns once closed.
        if (isNotNull((Object) heldSprite)) {
            if (isNonZero(closed ? 1 : 0)) {
                state = constants[3];
                return;
            }
            int dx = heldSprite.x - posX;
            int dy = heldSprite.y - posY;
            posX += dx / constants[2];
            posY += dy / constants[2];
            facing = isAtLeast(posX, heldSprite.x) ? constants[1] : constants[4];
            if (!notEqual(heldSprite.status, constants[6]) || !notEqual(heldSprite.status, constants[15])
                    || isLess(MathUtils.abs(dx), constants[21]) && isLess(MathUtils.abs(dy), constants[21])) {
                if (isZero(attackType)) {
                    Effects.play(isEqual(direction, constants[54]) ?
                                    constants[172] : direction,
                            heldSprite.x, heldSprite.y,
                            isZero(facing) ? constants[54] : constants[4]);
                } else if (isEqual((int) attackType,
                        constants[4]) && isGreater(direction,
                        constants[54])) {
                    Spawner.spawn(direction, heldSprite.x, heldSprite.y,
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

    public final int getStatus() {
        // Any mode not matched below gets the same value as a mode at or below constants[4].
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

    public final void startTimer() {
        blockCount = constants[1];
        startTime = System.currentTimeMillis();
        // Both branches set attacking the same way. Only a missing primaryPath also resets the
        // state, phase, cursor and cooldown.
        if (isNotNull((Object) primaryPath))
            attacking = constants[4] != 0;
        else {
            attacking = constants[4] != 0;
            blockCount = constants[1];
            state = constants[4];
            phase = constants[146];
            // Negated facing shifted left by constants[5], so the cursor points opposite to
            // facing.
            cursor = ((-facing) << constants[5]);
            cooldown2 = constants[1];
        }
    }

    public final void setSource(BitReader activeSprite) {
        finished = constants[4] != 0;
        this.activeSprite = activeSprite;
        phase = constants[1];
        cursor = constants[1];
        state = constants[3];
        // The start frame depends on the type
        if (notEqual(typeIndex, constants[66]) && notEqual(typeIndex, constants[67])) {
            if (notEqual(typeIndex, constants[55]) && notEqual(typeIndex, constants[68])
                    && notEqual(typeIndex, constants[58]) && notEqual(typeIndex, constants[56])) {
                if (notEqual(typeIndex, constants[142]) && notEqual(typeIndex, constants[143])
                        && notEqual(typeIndex, constants[144]) && notEqual(typeIndex, constants[145])) {
                    if (isEqual(typeIndex, constants[57])) {
                        animIndex2 = constants[9];
                    } else if (notEqual(typeIndex, constants[72]) && notEqual(typeIndex, constants[74])
                            && notEqual(typeIndex, constants[75]) && notEqual(typeIndex, constants[77])
                            && notEqual(typeIndex, constants[76])) {
                        if (notEqual(typeIndex, constants[73]) && notEqual(typeIndex, constants[80])
                                && notEqual(typeIndex, constants[88])) {
                            if (notEqual(typeIndex, constants[87]) && notEqual(typeIndex, constants[55])
                                    && notEqual(typeIndex, constants[57]) && notEqual(typeIndex, constants[68])
                                    && notEqual(typeIndex, constants[56]) && notEqual(typeIndex, constants[89])) {
                                animIndex2 = constants[1];
                            } else {
                                // The start frame for these types depends on the current stage.
                                animIndex2 = mapFrameIndex(Globals.stage);
                            }
                        } else {
                            animIndex2 = constants[2];
                        }
                    } else {
                        animIndex2 = constants[3];
                    }
                } else {
                    animIndex2 = constants[5];
                }
            } else {
                animIndex2 = constants[7];
            }
        } else
            animIndex2 = constants[1];
        animationId = constants[1];
    }

    private static boolean isNotPositive(int i) {
        return i <= 0;
    }

    public final void setTarget(BitReader heldSprite) {
        this.heldSprite = heldSprite;
    }

    public final Cell getCurrentSprite() {
        // typeIndex must be a valid index into templates. Otherwise this throws.
        return templates[typeIndex];
    }

    private void updatePosition() {
        if (isZero(phase)) {
            int targetX = constants[1], targetY = constants[1];
            if (isNotNull(parent)) {
                targetX = parent.posX;
                targetY = parent.posY;
            }
            // Checked after the parent, so a held sprite overrides the parent as the target. With
            // neither set, the target stays at constants[1].
            if (isNotNull((Object) heldSprite)) {
                targetX = heldSprite.x;
                targetY = heldSprite.y;
            }
            animationId = animIndex;
            facing = isAtLeast(posX, targetX) ? constants[1] : constants[4];
            if (isNonZero(closed ? 1 : 0)) {
                animIndex2 += constants[4];
                // The wrap is checked before the fire test, so the fire test sees the reset index
                // on the wrap call.
                if (isAtLeast(animIndex2,
                        templates[typeIndex].frames[animationId].length)) {
                    animIndex2 = constants[1];
                    state = constants[5];
                    parent = null;
                    heldSprite = null;
                    phase = constants[1];
                    cursor = constants[1];
                }
                // Fires on the second-to-last frame
                if (isEqual(animIndex2, (templates[typeIndex].frames[animationId]
                        .length - constants[5]))) {
                    if (isZero(attackType)) {
                        Effects.playDirected(isEqual(direction,
                                constants[54]) ?
                                        constants[172] :
                                        direction,
                                targetX, targetY, constants[4],
                                ((byte) (isZero(facing) ?
                                        constants[54] :
                                        constants[4])));
                    } else if (isEqual((int) attackType,
                            constants[4]) && isGreater(direction,
                            constants[54])) {
                        Spawner.spawn(direction, targetX, targetY,
                                ((byte) constants[4]),
                                ((short) constants[54]),
                                isZero(facing)
                                        ? constants[54] : constants[4]);
                    }
                }
                // animationId was just set from animIndex, so this row is the one whose length was
                // tested above.
                frame = templates[typeIndex].frames[animIndex][animIndex2];
            }
            if (isNonZero(templates[typeIndex].canMove) && isZero(active ? 1 : 0) &&
                    isNonZero(animated ? 1 : 0) && isNonZero(blocked ? 1 : 0)) {
                posX += ((targetX - posX) / constants[3]);
            }
            // Leaving the band of width range on either side of anchorX switches to the return
            // phase.
            if (isGreater(posX, anchorX
                    + templates[typeIndex].range))
                phase = constants[4];
            if (isLess(posX, anchorX
                    - templates[typeIndex].range))
                phase = constants[4];
        } else if (isEqual(phase, constants[4])) {
            if (isNonZero(templates[typeIndex].canMove) && isZero(active ? 1 : 0) &&
                    isZero(animated ? 1 : 0) && isZero(blocked ? 1 : 0)) {
                posX += (anchorX - posX) / constants[2];
                posY += (baseY - posY) / constants[2];
            }
            // Arrival means both axes are within constants[6] of the anchor and baseline. This
            // restarts the phase, cursor and frame.
            if (isLess(MathUtils.abs(anchorX - posX), constants[6])
                    && isLess(MathUtils.abs(baseY - posY), constants[6])) {
                state = constants[5];
                animIndex2 = constants[1];
                phase = constants[1];
                cursor = constants[1];
            }
        }
    }

    private static int compareLongs(long l, long l1) {
        // Returns -1, 0 or 1 by direct comparison. This avoids the overflow that subtracting two
        // longs could cause.
        return l < l1 ? -1 : l == l1 ? 0 : 1;
    }

    private static int compareLongValues(long l, long l1) {
        return l < l1 ? -1 : l == l1 ? 0 : 1;
    }

}
