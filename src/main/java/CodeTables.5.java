/**
 * Actor that plays an attack animation toward activeSprite and then walks back to its anchor,
 * driven by update2 in two phases.
 */
public final class CodeTables extends Actor2 {
    private static int[] constants;
    private Animation animator;
    public int posY;
    public int anchorX;
    public int typeIndex;
    private int animIndex2;
    private int phase;
    private BitReader activeSprite;
    public int width;
    private short direction;
    private CodeTables parent;
    public int posX;
    public int state;
    public int baseX;
    private int cursor;
    public boolean blocked;
    public boolean closed;
    public short deltaX;
    private byte attackType;
    /**
     * Read when an instance is built, so the constants table must be filled first or this throws
     * NullPointerException. Holds the facing, 0 or 1.
     */
    public int constantIndex = constants[4];
    public boolean animated;
    public boolean active;
    private int frame;            // current animation frame
    private int animationId;
    public int baseY;
    private byte animIndex;
    public int blockCount;
    public static Cell[] templates;
    private BitReader heldSprite;

    /**
     * Values are looked up by index, so entries must keep their positions; for example [1]=0,
     * [4]=1, [5]=2, [3]=3, [2]=4, [6]=5, [54]=-1.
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
    private void update2() {
        if (isZero(this.phase)) {
            int i = constants[1];
            int i2 = constants[1];
            int i3 = this.activeSprite.x;
            int i4 = this.activeSprite.y;
            this.animationId = this.animIndex;
            int facing;
            // Facing is 0 when the target is level with or left of posX, 1 when it is right; the
            // spawn sign below follows as -1 or 1.
            if (isAtLeast(this.posX, i3)) {
                facing = constants[1];
            } else {
                facing = constants[4];
            }
            this.constantIndex = facing;
            if (isNonZero(this.closed ? 1 : 0)) {
                // Steps one frame per call; on reaching the frame count the attack ends with state
                // 2, phase and cursor back to 0, and parent and heldSprite dropped.
                this.animIndex2 += constants[4];
                if (isAtLeast(this.animIndex2, templates[this.typeIndex].frames[this.animationId].length)) {
                    this.animIndex2 = constants[1];
                    this.state = constants[5];
                    this.parent = null;
                    this.heldSprite = null;
                    this.phase = constants[1];
                    this.cursor = constants[1];
                }
                // Fires on the last frame index, e.g. with 6 frames at index 5, one call before
                // the wrap. Because it is checked after the wrap, a 1-frame animation fires on
                // every call.
                if (isEqual(this.animIndex2, templates[this.typeIndex].frames[this.animationId].length - constants[4])) {
                    if (isZero(this.attackType)) {
                        short direction = this.direction;
                        int count = constants[4];
                        int sign;
                        if (isZero(this.constantIndex)) {
                            sign = constants[54];
                        } else {
                            sign = constants[4];
                        }
                        Draw.spawnEffect(direction, i3, i4, count, (byte) sign);
                    } else if (isEqual((int) this.attackType, constants[4]) && isGreater(this.direction, constants[54])) {
                        short direction = this.direction;
                        int count = constants[4];
                        int target = constants[54];
                        int sign;
                        if (isZero(this.constantIndex)) {
                            sign = constants[54];
                        } else {
                            sign = constants[4];
                        }
                        Projectile.spawn(direction, i3, i4, (byte) count, (short) target, sign);
                    }
                }
                // Indexes by animIndex, which equals animationId because that was copied from it
                // at the top of this phase.
                this.frame = templates[this.typeIndex].frames[this.animIndex][this.animIndex2];
            } else {
                // When not closed the effect spawns on every call and no frame stepping happens.
                short direction = this.direction;
                int count = constants[4];
                int sign;
                if (isZero(this.constantIndex)) {
                    sign = constants[54];
                } else {
                    sign = constants[4];
                }
                Draw.spawnEffect(direction, i3, i4, count, (byte) sign);
            }
            if (isNonZero(templates[this.typeIndex].canMove) && isZero(this.active ? 1 : 0) && isNonZero(this.animated ? 1 : 0) && isNonZero(this.blocked ? 1 : 0)) {
                // Moves a third of the gap, truncated toward zero: a gap of 10 steps 3, and gaps
                // under 3 step 0, so it stops short of the target.
                this.posX += (i3 - this.posX) / constants[3];
            }
            // Leaving anchorX plus or minus range on either side switches to the return phase;
            // this runs even when no move happened this call.
            if (isGreater(this.posX, this.anchorX + templates[this.typeIndex].range)) {
                this.phase = constants[4];
            }
            if (isLess(this.posX, this.anchorX - templates[this.typeIndex].range)) {
                this.phase = constants[4];
            }
        } else if (isEqual(this.phase, constants[4])) {
            if (isNonZero(templates[this.typeIndex].canMove) && isZero(this.active ? 1 : 0) && isZero(this.animated ? 1 : 0) && isZero(this.blocked ? 1 : 0)) {
                // Quarter-gap steps: a gap of 12 steps 3, and gaps under 4 step 0. Movement here
                // needs animated and blocked both false, the opposite of phase 0.
                this.posX += (this.anchorX - this.posX) / constants[2];
                this.posY += (this.baseY - this.posY) / constants[2];
            }
            // The finish tolerance of 5 exceeds the residue of under 4 that the truncated quarter
            // steps leave, so a return that keeps moving always completes.
            if (isLess(MathUtil.abs(this.anchorX - this.posX), constants[6]) && isLess(MathUtil.abs(this.baseY - this.posY), constants[6])) {
                this.state = constants[5];
                this.animIndex2 = constants[1];
                this.phase = constants[1];
                this.cursor = constants[1];
            }
        }
    }

    public static CodeTables findByDeltaX(int i) {
        // Scans from the newest element down, so the most recently added match wins; null when
        // none matches. Null entries are skipped, and a non-CodeTables element throws
        // ClassCastException at the cast.
        for (int size = Entities.list.size() - constants[4]; !isNegative(size); size--) {
            CodeTables codeTables;
            if (isNotNull(codeTables = (CodeTables) Entities.list.elementAt(size)) && isEqual(codeTables.deltaX, i)) {
                return codeTables;
            }
        }
        return null;
    }

    /**
     * attackType selects what update2 spawns on the last frame: 0 an effect, 1 a projectile.
     */
    public final void setParams(short s, byte b, byte b3) {
        this.direction = s;
        this.animIndex = b;
        this.attackType = b3;
    }

    private static boolean isSame(Object obj, Object obj2) {
        return obj == obj2;
    }
}
