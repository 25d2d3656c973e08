/**
 * Parses raw text data into a formatted line string for rendering.
 */
public final class LineParser {
    /**
     * Rebuilt by each parseLines call as newline-terminated formatted records.
     */
    public Entry[] entries;
    public int total;
    public int index;
    public String text;
    public int lineCount;
    public String output;

    public int startX;
    public int startY;
    public int endX;
    public int endY;

    public int flags;
    public int level;
    public int depth;

    public String prefix;
    public String label;
    public String description;

    /**
     * These are small indices filled once by initTable. parseLines uses them to pick
     * comma-separated fields, as the type codes it compares against, and as positions in
     * Sprites.texts.
     */
    private static int[] indexTable;

    static {
        // indexTable must exist before any parseLines call, since every field and label lookup
        // goes through it.
        initTable();
    }

    public LineParser() {
        prefix = "";
        label = "";
        text = "";
        output = "";
        description = "";
    }

    /**
     * Rebuilds output from newline-separated records. Each record is a comma-separated line whose
     * type field chooses a colour prefix and a label from Sprites.texts. A malformed record is
     * dropped by the inner catch, and the loop carries on with the next line.
     */
    public final void parseLines(String input) {
        String[] lines = TextUtil.split(input, "\n");
        // Cleared first, so output holds only this call's records and never accumulates across
        // calls.
        output = "";

        try {
            String[] parts;
            int len = lines.length;
            for (int i = indexTable[0]; !(i >= len); i++) {
                // Trimming lets whitespace-only lines, including a lone carriage return, be
                // skipped as blank.
                String line = lines[i].trim();

                if (!line.equals("")) {
                    String entry;
                    int type;

                    try {
                        parts = TextUtil.split(line, ",");
                        entry = parts[indexTable[0]];
                        // A non-numeric type throws NumberFormatException. A record split into
                        // fewer fields than a branch reads throws an index error. Either one skips
                        // only this line.
                        type = Integer.parseInt(parts[indexTable[1]]);

                        // Six type values pick a prefix c0, c1 or c2 and one Sprites.texts label.
                        // Each branch then appends the formatted field indexTable[2],
                        // Sprites.texts[indexTable[0]] and field indexTable[3]. A type matching
                        // none leaves entry as read, with no prefix.
                        if (type == indexTable[0]) {
                            entry = "c0" + entry + Sprites.texts[indexTable[1]] + " " + TextUtil.format(parts[indexTable[2]]) + " " + Sprites.texts[indexTable[0]] + " " + parts[indexTable[3]];
                        } else if (type == indexTable[1]) {
                            entry = "c1" + entry + " " + Sprites.texts[indexTable[2]] + " " + TextUtil.format(parts[indexTable[2]]) + " " + Sprites.texts[indexTable[0]] + " " + parts[indexTable[3]];
                        } else if (type == indexTable[2]) {
                            entry = "c2" + entry + " " + Sprites.texts[indexTable[3]] + " " + TextUtil.format(parts[indexTable[2]]) + " " + Sprites.texts[indexTable[0]] + " " + parts[indexTable[3]];
                        } else if (type == indexTable[3]) {
                            entry = "c1" + entry + " " + Sprites.texts[indexTable[4]] + " " + TextUtil.format(parts[indexTable[2]]) + " " + Sprites.texts[indexTable[0]] + " " + parts[indexTable[3]];
                        } else if (type == indexTable[4]) {
                            entry = "c1" + entry + Sprites.texts[indexTable[5]] + " " + TextUtil.format(parts[indexTable[2]]) + " " + Sprites.texts[indexTable[0]] + " " + parts[indexTable[3]];
                        } else if (type == indexTable[5]) {
                            entry = "c2" + entry + " " + Sprites.texts[indexTable[6]] + " " + TextUtil.format(parts[indexTable[2]]) + " " + Sprites.texts[indexTable[0]] + " " + parts[indexTable[3]];
                        }
                        // Every kept record, the last one included, ends with a newline.
                        output += entry + "\n";

                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Slots 1 to 3 hold 1, 2 and 3, taken from string lengths.
     */
    private static void initTable() {
        indexTable = new int[7];
        indexTable[0] = (0x2e ^ 0x50 ^ (0x85 ^ 0xa4)) & (105 + 29 - 57 + 137 ^ 31 + 29 - 44 + 121 ^ -" ".length());
        indexTable[1] = " ".length();
        indexTable[2] = "  ".length();
        indexTable[3] = "   ".length();
        indexTable[4] = 0x66 ^ 0x28 ^ (0x8d ^ 0xc7);
        indexTable[5] = 58 + 149 - 123 + 91 ^ 111 + 70 - 149 + 138;
        indexTable[6] = 0x3c ^ 0x3a;
    }
}
