/**
 * A record with an id and a level, kept by EntryRegistry2.
 */
public final class EntryRecord {
    public short id;
    public short level;

    /**
     * Stores id and level as given; nothing here checks their range.
     */
    public EntryRecord(short id, short level) {
        this.id = id;
        this.level = level;
    }
}
