/**
 * This entity is driven by a per-frame state machine in update. Per-type data comes from
 * templates[typeIndex], and every threshold, frame number and state value comes from the static
 * constants table.
 */
public final class CodeTables extends Actor2 {
   /**
    * Every value in this class is read from this table by index, so changing one entry changes
    * every place that index is used.
    */
   private static int[] constants;
   public int level;
   private Animation animator;
   public int posY;
   public int anchorX;
   public int typeIndex;
   private int animIndex;
   private static byte[][] frameTables;
   /**
    * This value is shared by all instances and added to each baseTime before the idle states
    * compare against the current time. Changing it shifts that wake-up time for every entity.
    */
   private static long timeOffset;
   private boolean initialized;
   /**
    * phase is reused per state. It is the fall speed in the falling and landing states, a wait
    * counter in the idle and lift states, and the wind-up/return step in the attack state.
    */
   private int phase;
   private int cooldown;
   private int bounceCooldown;
   public boolean alive;
   public BitReader mobState;
   private BitReader activeSprite;
   private long startTime;
   public int height;
   private long baseTime;
   private short attackType;
   public static BitReader sharedReader;
   private CodeTables parent;
   public int posX;
   public int state;
   public int blockCount;
   public boolean finished;
   public boolean hurt;
   private int driftX;
   private boolean locked;
   public boolean blocked;
   public short secondaryProjectile;
   public boolean closed;
   public int width;
   private boolean removeOnDeath;
   public int layer;
   private Player buffer;
   public short deltaX;
   /**
    * This field is read in an instance initializer, so the static constants table must already be
    * filled before the first instance is created; otherwise construction throws.
    */
   public int direction = CodeTables.constants[4];
   public boolean animated;
   public boolean active;
   private int frame;
   private int animationId;
   public int baseY;
   public int baseX;
   /**
    * This array is indexed by typeIndex. An index outside it throws inside update's catch, and the
    * whole frame is skipped.
    */
   public static Cell[] templates;
   public short projectileType;
   private BitReader heldSprite;

