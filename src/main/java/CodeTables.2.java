/**
 * A drawable mob. Its per-frame state (position, frame, bob step, bar sizes and status flags)
 * lives in these fields. The lookup tables it reads (constants, templates) are static and shared
 * by every instance.
 */
public final class CodeTables extends Actor2 {
    private static int[] constants;
    public int moveSpeed;
    private Animation animator;
    public int posY;
    public int baseX;
    public int typeIndex;
    private static long animationStart;
    private boolean marked;
    private int checksum;
    public boolean alive;
    public BitReader messageReader;
    /**
     * Wall-clock start, in milliseconds, of the dying animation. drawMob compares it against
     * System.currentTimeMillis(), so it must come from the same clock.
     */
    private long startTime;
    public int width;
    private short statusValue;
    public int posX;
    public int state;
    public int blockCount;
    public boolean facingLeft;
    private int cursor;
    private int sequenceIndex;
    public boolean blocked;
    public boolean closed;
    public int barWidth;
    private byte animStep;
    /**
     * Read from the static table when each instance is built, so constants must be filled before
     * the first mob is created.
     */
    public int constantIndex = constants[4];
    public boolean animated;
    public boolean active;
    private int frame;
    public static Player player;
    public int direction;
    public static Cell[] templates;
    public short shortTotal;

