import java.util.Hashtable;

/**
 * Static map of entry records keyed by their id.
 */
public final class EntryRegistry2 {
    public static Hashtable cache = new Hashtable();

    public static EntryRecord getEntry(short id) {
        return (EntryRecord) cache.get(new Short(id));
    }

    public static void putEntry(EntryRecord record) {
        cache.put(new Short(record.id), record);
    }

    /**
     * Throws NullPointerException when no record is stored for the id.
     */
    public static short getLevel(short id) {
        return getEntry(id).level;
    }
}
