/**
 * Finds the entry whose definition id matches and returns its value,
 * or -1 when there is none.
 */
public class TileLookup {
    private static int[] constants;

    /**
     * The scan starts at index 0 and skips empty slots. The first match wins, and a stored value
     * of -1 looks the same as no match.
     */
    public static int findTile(int rawId) {
        Entry[] candidates = BitReader.getInstance().entries;
        int len = candidates.length;
        int i = constants[0];
        while (!(i >= len)) {
            Entry tile = candidates[i];
            if (tile != null && tile.definition.id == rawId) {
                return tile.value;
            }
            i++;
        }
        return constants[1];
    }

    static {
        initTable();
    }

    private static void initTable() {
        constants = new int[2];
        constants[0] = (0xfd ^ 0xb6 ^ (0x78 ^ 0x73)) & (0x24 ^ 0x4e ^ (0xb2 ^ 0x98) ^ -" ".length());
        constants[1] = -" ".length();
    }
}