    /**
     * Draws the mob in layers: body, then bar or label, then status icons. Nothing is drawn unless
     * canAttack() holds. Every exception is caught and printed here, so a bad frame never escapes
     * the paint call.
     */
    public final void drawMob(Canvas canvas) {
        try {
            if (!isNonZero(canAttack() ? 1 : 0)) {
                return;
            }
            // Bob-adjusted y for this frame only. posY itself is never changed here.
            int y = posY;
            // some mob types bob up and down
            if (!differs(typeIndex, constants[148])
                    || !differs(typeIndex, constants[149])
                    || !differs(typeIndex, constants[150])
                    || isEqual(typeIndex, constants[151])) {
                // Advances one step per call and wraps to the start once it passes the last index
                // of bobOffsets. This keeps the lookup at the next check in range.
                animStep += constants[4];
                if (isGreater(animStep, BitReader.bobOffsets.length - constants[4])) {
                    animStep = (byte) constants[1];
                }
            }
            // The offset is applied whenever animStep is past the threshold, not just for the
            // bobbing types. animStep keeps its last value between calls.
            if (isGreater(animStep, constants[54])) {
                y += BitReader.bobOffsets[animStep];
            }
            Cell cell = templates[typeIndex];
            // When closed, barWidth and width are re-read from the first image of the template.
            // Otherwise both are set to the same constant, and the bar and icon positions below
            // depend on them.
            if (isPositive(closed ? 1 : 0)) {
                if (isPositive(barWidth)) {
                    barWidth = Canvas.imageWidth(cell.images[constants[1]]);
                }
                if (isPositive(width)) {
                    width = Canvas.imageHeight(cell.images[constants[1]]);
                }
            } else {
                barWidth = constants[41];
                width = constants[41];
            }
            paintBelow(canvas, posX, y, constants[1]);
            try {
                int flip;
                // Facing picks the base transform. One type below ignores facing and always uses
                // the same transform.
                if (hasValue(constantIndex)) {
                    flip = constants[1];
                } else {
                    flip = constants[5];
                }
                int transform = flip;
                if (isEqual(typeIndex, constants[152])) {
                    transform = constants[1];
                }
                // The only way into the else branch is type constants[63] or constants[64] while
                // state equals constants[4]. That case plays the dying animation.
                if (differs(typeIndex, constants[63]) && !isEqual(typeIndex, constants[64])
                        || !isEqual(state, constants[4])) {
                    if (isNonZero(closed ? 1 : 0)) {
                        if (isNotNull(getCurrentSprite().frames)) {
                            // Types below constants[147] draw the current frame's parts as-is.
                            // Types at or above it step through the sprite's sequence first.
                            if (isLess(typeIndex, constants[147])) {
                                FrameData frameData = getCurrentSprite().frames[frame];
                                // The loop length comes from offsetX, so partIds and offsetY must
                                // be at least as long.
                                for (int k = constants[1]; !isAtLeast(k, frameData.offsetX.length); k++) {
                                    Cell sprite = getCurrentSprite();
                                    byte partId = frameData.partIds[k];
                                    Part part = sprite.parts[partId];
                                    if (hasValue(constantIndex)) {
                                        canvas.drawRegion(getCurrentSprite().images[constants[1]],
                                                part.x, part.y, part.width, part.height,
                                                constants[1],
                                                posX + frameData.offsetX[k],
                                                y + frameData.offsetY[k] - constants[4],
                                                constants[21]);
                                    } else {
                                        // Mirrored facing: offsets are subtracted from posX, and a
                                        // different transform and anchor are used so the parts
                                        // land on the opposite side.
                                        canvas.drawRegion(getCurrentSprite().images[constants[1]],
                                                part.x, part.y, part.width, part.height,
                                                constants[5],
                                                posX - frameData.offsetX[k],
                                                y + frameData.offsetY[k] - constants[4],
                                                constants[25]);
                                    }
                                }
                            } else {
                                // paintTopMobNew
                                try {
                                    // The sequence advances only on ticks where gameTick %
                                    // constants[5] is positive, and never in state constants[3].
                                    // On other calls frame keeps its previous value.
                                    if (isPositive(Config.gameTick % constants[5]) && differs(state, constants[3])) {
                                        sequenceIndex += constants[4];
                                        if (isGreater(sequenceIndex,
                                                getCurrentSprite().sequence.length - constants[4])) {
                                            sequenceIndex = constants[1];
                                        }
                                        // frame holds the sequence entry, not the sequence index,
                                        // so every entry must be a valid index into frames.
                                        frame = getCurrentSprite().sequence[sequenceIndex];
                                    }
                                    FrameData frameData = getCurrentSprite().frames[frame];
                                    for (int k = constants[1]; !isAtLeast(k, frameData.offsetX.length); k++) {
                                        // Parts whose visible flag is zero are skipped, but they
                                        // still count toward the loop.
                                        if (isNonZero(frameData.visible[k])) {
                                            Cell sprite = getCurrentSprite();
                                            byte partId = frameData.partIds[k];
                                            Part part = sprite.parts[partId];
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
                                            // Trim so the region ends at the image edge. Example:
                                            // image width 100, srcX 90, srcWidth 20 gives srcWidth
                                            // 10.
                                            if (isGreater(srcX + srcWidth,
                                                    getCurrentSprite().images[constants[1]].getWidth())) {
                                                srcWidth = getCurrentSprite().images[constants[1]].getWidth() - srcX;
                                            }
                                            if (isGreater(srcY + srcHeight,
                                                    getCurrentSprite().images[constants[1]].getHeight())) {
                                                srcHeight = getCurrentSprite().images[constants[1]].getHeight()
                                                        - srcY;
                                            }
                                            int partFlip;
                                            if (isEqual(frameData.flip[k], constants[4])) {
                                                partFlip = constants[5];
                                            } else {
                                                partFlip = constants[1];
                                            }
                                            int partTransform = partFlip;
                                            // mirror the part when the mob faces the other way
                                            if (isEqual(constantIndex, constants[4])) {
                                                if (isEqual(partTransform, constants[5])) {
                                                    partTransform = constants[1];
                                                    offsetX += srcWidth;
                                                } else {
                                                    partTransform = constants[5];
                                                    offsetX = -(offsetX + srcWidth);
                                                }
                                            }
                                            // Parts here are placed from posY, so the bob offset
                                            // held in y does not move them.
                                            canvas.drawRegion(getCurrentSprite().images[constants[1]], srcX, srcY,
                                                    srcWidth, srcHeight, partTransform, posX + offsetX,
                                                    posY + offsetY, constants[1]);
                                        }
                                    }
                                } catch (Exception exception) {
                                    // Errors are reported with the type, and paintBottom below
                                    // still runs.
                                    exception.printStackTrace();
                                    System.err.println("Err paintTopMobNew:" + this.typeIndex);
                                }
                                paintBottom(canvas);
                            }
                        }
                    } else if (isEqual(typeIndex, constants[55]) && differs(state, constants[8])) {
                        // frame indexes the template's images directly here, so it must be within
                        // cell.images.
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
                    // now is taken once and reused by the later comparisons. Past 1200 ms no body
                    // is drawn, but the cycling icon below still shows.
                    if (isNegative(compareLongs((now = System.currentTimeMillis()) - startTime, 400L))) {
                        canvas.drawRegion(cell.images[frame], constants[1], constants[1],
                                Canvas.imageWidth(cell.images[frame]), Canvas.imageHeight(cell.images[frame]),
                                transform, posX, y, Anchors.bottomCenter);
                    } else if (isNegative(compareLongs(now - startTime, 800L))) {
                        // The region always starts at the image top and is anchored bottom-centre.
                        // A shorter height therefore shows the upper part of the image resting at
                        // y.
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
                    // The icon changes with gameTick % constants[8]. Ticks whose remainder reaches
                    // constants[7] draw no icon.
                    if (isLess(Config.gameTick % constants[8], constants[5])) {
                        Assets.drawIcon(canvas, constants[153], posX, y, constants[1], Anchors.bottomCenter);
                    } else if (isLess(Config.gameTick % constants[8], constants[2])) {
                        Assets.drawIcon(canvas, constants[154], posX, y, constants[1], Anchors.bottomCenter);
                    } else if (isLess(Config.gameTick % constants[8], constants[7])) {
                        Assets.drawIcon(canvas, constants[155], posX, y, constants[1], Anchors.bottomCenter);
                    }
                }
                // Runs after either body path, dying or not.
                paintBottomEff(canvas, posX, y, constants[1]);
            } catch (Exception exception) {
                // This catch prints only the stack frames. Drawing continues with the bar and
                // icons below.
                StackTraceElement[] stackTrace = exception.getStackTrace();
                for (int k = constants[1]; !isAtLeast(k, stackTrace.length); k++) {
                    System.out.println("\t" + stackTrace[k]);
                }
            }
            int barY = y;
            // The bar is shown only for the mob that effectList equals, and not while state is
            // constants[4].
            if (isNotNull(BitReader.getInstance().effectList)
                    && isNonZero(BitReader.getInstance().effectList.equals(this) ? 1 : 0)
                    && differs(state, constants[4])) {
                // health bar of the focused mob
                if (isNonZero(closed ? 1 : 0)) {
                    int maxValue;
                    // maxValue is the larger of moveSpeed and blockCount, so for a non-negative
                    // blockCount percent stays within 0–100. Example: blockCount 30, moveSpeed 120
                    // gives 25.
                    if (isLess(maxValue = this.moveSpeed, blockCount)) {
                        maxValue = blockCount;
                    }
                    // Widened to long so blockCount * 100 cannot overflow int.
                    int percent = (int) (blockCount * 100L / maxValue);
                    int barLength = this.barWidth;
                    int barHeight = constants[2];
                    // This is the same closed test as the enclosing branch, so here the taller,
                    // lengthened bar is used.
                    if (!differs(shortTotal, constants[4])
                            || !differs(shortTotal, constants[5])
                            || !differs(shortTotal, constants[3])
                            || isNonZero(closed ? 1 : 0)) {
                        barHeight = constants[7];
                        barLength += barLength / constants[5];
                    }
                    barLength += 2;
                    int filled;
                    // Floored so a nearly empty bar still shows a sliver.
                    if (isLess(filled = barLength * percent / constants[60], constants[5])) {
                        filled = constants[5];
                    }
                    // These two types raise the bar by constants[21] above y.
                    if (!differs(typeIndex, constants[109]) || isEqual(typeIndex, constants[115])) {
                        barY = y - constants[21];
                    }
                    // Two types get an icon in place of the bar.
                    if (differs(typeIndex, constants[94]) && differs(typeIndex, constants[121])) {
                        // Order matters: background, then the fill in the status colour, then the
                        // outline last so it is drawn over both fills.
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
                    // Same bar as the closed branch, except that types above constants[93] start
                    // from half of barWidth.
                    int maxValue;
                    if (isLess(maxValue = this.moveSpeed, blockCount)) {
                        maxValue = blockCount;
                    }
                    int percent = (int) (blockCount * 100L / maxValue);
                    int barLength = this.barWidth;
                    if (isGreater(this.typeIndex, constants[93])) {
                        barLength = this.barWidth / constants[5];
                    }
                    int barHeight = constants[2];
                    if (!differs(shortTotal, constants[4])
                            || !differs(shortTotal, constants[5])
                            || !differs(shortTotal, constants[3])
                            || isNonZero(closed ? 1 : 0)) {
                        barHeight = constants[7];
                        barLength += barLength / constants[5];
                    }
                    barLength += 2;
                    int filled;
                    if (isLess(filled = barLength * percent / constants[60], constants[5])) {
                        filled = constants[5];
                    }
                    if (!differs(typeIndex, constants[109]) || isEqual(typeIndex, constants[115])) {
                        barY = y - constants[21];
                    }
                    if (differs(typeIndex, constants[94]) && differs(typeIndex, constants[121])) {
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
                // The label and the facingLeft icon sit higher when a bar is shown, so their
                // offsets differ from those in the no-bar branches below.
                if (hasValue(shortTotal)) {
                    if (isEqual(shortTotal, constants[4])) {
                        Icons.labelFont.drawString(canvas, Sprites.statusNames[shortTotal], posX,
                                barY - this.width - constants[27], constants[5], Icons.defaultStyle);
                    } else if (isEqual(shortTotal, constants[5])) {
                        Icons.labelFont.drawString(canvas, Sprites.statusNames[shortTotal], posX,
                                barY - this.width - constants[27], constants[5], Icons.defaultStyle);
                    } else if (isEqual(shortTotal, constants[3])) {
                        Icons.altLabelFont.drawString(canvas, Sprites.statusNames[shortTotal], posX,
                                barY - this.width - constants[27], constants[5], Icons.defaultStyle);
                    }
                    if (isNonZero(facingLeft ? 1 : 0)) {
                        Assets.drawIcon(canvas, constants[158], posX, barY - this.width - constants[29],
                                constants[1], constants[34]);
                    }
                } else if (isNonZero(facingLeft ? 1 : 0)) {
                    Assets.drawIcon(canvas, constants[158], posX, barY - this.width - constants[16],
                            constants[1], constants[34]);
                }
            } else if (hasValue(shortTotal)) {
                if (isEqual(shortTotal, constants[4])) {
                    Icons.labelFont.drawString(canvas, Sprites.statusNames[shortTotal], posX,
                            y - this.width - constants[21], constants[5], Icons.defaultStyle);
                } else if (isEqual(shortTotal, constants[5])) {
                    Icons.labelFont.drawString(canvas, Sprites.statusNames[shortTotal], posX,
                            y - this.width - constants[21], constants[5], Icons.defaultStyle);
                } else if (isEqual(shortTotal, constants[3])) {
                    Icons.altLabelFont.drawString(canvas, Sprites.statusNames[shortTotal], posX,
                            y - this.width - constants[21], constants[5], Icons.defaultStyle);
                }
                if (isNonZero(facingLeft ? 1 : 0)) {
                    Assets.drawIcon(canvas, constants[158], posX, y - this.width - constants[23],
                            constants[1], constants[34]);
                }
            } else if (isNonZero(facingLeft ? 1 : 0)) {
                Assets.drawIcon(canvas, constants[158], posX, y - this.width - constants[6],
                        constants[1], constants[34]);
            }
            // Two icons alternate with gameTick % constants[5].
            if (isNonZero(active ? 1 : 0)) {
                if (isPositive(Config.gameTick % constants[5])) {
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
                int phase;
                // Three icons cycle with gameTick % constants[7]. Remainders matched by none of
                // the tests draw nothing.
                if (isNonZero(phase = Config.gameTick % constants[7]) && differs(phase, constants[4])) {
                    if (differs(phase, constants[5]) && differs(phase, constants[3])) {
                        if (!differs(phase, constants[2]) || isEqual(phase, constants[6])) {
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
                int phase;
                if (isPositive(phase = Config.gameTick % constants[17]))
                    Assets.drawIcon(canvas, constants[165], posX - this.barWidth / constants[5],
                            y - this.width + this.width / constants[2], constants[1], constants[3]);
                else if (isEqual(phase, constants[4]))
                    Assets.drawIcon(canvas, constants[166], posX - this.barWidth / constants[5],
                            y - this.width + this.width / constants[2], constants[1], constants[3]);
                else if (isEqual(phase, constants[5]))
                    Assets.drawIcon(canvas, constants[167], posX - this.barWidth / constants[5],
                            y - this.width + this.width / constants[2], constants[1], constants[3]);
                else if (isEqual(phase, constants[3]))
                    Assets.drawIcon(canvas, constants[168], posX - this.barWidth / constants[5],
                            y - this.width + this.width / constants[2], constants[1], constants[3]);
                else if (isEqual(phase, constants[2]))
                    Assets.drawIcon(canvas, constants[165], posX + this.barWidth / constants[5],
                            y - this.width, constants[1], constants[3]);
                else if (isEqual(phase, constants[6]))
                    Assets.drawIcon(canvas, constants[166], posX + this.barWidth / constants[5],
                            y - this.width, constants[1], constants[3]);
                else if (isEqual(phase, constants[7]))
                    Assets.drawIcon(canvas, constants[167], posX + this.barWidth / constants[5],
                            y - this.width, constants[1], constants[3]);
                else if (isEqual(phase, constants[9]))
                    Assets.drawIcon(canvas, constants[168], posX + this.barWidth / constants[5],
                            y - this.width, constants[1], constants[3]);
                else if (isEqual(phase, constants[8]))
                    Assets.drawIcon(canvas, constants[165], posX - this.barWidth / constants[5],
                            y, constants[1], constants[3]);
                else if (isEqual(phase, constants[10]))
                    Assets.drawIcon(canvas, constants[166], posX - this.barWidth / constants[5],
                            y, constants[1], constants[3]);
                else if (isEqual(phase, constants[11]))
                    Assets.drawIcon(canvas, constants[167], posX - this.barWidth / constants[5],
                            y, constants[1], constants[3]);
                else if (isEqual(phase, constants[12]))
                    Assets.drawIcon(canvas, constants[168], posX - this.barWidth / constants[5],
                            y, constants[1], constants[3]);
                else if (isEqual(phase, constants[13]))
                    Assets.drawIcon(canvas, constants[165], posX + this.barWidth / constants[5],
                            y - this.width / constants[2], constants[1], constants[3]);
                else if (isEqual(phase, constants[14]))
                    Assets.drawIcon(canvas, constants[166], posX + this.barWidth / constants[5],
                            y - this.width / constants[2], constants[1], constants[3]);
                else if (isEqual(phase, constants[15]))
                    Assets.drawIcon(canvas, constants[167], posX + this.barWidth / constants[5],
                            y - this.width / constants[2], constants[1], constants[3]);
                else if (isEqual(phase, constants[16]))
                    Assets.drawIcon(canvas, constants[168], posX + this.barWidth / constants[5],
                            y - this.width / constants[2], constants[1], constants[3]);
            }
        } catch (Exception exception) {
            // Any exception not caught above ends this mob's drawing for the frame. The game loop
            // continues.
            System.out.println("paintMobError");
            StackTraceElement[] stackTrace = exception.getStackTrace();
            for (int k = constants[1]; !isAtLeast(k, stackTrace.length); k++) {
                System.out.println("\t" + stackTrace[k]);
            }
        }
    }
}
