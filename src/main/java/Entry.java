/**
 * One entry of the player's list: its record and its value.
 */
public final class Entry {
    /**
     * The shared record with id and level; value belongs to this entry.
     */
    public EntryRecord definition;
    public int value;
}