   public final void update() {
      // Every step runs inside this try. An exception anywhere, such as a typeIndex outside
      // templates or a null target or animator, prints its trace and ends the frame. moveToTarget,
      // the removal check and syncState are then skipped for that frame.
      try {
         int shouldUpdate;
         // Decides whether the entity updates at all this frame. Updating is skipped when the
         // template or its frame list is missing, when a non-closed entity's frame is outside
         // frames or points at a null entry, or when state is zero. Closed entities are not
         // checked against frames. The update goes on only if the entry chosen here is non-zero.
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

         // Some types with no target are sent to state constants[8]. This happens before the early
         // return below, so it takes effect even on frames that stop there.
         if(isNull(this.activeSprite) && (!differs(this.typeIndex, constants[55]) || !differs(this.typeIndex, constants[56]) || isEqual(this.typeIndex, constants[57]))) {
            this.state = constants[8];
         }

         // This is an early return. With no buffer and a template range that is not zero, the rest
         // of the frame is skipped, including moveToTarget and syncState. The state change made
         // just above still stands.
         if(isNull(this.buffer) && !isZero(templates[this.typeIndex].range)) {
            return;
         }

         // A hit marked finished is delivered here, on a frame whose state is not constants[3].
         // The held target takes the hit and is then dropped. applyHit must run before
         // activeSprite is cleared. finished is reset from constants[1] even when no target was
         // held.
         if(differs(this.state, constants[3]) && isNonZero(this.finished ? 1 : 0)) {
            if(isNotNull(this.activeSprite)) {
               this.activeSprite.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
               this.activeSprite = null;
            }

            this.finished = constants[1] != 0;
         }

         // An entity with no blocks left is switched to state constants[4] on every frame,
         // whatever state it was in, unless deltaX equals constants[54].
         if(isNonPositive(this.blockCount) && differs(this.deltaX, constants[54])) {
            this.state = constants[4];
         }

         // The dispatch below compares state with the literals 1 to 9, while every assignment to
         // state reads a constants entry. A state set from constants therefore reaches a branch
         // only when that entry equals one of these literals. Any other value runs no state logic
         // but still reaches moveToTarget, the removal check and syncState.
         int currentState = this.state;
         if(!differs(currentState, 1)) {
            this.hurt = constants[1] != 0;
            this.active = constants[1] != 0;
            this.alive = constants[1] != 0;
            this.animated = constants[1] != 0;
            this.blocked = constants[1] != 0;
            // Types constants[63] and constants[64] never fall or drift. They only wait for 1200
            // ms after startTime and then return to state constants[1].
            if(differs(this.typeIndex, constants[63]) && differs(this.typeIndex, constants[64])) {
               // Here phase is the fall speed. It grows by constants[4] every frame and is added
               // to posY, so with a step of s the entity moves s, 2s, 3s per frame, a total of 6s
               // after three frames.
               this.phase += constants[4];
               this.posY += this.phase;
               // sideways drift follows the effect on the focused sprite, or on the local one
               if(isNotNull(sharedReader)) {
                  // When sharedReader is set but has no effect, drift stays as it is. The local
                  // reader is consulted only when sharedReader itself is null.
                  if(isNotNull(sharedReader.effect)) {
                     // Above power constants[65], every constants[10]th frame, a driftX above
                     // constants[4] gains constants[6] and one below constants[54] loses
                     // constants[6]. Otherwise, every constants[5]th frame, it moves back by
                     // constants[4]. A driftX between the two bounds is never changed here, so
                     // drift begins only from a non-zero start value.
                     if(isGreater(sharedReader.effect.info.power, constants[65])) {
                        if(isZero(GameLoop.frameCount % constants[10])) {
                           if(isGreater(this.driftX, constants[4])) {
                              this.driftX += constants[6];
                           } else if(isLess(this.driftX, constants[54])) {
                              this.driftX -= constants[6];
                           }
                        }
                     } else if(isZero(GameLoop.frameCount % constants[5])) {
                        if(isGreater(this.driftX, constants[4])) {
                           this.driftX -= constants[4];
                        } else if(isLess(this.driftX, constants[54])) {
                           this.driftX += constants[4];
                        }
                     }
                  }
               } else if(isNotNull(BitReader.getLocal()) && isNotNull(BitReader.getLocal().effect)) {
                  if(isGreater(BitReader.getLocal().effect.info.power, constants[65])) {
                     if(isZero(GameLoop.frameCount % constants[10])) {
                        if(isGreater(this.driftX, constants[4])) {
                           this.driftX += constants[6];
                        } else if(isLess(this.driftX, constants[54])) {
                           this.driftX -= constants[6];
                        }
                     }
                  } else if(isZero(GameLoop.frameCount % constants[5])) {
                     if(isGreater(this.driftX, constants[4])) {
                        this.driftX -= constants[4];
                     } else if(isLess(this.driftX, constants[54])) {
                        this.driftX += constants[4];
                     }
                  }
               }

               this.posX += this.driftX;
               // The falling frame depends on type. Each listed group of type indices gets a fixed
               // frame, and the remaining types use constants[11] or constants[5] depending on
               // closed.
               if(differs(this.typeIndex, constants[66]) && differs(this.typeIndex, constants[67])) {
                  if(differs(this.typeIndex, constants[55]) && differs(this.typeIndex, constants[68]) && differs(this.typeIndex, constants[58]) && differs(this.typeIndex, constants[56]) && differs(this.typeIndex, constants[69]) && differs(this.typeIndex, constants[70])) {
                     if(differs(this.typeIndex, constants[71]) && differs(this.typeIndex, constants[72]) && differs(this.typeIndex, constants[73]) && differs(this.typeIndex, constants[74]) && differs(this.typeIndex, constants[75]) && differs(this.typeIndex, constants[76]) && differs(this.typeIndex, constants[77])) {
                        if(differs(this.typeIndex, constants[78]) && differs(this.typeIndex, constants[79])) {
                           if(isEqual(this.typeIndex, constants[57])) {
                              this.frame = constants[8];
                           } else if(differs(this.typeIndex, constants[80]) && differs(this.typeIndex, constants[81]) && differs(this.typeIndex, constants[82]) && differs(this.typeIndex, constants[83]) && differs(this.typeIndex, constants[84]) && differs(this.typeIndex, constants[85]) && differs(this.typeIndex, constants[86])) {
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
                  // Respawn places the entity at constants[1], constants[1] and refills blockCount
                  // from the current sprite's maxHp. The return right after means moveToTarget and
                  // syncState do not run on the respawn frame. posY is tested only against
                  // mapMaxY, and every bound is the map limit scaled by constants[25].
                  this.posX = this.posY = constants[1];
                  this.blockCount = this.getCurrentSprite().maxHp;
                  this.state = constants[1];
                  // Types below constants[55] restart at frame constants[1]. The others take their
                  // frame from seqValue for the current frameCount.
                  if(isLess(this.typeIndex, constants[55])) {
                     this.frame = constants[1];
                  } else {
                     this.frame = this.seqValue(GameLoop.frameCount);
                  }

                  this.cooldown = constants[1];
                  return;
               }

               // A bounce needs all bits of mask constants[5] set in the tile and no bounce in
               // progress. A phase above constants[2] is replaced by constants[90]; any other
               // phase has its sign flipped. The cooldown of constants[17] frames blocks a repeat
               // bounce on the following frames.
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
         } else if(!differs(currentState, 2)) {
            this.cooldown = constants[1];
            // Closed entities of types above constants[67] cycle idleFrames, advancing animIndex
            // every constants[5]th frame and wrapping to constants[1] at the end. Without
            // idleFrames, this state only resets cooldown.
            if(isNonZero(this.closed ? 1 : 0) && isGreater(this.typeIndex, constants[67])) {
               if(isNotNull(templates[this.typeIndex].idleFrames)) {
                  this.phase += constants[4];
                  if(isZero(GameLoop.frameCount % constants[5])) {
                     this.animIndex += constants[4];
                  }

                  if(isAtLeast(this.animIndex, templates[this.typeIndex].idleFrames.length)) {
                     this.animIndex = constants[1];
                  }

                  this.frame = templates[this.typeIndex].idleFrames[this.animIndex];
                  // The entity leaves for state constants[6] only when a per-entity wait and a
                  // clock have both passed. phase must exceed constants[11] + deltaX %
                  // constants[11], and the current time must have reached baseTime + timeOffset.
                  // Java's remainder keeps the sign of deltaX. For example, with a base of 20,
                  // deltaX 27 waits past 20 + 7 = 27 frames, while deltaX -27 waits past only 13.
                  if(isGreater(this.phase, constants[11] + this.deltaX % constants[11]) && isNonNegative(compareLongs(System.currentTimeMillis() - (this.baseTime + timeOffset), 0L))) {
                     this.state = constants[6];
                     this.phase = constants[1];
                  }
               }
            } else {
               byte kind = templates[this.typeIndex].kind;
               // Kinds 0 to 3 use the fixed-frame path below, and kinds 4 and 5 blink or follow
               // idleFrames. Any other kind leaves frame and phase untouched in this state.
               if(differs(kind, 0) && differs(kind, 1) && differs(kind, 2) && differs(kind, 3)) {
                  if(!differs(kind, 4) || !differs(kind, 5)) {
                     if(isZero(this.closed ? 1 : 0)) {
                        if(isLess(this.typeIndex, constants[55])) {
                           this.frame = isGreater(GameLoop.frameCount % constants[2], constants[4]) ? constants[1] : constants[4];
                        } else {
                           this.frame = this.lookupPhase(GameLoop.frameCount);
                        }
                     } else {
                        // idleFrames may be null, or animIndex may fall outside it. The exception
                        // is only printed, so frame keeps its old value and phase still advances
                        // below.
                        try {
                           this.frame = templates[this.typeIndex].idleFrames[this.animIndex];
                        } catch (Exception e) {
                           e.printStackTrace();
                        }
                     }

                     this.phase += constants[4];
                     // The threshold deltaX % constants[3] can be zero or negative. In that case
                     // the first positive phase is already enough to move to state constants[6].
                     if(isGreater(this.phase, this.deltaX % constants[3])) {
                        this.state = constants[6];
                     }
                  }
               } else {
                  if(differs(this.typeIndex, constants[66]) && differs(this.typeIndex, constants[67])) {
                     if(differs(this.typeIndex, constants[78]) && differs(this.typeIndex, constants[57]) && differs(this.typeIndex, constants[68]) && differs(this.typeIndex, constants[58]) && differs(this.typeIndex, constants[56]) && differs(this.typeIndex, constants[69]) && differs(this.typeIndex, constants[72]) && differs(this.typeIndex, constants[73]) && differs(this.typeIndex, constants[79]) && differs(this.typeIndex, constants[74])) {
                        if(differs(this.typeIndex, constants[55]) && differs(this.typeIndex, constants[56])) {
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
                  // This is the same two-part wait as for closed idle entities above: a per-entity
                  // frame count plus baseTime + timeOffset.
                  if(isGreater(this.phase, constants[11] + this.deltaX % constants[11]) && isNonNegative(compareLongs(System.currentTimeMillis() - (this.baseTime + timeOffset), 0L))) {
                     this.state = constants[6];
                  }

                  // For closed entities, the frame chosen above is overridden by a blink on
                  // frameCount % constants[91].
                  if(isNonZero(this.closed ? 1 : 0)) {
                     this.frame = isGreater(GameLoop.frameCount % constants[91], constants[4]) ? constants[1] : constants[4];
                  }
               }
            }
         } else if(!differs(currentState, 3)) {
            // The attack logic runs only for free entities. With a parent or a held sprite,
            // updateAttached takes over, and a non-negative attackType hands control to
            // updateSpecialAttack.
            if(isNull(this.parent) && isNull(this.heldSprite)) {
               if(isNegative(this.attackType)) {
                  if(isNonZero(this.closed ? 1 : 0) && isGreater(this.typeIndex, constants[67])) {
                     if(isNotNull(templates[this.typeIndex].attackFrames)) {
                        if(isZero(this.phase)) {
                           int targetX = constants[1];
                           int targetY = constants[1];
                           // The target is activeSprite when animationId is zero and animator when
                           // it equals constants[4]. For any other id the target stays at
                           // constants[1], constants[1]. The chosen object must be non-null, or
                           // the outer catch ends the frame.
                           if(isZero(this.animationId)) {
                              targetX = this.activeSprite.x;
                              targetY = this.activeSprite.y;
                           } else if(isEqual(this.animationId, constants[4])) {
                              targetX = this.animator.x;
                              targetY = this.animator.y;
                           }

                           // In this wind-up, animIndex advances only every constants[5]th frame.
                           // The closed path further down advances it every frame.
                           if(isZero(GameLoop.frameCount % constants[5])) {
                              this.animIndex += constants[4];
                           }

                           // Row constants[4] of attackFrames plays when the target is far on both
                           // axes (at least constants[49] across and constants[11] vertically);
                           // row constants[1] plays otherwise. Reaching the end of the row ends
                           // the wind-up: phase becomes constants[4] and animIndex restarts, so
                           // the row plays once.
                           if(isAtLeast(MathUtil.abs(targetX - this.posX), constants[49]) && isAtLeast(MathUtil.abs(targetY - this.posY), constants[11])) {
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
                           // On the way home, each step closes an integer share of the gap to
                           // (anchorX, baseY), that is gap / constants[2]. For example, with a
                           // divisor of 2 a gap of 40 leaves 20, 10, 5, 3, 2, then 1, and it then
                           // stays at 1 because 1 / 2 is 0. The entity moves only for a non-zero
                           // kind with active, animated and blocked all clear, but the arrival
                           // test below runs either way.
                           if(isNonZero(templates[this.typeIndex].kind) && isZero(this.active ? 1 : 0) && isZero(this.animated ? 1 : 0) && isZero(this.blocked ? 1 : 0)) {
                              this.posX += (this.anchorX - this.posX) / constants[2];
                              this.posY += (this.baseY - this.posY) / constants[2];
                           }

                           // Arrival within constants[6] on both axes ends the attack cycle. It
                           // moves to state constants[5] and clears the wind-up counters for the
                           // next approach.
                           if(isLess(MathUtil.abs(this.anchorX - this.posX), constants[6]) && isLess(MathUtil.abs(this.baseY - this.posY), constants[6])) {
                              this.state = constants[5];
                              this.animIndex = constants[1];
                              this.phase = constants[1];
                              this.driftX = constants[1];
                           }
                        }
                     }
                  } else {
                     // Non-closed entities pick their attack frame by type. Unlisted types
                     // alternate on frameCount % constants[2] and use constants[3] in place of
                     // constants[1] for kind constants[6].
                     if(differs(this.typeIndex, constants[66]) && differs(this.typeIndex, constants[67])) {
                        if(differs(this.typeIndex, constants[68]) && differs(this.typeIndex, constants[58]) && differs(this.typeIndex, constants[56])) {
                           if(isEqual(this.typeIndex, constants[57])) {
                              this.frame = constants[9];
                           } else if(differs(this.typeIndex, constants[69]) && differs(this.typeIndex, constants[72]) && differs(this.typeIndex, constants[73]) && differs(this.typeIndex, constants[79]) && differs(this.typeIndex, constants[78]) && differs(this.typeIndex, constants[75]) && differs(this.typeIndex, constants[76]) && differs(this.typeIndex, constants[77]) && differs(this.typeIndex, constants[59])) {
                              if(isEqual(this.typeIndex, constants[88])) {
                                 this.frame = constants[2];
                              } else if(differs(this.typeIndex, constants[87]) && differs(this.typeIndex, constants[55]) && differs(this.typeIndex, constants[57]) && differs(this.typeIndex, constants[68]) && differs(this.typeIndex, constants[56]) && differs(this.typeIndex, constants[89])) {
                                 int stepFrame;
                                 if(isGreater(GameLoop.frameCount % constants[2], constants[4])) {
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
                                 this.frame = this.mapFrameIndex(GameLoop.frameCount);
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

                     if(isZero(this.phase)) {
                        int targetX = constants[1];
                        int targetY = constants[1];
                        if(isZero(this.animationId)) {
                           targetX = this.activeSprite.x;
                           targetY = this.activeSprite.y;
                        } else if(isEqual(this.animationId, constants[4])) {
                           targetX = this.animator.x;
                           targetY = this.animator.y;
                        }

                        // A strike frame is chosen by type when the target is within constants[25]
                        // or within constants[6] horizontally, or always for kind zero.
                        if(!isAtLeast(MathUtil.abs(targetX - this.posX), constants[25]) || !isAtLeast(MathUtil.abs(targetX - this.posX), constants[6]) || isZero(templates[this.typeIndex].kind)) {
                           int attackFrame;
                           if(differs(this.typeIndex, constants[55]) && differs(this.typeIndex, constants[68]) && differs(this.typeIndex, constants[58]) && differs(this.typeIndex, constants[56])) {
                              if(isEqual(this.typeIndex, constants[57])) {
                                 attackFrame = constants[9];
                              } else if(differs(this.typeIndex, constants[69]) && differs(this.typeIndex, constants[72]) && differs(this.typeIndex, constants[73]) && differs(this.typeIndex, constants[79]) && differs(this.typeIndex, constants[78]) && differs(this.typeIndex, constants[59])) {
                                 if(!differs(this.typeIndex, constants[87]) || !differs(this.typeIndex, constants[55]) || !differs(this.typeIndex, constants[56]) || isEqual(this.typeIndex, constants[89])) {
                                    attackFrame = this.mapFrameIndex(GameLoop.frameCount);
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

                        if(isNonZero(this.closed ? 1 : 0) && (!isAtLeast(MathUtil.abs(targetX - this.posX), constants[49]) || !isAtLeast(MathUtil.abs(targetX - this.posX), constants[11]) || isZero(templates[this.typeIndex].kind))) {
                           if(isEqual(templates[this.typeIndex].frames.length, constants[3])) {
                              this.frame = constants[1];
                           } else {
                              this.frame = constants[3];
                           }
                        }

                        // Closed entities then take their frame from attackFrames, overriding the
                        // choices above. animIndex advances every frame and wraps without touching
                        // phase. The far/near row choice is the same as in the wind-up.
                        if(isNonZero(this.closed ? 1 : 0)) {
                           this.animIndex += constants[4];
                           if(isAtLeast(MathUtil.abs(targetX - this.posX), constants[49]) && isAtLeast(MathUtil.abs(targetY - this.posY), constants[11])) {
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

                        // Showing frame constants[3], constants[7] or constants[9] sets phase to
                        // constants[4]. This also makes the strike test below pass in this same
                        // frame, because phase equal to constants[4] is one of its conditions.
                        if(!differs(this.frame, constants[3]) || !differs(this.frame, constants[7]) || isEqual(this.frame, constants[9])) {
                           this.phase = constants[4];
                        }

                        // The horizontal chase uses the opposite flag pattern to the return step.
                        // It needs animated and blocked set and active clear, and it closes
                        // 1/constants[3] of the gap per frame.
                        if(isNonZero(templates[this.typeIndex].kind) && isZero(this.active ? 1 : 0) && isNonZero(this.animated ? 1 : 0) && isNonZero(this.blocked ? 1 : 0)) {
                           this.posX += (targetX - this.posX) / constants[3];
                        }

                        // This is the leash. Moving past anchorX + range sets phase to
                        // constants[4], which fires the strike below this frame and then sends the
                        // entity home.
                        if(isGreater(this.posX, this.anchorX + templates[this.typeIndex].range)) {
                           this.phase = constants[4];
                        }

                        if(isLess(this.posX, this.anchorX - templates[this.typeIndex].range)) {
                           this.phase = constants[4];
                        }

                        // Only kinds constants[2] and constants[6] follow the target vertically,
                        // at 1/constants[21] of the gap per frame, and only while active is clear.
                        if((!differs(templates[this.typeIndex].kind, constants[2]) || isEqual(templates[this.typeIndex].kind, constants[6])) && isZero(this.active ? 1 : 0)) {
                           this.posY += (targetY - this.posY) / constants[21];
                        }

                        // During an approach driftX is reused as a frame counter. It rises once
                        // per frame and, above constants[13], forces the strike. It is the same
                        // field that state 1 adds to posX as sideways drift, and it is reset only
                        // on arrival home or on respawn.
                        this.driftX += constants[4];
                        // Strike when any of these holds: a closed entity is within constants[49]
                        // across and below constants[16] vertically; any entity is within
                        // constants[13] on both axes; the approach has lasted more than
                        // constants[13] frames; phase already ended the approach; or animIndex
                        // sits constants[5] before the end of attack row constants[1] and the
                        // effect type is constants[92] or constants[93]. Every strike sets phase
                        // to constants[4], so the next frame takes the return branch and each
                        // approach delivers at most one strike.
                        if(isNonZero(this.closed ? 1 : 0) && isLess(MathUtil.abs(targetX - this.posX), constants[49]) && !isAtLeast(MathUtil.abs(targetY - this.posY), constants[16])
                              || isLess(MathUtil.abs(targetX - this.posX), constants[13]) && !isAtLeast(MathUtil.abs(targetY - this.posY), constants[13])
                              || !isAtMost(this.driftX, constants[13])
                              || !differs(this.phase, constants[4])
                              || isNotNull(templates) && isNotNull(templates[this.typeIndex].attackFrames)
                                    && isEqual(this.animIndex, templates[this.typeIndex].attackFrames[constants[1]].length - constants[5])
                                    && (!differs(this.getCurrentSprite().effectType, constants[92]) || isEqual(this.getCurrentSprite().effectType, constants[93]))) {
                           this.phase = constants[4];
                           if(isZero(this.animationId)) {
                              // The direct-hit branch is for closed entities in melee reach only.
                              // Effects drawn at the attacker get an extra (byte) constants[54]
                              // argument when the target is not to its right, so the effect faces
                              // the target.
                              if(isNonZero(this.closed ? 1 : 0) && isLess(MathUtil.abs(targetX - this.posX), constants[49]) && isLess(MathUtil.abs(targetY - this.posY), constants[16])) {
                                 // close enough: hit directly
                                 this.activeSprite.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
                                 this.finished = constants[1] != 0;
                                 if(isEqual(this.getCurrentSprite().effectType, constants[67])) {
                                    if(isGreater(this.activeSprite.x, this.posX)) {
                                       Draw.effectAt(constants[94], this.posX, this.posY, constants[4]);
                                    } else {
                                       Draw.effectAt(constants[94], this.posX, this.posY, constants[4], (byte) constants[54]);
                                    }
                                 } else if(isEqual(this.getCurrentSprite().effectType, constants[66])) {
                                    if(isGreater(this.activeSprite.x, this.posX)) {
                                       Draw.effectAt(constants[95], this.posX, this.posY, constants[4]);
                                    } else {
                                       Draw.effectAt(constants[95], this.posX, this.posY, constants[4], (byte) constants[54]);
                                    }
                                 } else if(isEqual(this.getCurrentSprite().effectType, constants[96])) {
                                    Draw.effectOn(constants[97], this.activeSprite, constants[3]);
                                 } else if(isEqual(this.getCurrentSprite().effectType, constants[98])) {
                                    // For this effect, hitTimer is reset for every target, while
                                    // hitFlag is raised only when the target is the local reader.
                                    // The other branches change both only for the local reader.
                                    if(isSame(this.activeSprite, BitReader.getLocal())) {
                                       Entities.hitFlag = constants[4];
                                    }

                                    Entities.hitTimer = constants[1];
                                    Draw.effectAt(constants[99], this.activeSprite.x, this.baseY + TileMap.offsetY, constants[5]);
                                    Draw.effectAt(constants[99], this.activeSprite.x - constants[41], this.baseY + TileMap.offsetY, constants[5]);
                                    Draw.effectAt(constants[99], this.activeSprite.x + constants[41], this.baseY + TileMap.offsetY, constants[5]);
                                 } else if(isEqual(this.getCurrentSprite().effectType, constants[100])) {
                                    if(isSame(this.activeSprite, BitReader.getLocal())) {
                                       Entities.hitFlag = constants[4];
                                       Entities.hitTimer = constants[1];
                                    }

                                    if(isGreater(this.activeSprite.x, this.posX)) {
                                       Draw.effectAt(constants[101], this.posX, this.posY - this.height / constants[5] + constants[6], constants[4]);
                                    } else {
                                       Draw.effectAt(constants[102], this.posX, this.posY - this.height / constants[5] + constants[6], constants[4]);
                                    }

                                    Draw.effectAt(constants[103], this.activeSprite.x, this.activeSprite.y - this.activeSprite.height / constants[5], constants[5]);
                                    Draw.effectAt(constants[103], this.activeSprite.x - constants[41], this.activeSprite.y - this.activeSprite.height / constants[5], constants[5]);
                                    Draw.effectAt(constants[103], this.activeSprite.x + constants[41], this.activeSprite.y - this.activeSprite.height / constants[5], constants[5]);
                                 } else if(isEqual(this.getCurrentSprite().effectType, constants[104])) {
                                    if(isGreater(this.activeSprite.x, this.posX)) {
                                       Draw.effectAt(constants[105], this.posX + this.width / constants[5], this.posY - this.height / constants[5] - constants[6], constants[4]);
                                    } else {
                                       Draw.effectAt(constants[105], this.posX - this.width / constants[5], this.posY - this.height / constants[5] - constants[6], constants[4], (byte) constants[54]);
                                    }

                                    Draw.effectOn(constants[106], this.activeSprite, constants[5]);
                                 } else if(isEqual(this.getCurrentSprite().effectType, constants[107])) {
                                    if(isSame(this.activeSprite, BitReader.getLocal())) {
                                       Entities.hitFlag = constants[4];
                                       Entities.hitTimer = constants[1];
                                    }

                                    Draw.effectOn(constants[108], this.activeSprite, constants[5]);
                                 } else if(differs(this.getCurrentSprite().effectType, constants[109]) && differs(this.getCurrentSprite().effectType, constants[110])) {
                                    if(differs(this.getCurrentSprite().effectType, constants[111]) && differs(this.getCurrentSprite().effectType, constants[112])) {
                                       if(differs(this.getCurrentSprite().effectType, constants[113]) && differs(this.getCurrentSprite().effectType, constants[114])) {
                                          if(isEqual(this.getCurrentSprite().effectType, constants[115])) {
                                             if(isGreater(this.activeSprite.x, this.posX)) {
                                                Draw.effectAt(constants[116], this.posX + this.width / constants[5], this.posY - constants[6], constants[4]);
                                             } else {
                                                Draw.effectAt(constants[116], this.posX - this.width / constants[5], this.posY - constants[6], constants[4], (byte) constants[54]);
                                             }

                                             Draw.effectOn(constants[108], this.activeSprite, constants[4]);
                                          } else if(differs(this.getCurrentSprite().effectType, constants[117]) && differs(this.getCurrentSprite().effectType, constants[118])) {
                                             if(isEqual(this.getCurrentSprite().effectType, constants[93])) {
                                                if(isGreater(this.activeSprite.x, this.posX)) {
                                                   Draw.effectAt(constants[119], this.posX + this.width / constants[5], this.posY, constants[4]);
                                                } else {
                                                   Draw.effectAt(constants[119], this.posX - this.width / constants[5], this.posY, constants[4], (byte) constants[54]);
                                                }
                                             } else if(isEqual(this.getCurrentSprite().effectType, constants[92])) {
                                                if(isGreater(this.activeSprite.x, this.posX)) {
                                                   Draw.effectAt(constants[95], this.posX + this.width / constants[5], this.posY, constants[4]);
                                                } else {
                                                   Draw.effectAt(constants[95], this.posX - this.width / constants[5], this.posY, constants[4], (byte) constants[54]);
                                                }
                                             } else if(isEqual(this.getCurrentSprite().effectType, constants[120])) {
                                                if(isGreater(this.activeSprite.x, this.posX)) {
                                                   Draw.effectAt(constants[121], this.posX + this.width / constants[5], this.posY, constants[4]);
                                                } else {
                                                   Draw.effectAt(constants[121], this.posX - this.width / constants[5], this.posY, constants[4], (byte) constants[54]);
                                                }
                                             } else if(isEqual(this.getCurrentSprite().effectType, constants[122])) {
                                                if(isGreater(this.activeSprite.x, this.posX)) {
                                                   Draw.effectAt(constants[113], this.posX + this.width / constants[5], this.posY, constants[4]);
                                                } else {
                                                   Draw.effectAt(constants[113], this.posX - this.width / constants[5], this.posY, constants[4], (byte) constants[54]);
                                                }
                                             } else if(isEqual(this.getCurrentSprite().effectType, constants[123])) {
                                                if(isGreater(this.activeSprite.x, this.posX)) {
                                                   Draw.effectAt(constants[94], this.posX + this.width / constants[5], this.posY, constants[4]);
                                                } else {
                                                   Draw.effectAt(constants[94], this.posX - this.width / constants[5], this.posY, constants[4], (byte) constants[54]);
                                                }
                                             } else if(isEqual(this.getCurrentSprite().effectType, constants[124])) {
                                                if(isGreater(this.activeSprite.x, this.posX)) {
                                                   Draw.effectAt(constants[113], this.posX + this.width / constants[5], this.posY, constants[4]);
                                                } else {
                                                   Draw.effectAt(constants[113], this.posX - this.width / constants[5], this.posY, constants[4], (byte) constants[54]);
                                                }
                                             } else if(isEqual(this.getCurrentSprite().effectType, constants[125])) {
                                                if(isGreater(this.activeSprite.x, this.posX)) {
                                                   Draw.effectAt(constants[126], this.posX + this.width / constants[5], this.posY, constants[4]);
                                                   Draw.effectAt(constants[127], this.activeSprite.x, this.activeSprite.y, constants[4]);
                                                } else {
                                                   Draw.effectAt(constants[126], this.posX - this.width / constants[5], this.posY, constants[4], (byte) constants[54]);
                                                   Draw.effectAt(constants[127], this.activeSprite.x, this.activeSprite.y, constants[54]);
                                                }
                                             } else if(isEqual(this.getCurrentSprite().effectType, constants[128])) {
                                                if(isGreater(this.activeSprite.x, this.posX)) {
                                                   Draw.effectAt(constants[126], this.posX + this.width / constants[5], this.posY, constants[4]);
                                                   Draw.effectAt(constants[78], this.activeSprite.x, this.activeSprite.y, constants[4]);
                                                } else {
                                                   Draw.effectAt(constants[126], this.posX - this.width / constants[5], this.posY, constants[4], (byte) constants[54]);
                                                   Draw.effectAt(constants[78], this.activeSprite.x, this.activeSprite.y, constants[54]);
                                                }
                                             }
                                          } else {
                                             if(isGreater(this.activeSprite.x, this.posX)) {
                                                Draw.effectAt(constants[119], this.posX + this.width / constants[5], this.posY, constants[4]);
                                             } else {
                                                Draw.effectAt(constants[119], this.posX - this.width / constants[5], this.posY, constants[4], (byte) constants[54]);
                                             }

                                             Draw.effectOn(constants[106], this.activeSprite, constants[4]);
                                          }
                                       } else {
                                          if(isSame(this.activeSprite, BitReader.getLocal())) {
                                             Entities.hitFlag = constants[4];
                                             Entities.hitTimer = constants[1];
                                          }

                                          Draw.effectOn(constants[129], this.activeSprite, constants[5]);
                                          Draw.effectAt(constants[130], this.activeSprite.x - constants[41], this.activeSprite.y - constants[41], constants[4]);
                                          Draw.effectAt(constants[130], this.activeSprite.x + constants[41], this.activeSprite.y - constants[41], constants[4]);
                                          Draw.effectAt(constants[130], this.activeSprite.x - constants[21], this.activeSprite.y, constants[5]);
                                          Draw.effectAt(constants[130], this.activeSprite.x + constants[21], this.activeSprite.y, constants[5]);
                                       }
                                    } else {
                                       if(isGreater(this.activeSprite.x, this.posX)) {
                                          Draw.effectAt(constants[95], this.posX + this.width / constants[5], this.posY, constants[4]);
                                       } else {
                                          Draw.effectAt(constants[95], this.posX - this.width / constants[5], this.posY, constants[4], (byte) constants[54]);
                                       }

                                       Draw.effectAt(constants[131], this.posX, this.posY, constants[4], (byte) this.direction);
                                       Draw.effectOn(constants[108], this.activeSprite, constants[4]);
                                    }
                                 } else {
                                    if(isSame(this.activeSprite, BitReader.getLocal())) {
                                       Entities.hitFlag = constants[4];
                                       Entities.hitTimer = constants[1];
                                    }

                                    Draw.effectOn(constants[129], this.activeSprite, constants[5]);
                                    Draw.effectAt(constants[130], this.activeSprite.x - constants[41], this.activeSprite.y - constants[41], constants[4]);
                                    Draw.effectAt(constants[130], this.activeSprite.x + constants[41], this.activeSprite.y - constants[41], constants[4]);
                                    Draw.effectAt(constants[130], this.activeSprite.x - constants[21], this.activeSprite.y, constants[5]);
                                    Draw.effectAt(constants[130], this.activeSprite.x + constants[21], this.activeSprite.y, constants[5]);
                                 }
                              } else if(!isLess(MathUtil.abs(targetX - this.posX), constants[25]) || isAtLeast(MathUtil.abs(targetY - this.posY), constants[16])) {
                                 // out of reach: fire at the target
                                 if(isNonZero(this.closed ? 1 : 0)) {
                                    // Closed entities resolve most effect types at once, drawing
                                    // on the target, applying the hit and resetting finished.
                                    // Types constants[96], constants[98], constants[107],
                                    // constants[113] and constants[114] spawn a projectile
                                    // instead. A type that matches none of the listed checks does
                                    // nothing here, although finished is still reset below.
                                    // Non-closed entities always fire secondaryProjectile.
                                    if(isEqual(this.getCurrentSprite().effectType, constants[67])) {
                                       if(isGreater(this.activeSprite.x, this.posX)) {
                                          Draw.effectAt(constants[71], this.activeSprite.x, this.activeSprite.y, constants[4]);
                                       } else {
                                          Draw.effectAt(constants[71], this.activeSprite.x, this.activeSprite.y, constants[4], (byte) constants[54]);
                                       }
                                    } else if(isEqual(this.getCurrentSprite().effectType, constants[66])) {
                                       if(isGreater(this.activeSprite.x, this.posX)) {
                                          Draw.effectAt(constants[56], this.activeSprite.x, this.activeSprite.y, constants[4]);
                                       } else {
                                          Draw.effectAt(constants[56], this.activeSprite.x, this.activeSprite.y, constants[4], (byte) constants[54]);
                                       }
                                    } else if(differs(this.getCurrentSprite().effectType, constants[96]) && differs(this.getCurrentSprite().effectType, constants[98])) {
                                       if(isEqual(this.getCurrentSprite().effectType, constants[100])) {
                                          Draw.effectOn(constants[132], this.activeSprite, constants[5]);
                                          this.finished = constants[1] != 0;
                                          this.activeSprite.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
                                       } else if(isEqual(this.getCurrentSprite().effectType, constants[104])) {
                                          if(isSame(this.activeSprite, BitReader.getLocal())) {
                                             Entities.hitFlag = constants[4];
                                             Entities.hitTimer = constants[1];
                                          }

                                          Draw.effectOn(constants[133], this.activeSprite, constants[5]);
                                          this.finished = constants[1] != 0;
                                          this.activeSprite.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
                                       } else if(isEqual(this.getCurrentSprite().effectType, constants[107])) {
                                          Effect.spawn(this.posX + (this.direction - constants[4]) * constants[31], this.posY - constants[31], this.closed, this.projectileType, this.getCurrentSprite().effectType, this.layer, this.baseX, this.activeSprite);
                                       } else if(differs(this.getCurrentSprite().effectType, constants[109]) && differs(this.getCurrentSprite().effectType, constants[110])) {
                                          if(differs(this.getCurrentSprite().effectType, constants[111]) && differs(this.getCurrentSprite().effectType, constants[112])) {
                                             if(differs(this.getCurrentSprite().effectType, constants[113]) && differs(this.getCurrentSprite().effectType, constants[114])) {
                                                if(isEqual(this.getCurrentSprite().effectType, constants[115])) {
                                                   Draw.effectOn(constants[134], this.activeSprite, constants[5]);
                                                   this.finished = constants[1] != 0;
                                                   this.activeSprite.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
                                                } else if(differs(this.getCurrentSprite().effectType, constants[117]) && differs(this.getCurrentSprite().effectType, constants[118])) {
                                                   if(isEqual(this.getCurrentSprite().effectType, constants[93])) {
                                                      Draw.effectAt(constants[129], this.activeSprite.x + constants[6], this.activeSprite.y, constants[4]);
                                                      Draw.effectAt(constants[129], this.activeSprite.x - constants[6], this.activeSprite.y, constants[4]);
                                                      Draw.effectOn(constants[129], this.activeSprite, constants[4]);
                                                      this.finished = constants[1] != 0;
                                                      this.activeSprite.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
                                                   } else if(isEqual(this.getCurrentSprite().effectType, constants[92])) {
                                                      Draw.effectAt(constants[135], this.activeSprite.x + constants[6], this.activeSprite.y, constants[4]);
                                                      Draw.effectAt(constants[135], this.activeSprite.x - constants[6], this.activeSprite.y, constants[4]);
                                                      Draw.effectOn(constants[135], this.activeSprite, constants[4]);
                                                      this.finished = constants[1] != 0;
                                                      this.activeSprite.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
                                                   } else if(isEqual(this.getCurrentSprite().effectType, constants[120])) {
                                                      Draw.effectAt(constants[94], this.activeSprite.x + constants[6], this.activeSprite.y, constants[4]);
                                                      Draw.effectAt(constants[94], this.activeSprite.x - constants[6], this.activeSprite.y, constants[4]);
                                                      Draw.effectOn(constants[94], this.activeSprite, constants[4]);
                                                      this.finished = constants[1] != 0;
                                                      this.activeSprite.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
                                                   } else if(isEqual(this.getCurrentSprite().effectType, constants[122])) {
                                                      Draw.effectAt(constants[121], this.activeSprite.x + constants[6], this.activeSprite.y, constants[4]);
                                                      Draw.effectAt(constants[121], this.activeSprite.x - constants[6], this.activeSprite.y, constants[4]);
                                                      Draw.effectOn(constants[121], this.activeSprite, constants[4]);
                                                      this.finished = constants[1] != 0;
                                                      this.activeSprite.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
                                                   } else if(isEqual(this.getCurrentSprite().effectType, constants[123])) {
                                                      Draw.effectAt(constants[113], this.activeSprite.x + constants[6], this.activeSprite.y, constants[4]);
                                                      Draw.effectAt(constants[113], this.activeSprite.x - constants[6], this.activeSprite.y, constants[4]);
                                                      Draw.effectOn(constants[113], this.activeSprite, constants[4]);
                                                      this.finished = constants[1] != 0;
                                                      this.activeSprite.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
                                                   } else if(isEqual(this.getCurrentSprite().effectType, constants[124])) {
                                                      Draw.effectAt(constants[95], this.activeSprite.x + constants[6], this.activeSprite.y, constants[4]);
                                                      Draw.effectAt(constants[95], this.activeSprite.x - constants[6], this.activeSprite.y, constants[4]);
                                                      Draw.effectOn(constants[95], this.activeSprite, constants[4]);
                                                      this.finished = constants[1] != 0;
                                                      this.activeSprite.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
                                                   } else if(isEqual(this.getCurrentSprite().effectType, constants[125])) {
                                                      Draw.effectAt(constants[136], this.activeSprite.x + constants[6], this.activeSprite.y, constants[4]);
                                                      Draw.effectAt(constants[136], this.activeSprite.x - constants[6], this.activeSprite.y, constants[4]);
                                                      Draw.effectOn(constants[136], this.activeSprite, constants[4]);
                                                      Draw.effectOn(constants[127], this.activeSprite, constants[4]);
                                                      this.finished = constants[1] != 0;
                                                      this.activeSprite.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
                                                   } else if(isEqual(this.getCurrentSprite().effectType, constants[128])) {
                                                      Draw.effectAt(constants[137], this.activeSprite.x + constants[6], this.activeSprite.y, constants[4]);
                                                      Draw.effectAt(constants[137], this.activeSprite.x - constants[6], this.activeSprite.y, constants[4]);
                                                      Draw.effectOn(constants[137], this.activeSprite, constants[4]);
                                                      Draw.effectOn(constants[78], this.activeSprite, constants[4]);
                                                      this.finished = constants[1] != 0;
                                                      this.activeSprite.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
                                                   }
                                                } else {
                                                   Draw.effectOn(constants[138], this.activeSprite, constants[4]);
                                                   this.finished = constants[1] != 0;
                                                   this.activeSprite.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
                                                }
                                             } else {
                                                Effect.spawn(this.posX + (this.direction - constants[4]) * constants[16], this.posY - constants[21], this.closed, this.projectileType, this.getCurrentSprite().effectType, this.layer, this.baseX, this.activeSprite);
                                             }
                                          } else {
                                             if(isSame(this.activeSprite, BitReader.getLocal())) {
                                                Entities.hitFlag = constants[4];
                                                Entities.hitTimer = constants[1];
                                             }

                                             Draw.effectOn(constants[139], this.activeSprite, constants[4]);
                                             this.finished = constants[1] != 0;
                                             this.activeSprite.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
                                          }
                                       } else {
                                          if(isSame(this.activeSprite, BitReader.getLocal())) {
                                             Entities.hitFlag = constants[4];
                                             Entities.hitTimer = constants[1];
                                          }

                                          Draw.effectOn(constants[140], this.activeSprite, constants[5]);
                                          Draw.effectAt(constants[141], this.activeSprite.x - constants[21], this.activeSprite.y, constants[5]);
                                          Draw.effectAt(constants[141], this.activeSprite.x + constants[21], this.activeSprite.y, constants[5]);
                                          this.finished = constants[1] != 0;
                                          this.activeSprite.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
                                       }
                                    } else {
                                       Effect.spawn(this.posX + (this.direction - constants[4]) * constants[16], this.posY - constants[21], this.closed, this.projectileType, this.getCurrentSprite().effectType, this.layer, this.baseX, this.activeSprite);
                                    }
                                 } else {
                                    Effect.spawn(this.posX - constants[6], this.posY + this.direction * constants[11], this.closed, this.secondaryProjectile, this.getCurrentSprite().effectType, this.layer, this.baseX, this.activeSprite);
                                 }

                                 // finished is set from constants[1] here, just as after each
                                 // resolved hit. The deferred hit at the top of update runs only
                                 // while finished is true.
                                 this.finished = constants[1] != 0;
                              } else {
                                 this.activeSprite.applyHit(this.layer, this.baseX, this.closed, this.getCurrentSprite().effectType);
                                 this.finished = constants[1] != 0;
                              }
                           } else if(!differs(this.animationId, constants[4])) {
                              if(isLess(MathUtil.abs(targetX - this.posX), constants[25]) && isLess(MathUtil.abs(targetY - this.posY), constants[16])) {
                                 this.animator.triggered = constants[4] != 0;
                              } else if(isNonZero(this.closed ? 1 : 0)) {
                                 Effect.spawn(this.posX - constants[6], this.posY + this.direction * constants[11] - constants[21], this.animator);
                              } else {
                                 Effect.spawn(this.posX - constants[6], this.posY + this.direction * constants[11], this.animator);
                              }

                              this.finished = constants[1] != 0;
                           }
                        }

                        // Facing follows the target on every frame of the approach. An equal x
                        // counts as facing constants[54].
                        this.direction = isLess(this.posX, targetX) ? constants[4] : constants[54];
                     } else if(isEqual(this.phase, constants[4])) {
                        if(isNonZero(templates[this.typeIndex].kind) && isZero(this.active ? 1 : 0) && isZero(this.animated ? 1 : 0) && isZero(this.blocked ? 1 : 0)) {
                           this.posX += (this.anchorX - this.posX) / constants[2];
                           this.posY += (this.baseY - this.posY) / constants[2];
                        }

                        // Arrival within constants[6] on both axes ends the attack cycle. It sets
                        // state constants[5] and resets phase and the driftX counter, so the next
                        // approach starts with a fresh timeout.
                        if(isLess(MathUtil.abs(this.anchorX - this.posX), constants[6]) && isLess(MathUtil.abs(this.baseY - this.posY), constants[6])) {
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
               this.updateAttached();
            }
         } else if(!differs(currentState, 4)) {
            this.cooldown = constants[1];
            this.frame = constants[1];
            this.phase += constants[4];
            // This state's wait needs phase to pass constants[41] + deltaX % constants[6]. The
            // entity is then lifted by constants[5] and moved to state constants[6].
            if(isGreater(this.phase, constants[41] + this.deltaX % constants[6])) {
               this.posY -= constants[5];
               this.state = constants[6];
               this.phase = constants[1];
            }
         } else if(!differs(currentState, 5)) {
            try {
               if(isZero(GameLoop.frameCount % constants[2]) && isNonZero(this.closed ? 1 : 0)) {
                  this.animIndex += constants[4];
                  // animIndex wraps once it passes the last index. A null idleFrames throws into
                  // the empty catch, so updateStun still runs.
                  if(isGreater(this.animIndex, templates[this.typeIndex].idleFrames.length - constants[4])) {
                     this.animIndex = constants[1];
                  }
               }
            } catch (Exception e) {
               // the frame index is left unchanged
            }

            this.cooldown = constants[1];
            this.updateStun();
         } else if(!differs(currentState, 6)) {
            this.cooldown = constants[1];
            this.phase += constants[4];
            // This uses the same falling rule as state 1: phase grows and is added to posY until
            // the entity reaches baseY, where posY is clamped and phase reset.
            this.posY += this.phase;
            if(isAtLeast(this.posY, this.baseY)) {
               this.posY = this.baseY;
               this.phase = constants[1];
               this.state = constants[6];
            }
         } else if(!differs(currentState, 7)) {
            this.updateDeath();
         } else if(!differs(currentState, 8)) {
            this.frame = constants[1];
         } else if(!differs(currentState, 9)) {
            // The entity leaves for state constants[8] as soon as altSeqValue yields frame
            // constants[4].
            this.frame = this.altSeqValue(GameLoop.frameCount);
            if(isEqual(this.frame, constants[4])) {
               this.state = constants[8];
            }
         }

         // moveToTarget runs for every state, after the state logic has set this frame's position.
         this.moveToTarget();
         // The entity is removed from Entities.entities while still inside its own update.
         // syncState below is still sent for it.
         if(isNonZero(this.removeOnDeath ? 1 : 0) && isNonPositive(this.blockCount)) {
            Entities.entities.removeElement(this);
         }

         // This reports the state as it stands after every change made this frame.
         this.syncState((byte) constants[4], this.state);
      } catch (Exception e) {
         e.printStackTrace();
         return;
      }
   }
}
