public final class CodeTables extends Actor2 {
	private int slot;
	private int frame;
	private int checksum;
	private byte animStep;
	private Attachment attachment;
	private short direction;
	private long baseTime;
	private int phase;
	private boolean active2;
	public int blockCount;
	public int posX;
	public int posY;
	public int baseY;
	public int anchorX;
	public int typeIndex;
	private static byte[][] codeLengths;
	private static byte[][] firstTable;
	private static int[] constants;
	/**
	 * Read when each instance is built, so the constants table must be filled before the first
	 * CodeTables is created. This field is the horizontal direction multiplier applied to every
	 * posX step.
	 */
	public int constantIndex = constants[4];
	private int cursor;
	public int state;
	private CodeTables parent;
	public boolean attacking;
	private int cooldown;
	public BitReader primaryPath;
	public BitReader mobState;
	public boolean closed;
	private int cooldown2;
	public int status;
	public int hp;
	private boolean active3;
	public boolean blocked;
	public short deltaX;
	private int matchLength;
	public boolean animated;
	public boolean active;
	public int level;
	public static Cell[] templates;

	private void updateFrame() {
		int baseFrame;
		// baseFrame depends on closed and the sprite's alive value. The chain below overwrites it
		// for the listed alive values and keeps it for all others.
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
		if (differs(getCurrentSprite().alive, constants[66])
				&& differs(getCurrentSprite().alive, constants[67])) {
			if (isEqual(getCurrentSprite().alive, constants[111])) {
				this.frame = constants[14];
			} else if (differs(getCurrentSprite().alive, constants[142])
					&& differs(getCurrentSprite().alive, constants[80])
					&& differs(getCurrentSprite().alive, constants[143])
					&& differs(getCurrentSprite().alive, constants[144])
					&& differs(getCurrentSprite().alive, constants[145])) {
				if (differs(getCurrentSprite().alive, constants[55])
						&& differs(getCurrentSprite().alive, constants[68])
						&& differs(getCurrentSprite().alive, constants[58])
						&& differs(getCurrentSprite().alive, constants[56])
						&& differs(getCurrentSprite().alive, constants[69])) {
					if (differs(getCurrentSprite().alive, constants[78])
							&& differs(getCurrentSprite().alive, constants[79])) {
						if (differs(getCurrentSprite().alive, constants[72])
								&& differs(getCurrentSprite().alive,
										constants[71])
								&& differs(getCurrentSprite().alive,
										constants[74])
								&& differs(getCurrentSprite().alive,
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
		// cooldown drops on each call. state is reassigned only on a call where cooldown is no
		// longer positive.
		this.cooldown -= constants[4];
		if (isPositive2(this.cooldown)) {
			if (isNonZero(templates[this.typeIndex].kind)
					&& isGreater(this.posX, this.anchorX
							- templates[this.typeIndex].range)) {
				templates[this.typeIndex].getClass();
			}
		} else {
			// && binds tighter than ||, so a zero hp takes this branch whatever primaryPath and
			// attacking hold.
			if (isNotNull(this.primaryPath)
					&& !isZero(this.attacking ? 1 : 0)
					|| !isNonZero(this.hp)) {
				this.state = constants[4];
				this.cursor = this.primaryPath.facing << constants[3];
				this.phase = constants[146];
				this.cooldown2 = constants[1];
			} else {
				this.state = constants[6];
				if (isNotNull(this.primaryPath)) {
					// Faces opposite to the path's facing. state becomes constants[5] when the
					// sign of the x gap is below constants[25].
					this.constantIndex = -this.primaryPath.facing;
					if (isLess(
							MathUtil.sign(this.posX - this.primaryPath.posX),
							constants[25])) {
						this.state = constants[5];
					}
				}
				// The chained assignment gives cooldown2, cursor and phase the same value.
				this.cooldown2 = this.cursor = this.phase = constants[1];
				this.cooldown = constants[1];
			}
			// Cleared once the cooldown has run out, on either branch, so a later pass needs a new
			// path before it acts on one.
			this.primaryPath = null;
		}
	}

	private static boolean isPositive2(int a) {
		return a > 0;
	}

	// Integer square root of the squared distance, by Newton's method.
	public static int distance(int x1, int y1, int x2, int y2) {
		int dx = x1 - x2;
		int dy = y1 - y2;
		int dist2 = dx * dx + dy * dy;
		// Zero distance returns early. A squared sum that overflows int also lands here as a
		// negative value.
		if (isNonPositive(dist2))
			return constants[1];
		int prevGuess;
		int guess = (dist2 + constants[4]) / constants[5];
		// Stops once two successive guesses differ by at most constants[4], so the result is
		// approximate.
		do {
			prevGuess = guess;
			guess = guess / constants[5] + dist2 / (guess * constants[5]);
		} while (!isAtMost(Math.abs(prevGuess - guess), constants[4]));
		return guess;
	}

	private static boolean isNegative(int a) {
		return a < 0;
	}

	public final void paintBottomEff(Canvas canvas, int x, int y) {
		try {
			FrameData spriteFrame = getCurrentSprite().frames[this.frame];
			// Only parts whose topLayer is zero are drawn here. paintTopMobNew draws the rest, so
			// the two calls together cover every part of the frame.
			for (int i = constants[1]; !isAtLeast(i, spriteFrame.offsetX.length); i++)
				if (isZero(spriteFrame.topLayer[i])) {
					Cell sprite = getCurrentSprite();
					byte partIndex = spriteFrame.partIndex[i];
					FramePart part = sprite.parts[partIndex];
					int pieceX = part.x;
					int pieceY = part.y;
					int pieceW = part.w;
					int pieceH = part.h;
					short pieceDx = spriteFrame.offsetX[i];
					short pieceDy = spriteFrame.offsetY[i];
					// The source rectangle is clamped to image 0. An origin past the edge falls
					// back to constants[1], and the size is cut so the region ends at the edge.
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
					// Destination x is x minus (pieceDx + pieceW), so the piece's right edge sits
					// at x - pieceDx and the offset is applied mirrored. For example, x=100,
					// pieceDx=10 and pieceW=20 give 70.
					canvas.drawRegion(
							getCurrentSprite().images[constants[1]], pieceX,
							pieceY, pieceW, pieceH, constants[5], x
									+ -(pieceDx + pieceW), y + pieceDy,
							constants[1]);
				}
		} catch (Exception e) {
			// An exception ends the loop, so parts after the failing one are not drawn for this
			// frame.
			e.printStackTrace();
			System.err.println("Err DataSkillEff  " + "paintBottomEff:" + this.typeIndex);
		}
	}

	public final void paintTopMobNew(Canvas canvas, int x, int y) {
		try {
			// Advances the animation from inside paint, once every constants[5] ticks and never
			// while state equals constants[3]. checksum wraps to constants[1] after the last
			// sequence entry.
			if (isZero(Config.tick % constants[5])
					&& differs(this.state, constants[3])) {
				this.checksum += constants[4];
				if (isGreater(this.checksum, getCurrentSprite().sequence.length
						- constants[4])) {
					this.checksum = constants[1];
				}
				this.frame = getCurrentSprite().sequence[this.checksum];
			}
			FrameData spriteFrame = getCurrentSprite().frames[this.frame];
			for (int i = constants[1]; !isAtLeast(i, spriteFrame.offsetX.length); i++)
				if (isNonZero(spriteFrame.topLayer[i])) {
					Cell sprite = getCurrentSprite();
					byte partIndex = spriteFrame.partIndex[i];
					FramePart part = sprite.parts[partIndex];
					int pieceX = part.x;
					int pieceY = part.y;
					int pieceW = part.w;
					int pieceH = part.h;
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

	public final void setParent(CodeTables p) {
		this.parent = p;
	}

	private int lookupPhase(int frameIndex) {
		// The row is chosen by typeIndex minus constants[55], so typeIndex must be at least that
		// and inside the table. The modulus is taken before the exclusion check, so excluded types
		// still need a row. The callers here only reach this when typeIndex is not below
		// constants[55].
		int rowIdx = frameIndex % firstTable[this.typeIndex
				- constants[55]].length;
		int result;
		if (differs(this.typeIndex, constants[120])
				&& differs(this.typeIndex, constants[122])
				&& differs(this.typeIndex, constants[123])
				&& differs(this.typeIndex, constants[124])
				&& differs(this.typeIndex, constants[125])
				&& differs(this.typeIndex, constants[128])) {
			// The index wraps around the row, so the animation cycles with Config.tick.
			result = firstTable[this.typeIndex - constants[55]][rowIdx];
		} else {
			result = constants[1];
		}
		return result;
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	private void updateAi() {
		// Any exception below ends the update silently, and fields already changed on this call
		// keep their new values.
		try {
			if (isNonZero(GameState.paused ? 1 : 0))
				return;
			// This runs before the animated and blocked checks, so the attack setup still applies
			// on calls that return right after.
			if (isNonZero(this.attacking ? 1 : 0)) {
				this.state = constants[4];
				this.cursor = this.primaryPath.facing << constants[3];
				this.phase = constants[146];
				this.cooldown2 = constants[1];
			}
			if (isNonZero(this.animated ? 1 : 0))
				return;
			// active or blocked holds the mob on frame constants[1] without moving it.
			if (!isZero(this.active ? 1 : 0)
					|| isNonZero(this.blocked ? 1 : 0)) {
				this.frame = constants[1];
				return;
			}
			byte aiType = templates[this.typeIndex].kind;
			// Kind 0 never moves.
			if (!differs(aiType, 0)) {
				if (isEqual(this.typeIndex, constants[68])) {
					this.state = constants[10];
				}
				this.frame = constants[1];
				return;
			}
			if (!differs(aiType, 1)
					|| !differs(aiType, 2)
					|| !differs(aiType, 3)) {
				byte dir = templates[this.typeIndex].speed;
				// At this speed the mob skips movement on every tick where tick % constants[5]
				// equals constants[4].
				if (isEqual(dir, constants[4])) {
					if (isEqual(Config.tick % constants[5], constants[4]))
						return;
				} else if (isGreater(dir, constants[5])) {
					// Adds jitter from deltaX. Java's % keeps the sign of deltaX, so a negative
					// deltaX lowers the step.
					dir += this.deltaX % constants[5];
				} else if (isEqual(Config.tick % constants[5], constants[4])
						&& isNonZero(templates[this.typeIndex].speed)) {
					dir -= constants[4];
				}
				// constantIndex is reset at each edge of the band anchorX ± range, which keeps
				// posX moving within it.
				this.posX += dir * this.constantIndex;
				// Switches to state constants[5] and records the time when the random draw equals
				// range / constants[3].
				if (isEqual(MathUtil.randomRange(constants[1],
						templates[this.typeIndex].range),
						templates[this.typeIndex].range / constants[3])) {
					this.state = constants[5];
					this.baseTime = System.currentTimeMillis();
				}
				if (isGreater(this.posX, this.anchorX
						+ templates[this.typeIndex].range)) {
					this.constantIndex = constants[54];
					if (!differs(this.typeIndex, constants[55])
							|| isEqual(this.typeIndex, constants[58])) {
						this.state = constants[10];
						this.phase = constants[1];
					}
				} else if (isLess(this.posX, this.anchorX
						- templates[this.typeIndex].range)) {
					this.constantIndex = constants[4];
					if (!differs(this.typeIndex, constants[55])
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
			} else if (!differs(aiType, 4)) {
				if (isLess(this.typeIndex, constants[147])) {
					// The sum is cast to byte, so speed plus jitter must fit in a byte or the step
					// wraps.
					byte dir = (byte) (templates[this.typeIndex].speed
							+ this.deltaX % constants[5]);
					this.posX += dir * this.constantIndex;
					if (isGreater(Config.tick % constants[11], constants[5])) {
						if (differs(this.typeIndex, constants[148])
								&& differs(this.typeIndex, constants[149])
								&& differs(this.typeIndex, constants[150])
								&& differs(this.typeIndex, constants[151])) {
							this.animStep = (byte) constants[54];
							this.posY += dir * this.matchLength;
						}
					}
					if (isGreater(this.posX, this.anchorX
							+ templates[this.typeIndex].range)) {
						this.constantIndex = constants[54];
						if (!differs(this.typeIndex, constants[56])
								|| isEqual(this.typeIndex, constants[57])) {
							this.state = constants[10];
						}
						this.phase = constants[1];
					} else if (isLess(this.posX, this.anchorX
							- templates[this.typeIndex].range)) {
						this.constantIndex = constants[4];
						if (!differs(this.typeIndex, constants[56])
								|| isEqual(this.typeIndex, constants[57])) {
							this.state = constants[10];
						}
						this.phase = constants[1];
					}
					// matchLength is the vertical direction multiplier. It is reset at baseY +
					// constants[25] and at a lower bound that shifts with tick % constants[11].
					if (isGreater(this.posY, this.baseY + constants[25])) {
						this.matchLength = constants[54];
					} else if (isLess(this.posY, this.baseY
							- (constants[21] + Config.tick % constants[11]))) {
						this.matchLength = constants[4];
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
				} else if (isNotNull(this.mobState)) {
					// Chase mode follows mobState instead of patrolling.
					byte speed1 = templates[this.typeIndex].speed;
					byte speed2 = templates[this.typeIndex].speed;
					// A distant target raises the horizontal speed by constants[5], except while
					// the target state is constants[4] or constants[7].
					if (differs(this.mobState.state, constants[4])
							&& differs(this.mobState.state, constants[7])
							&& isGreater(
									distance(this.posX, this.posY,
											this.mobState.posX, this.mobState.posY),
									templates[this.typeIndex].range)) {
						speed1 = (byte) (templates[this.typeIndex].speed
								+ constants[5]);
					}
					byte dir1 = (byte) (speed1 + this.deltaX % constants[5]);
					byte dir2 = (byte) (speed2 + this.deltaX % constants[5]);
					if (differs(this.mobState.state, constants[4])
							&& differs(this.mobState.state, constants[7])) {
						this.active2 = constants[1] != 0;
						this.active3 = constants[1] != 0;
						if (isAtMost(this.posX, this.anchorX
								+ templates[this.typeIndex].range)) {
							if (isLess(this.posX, this.anchorX
									- templates[this.typeIndex].range)) {
								this.constantIndex = constants[4];
								if (!differs(this.typeIndex, constants[56])
										|| isEqual(this.typeIndex,
												constants[57])) {
									this.state = constants[10];
								}
								this.phase = constants[1];
							}
						} else {
							this.constantIndex = constants[54];
							if (!differs(this.typeIndex, constants[56])
									|| isEqual(this.typeIndex, constants[57])) {
								this.state = constants[10];
							}
							this.phase = constants[1];
						}
					} else {
						// While the target is in state constants[4] or constants[7], leaving the
						// range sets one of active2 or active3. That flag keeps forcing
						// constantIndex on later calls until the target leaves those states and
						// both flags are cleared.
						if (isAtLeast(
								this.posX - this.anchorX,
								templates[this.typeIndex].range)) {
							this.active3 = constants[4] != 0;
							this.active2 = constants[1] != 0;
						} else if (isAtLeast(this.anchorX - this.posX,
								templates[this.typeIndex].range)) {
							this.active2 = constants[4] != 0;
							this.active3 = constants[1] != 0;
						}
					}
					if (isNonZero(this.active3 ? 1 : 0)) {
						this.constantIndex = constants[54];
					}
					if (isNonZero(this.active2 ? 1 : 0)) {
						this.constantIndex = constants[4];
					}
					this.posX += dir1 * this.constantIndex;
					if (isGreater(Config.tick % constants[11], constants[5])) {
						if (differs(this.typeIndex, constants[148])
								&& differs(this.typeIndex, constants[149])
								&& differs(this.typeIndex, constants[150])
								&& differs(this.typeIndex, constants[151])) {
							this.animStep = (byte) constants[54];
							this.posY += dir2 * this.matchLength;
						}
					}
					if (isGreater(this.posY, this.baseY + constants[25])) {
						this.matchLength = constants[54];
					} else if (isLess(this.posY, this.baseY
							- (constants[21] + Config.tick % constants[11]))) {
						this.matchLength = constants[4];
					}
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
			} else if (!differs(aiType, 5)) {
				byte dir = (byte) (templates[this.typeIndex].speed
						+ this.deltaX % constants[5]);
				this.posX += dir * this.constantIndex;
				byte vDir = (byte) (dir + (Config.tick + this.deltaX)
						% constants[5]);
				if (isGreater(Config.tick % constants[11], constants[5])) {
					this.posY += vDir * this.matchLength;
				}
				if (isGreater(this.posX, this.anchorX
						+ templates[this.typeIndex].range)) {
					this.constantIndex = constants[54];
					if (differs(this.typeIndex, constants[56])
							&& differs(this.typeIndex, constants[57])) {
						this.state = constants[5];
					} else {
						this.state = constants[10];
					}
					this.phase = constants[1];
				} else if (isLess(this.posX, this.anchorX
						- templates[this.typeIndex].range)) {
					this.constantIndex = constants[4];
					if (differs(this.typeIndex, constants[56])
							&& differs(this.typeIndex, constants[57])) {
						this.state = constants[5];
					} else {
						this.state = constants[10];
					}
					this.phase = constants[1];
				}
				if (isGreater(this.posY, this.baseY + constants[25])) {
					this.matchLength = constants[54];
				} else if (isLess(this.posY, this.baseY
						- (constants[21] + Config.tick % constants[11]))) {
					this.matchLength = constants[4];
				}
				// While the camera reports the mob visible, matchLength is forced to
				// constants[54]. On ticks past constants[6] in the constants[11] cycle, posY is
				// also clamped and state set to constants[2].
				if (isNonZero(Camera.isVisible(this.posX, this.posY,
						constants[5]) ? 1 : 0)) {
					if (isGreater(Config.tick % constants[11], constants[6])) {
						this.posY = Camera.clamp(this.posY);
						this.state = constants[2];
						this.phase = constants[1];
					}
					this.matchLength = constants[54];
				}
				if (!isZero(this.closed ? 1 : 0)) {
					this.frame = templates[this.typeIndex].sequence[this.slot];
				} else {
					if (isLess(this.typeIndex, constants[55])) {
						this.frame = isGreater(Config.tick % constants[2],
								constants[4]) ? constants[3] : constants[4];
					} else {
						this.frame = lookupPhase(Config.tick);
					}
				}
			}
		} catch (Exception e) {
		}
	}

}
