import java.util.Hashtable;

/**
 * Static map of entry records keyed by their id.
 */
public final class EntryRegistry2 {
    public static Hashtable cache = new Hashtable();

    /**
     * The argument is used as the id key, not as a level.
     */
    public static EntryRecord getEntry(short level) {
        return (EntryRecord) cache.get(new Short(level));
    }

    public static void putEntry(EntryRecord record) {
        cache.put(new Short(record.id), record);
    }

    /**
     * Throws NullPointerException when no record is stored for the id.
     */
    public static short getLevel(short level) {
        EntryRecord entry = getEntry(level);
        return entry.level;
    }
}
