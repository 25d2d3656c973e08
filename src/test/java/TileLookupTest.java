/*
 * Fills the shared player's entries and checks that findTile returns the value of the first entry
 * whose definition has the given id, or -1.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** TileLookup.findTile reads the player's entries. */
public class TileLookupTest {

	/**
	 * The definition's second value is 0 because only the id matters to findTile.
	 */
	static Entry entry(int id, int value) {
		Entry e = new Entry();
		e.definition = new EntryRecord((short) id, (short) 0);
		e.value = value;
		return e;
	}

	@Test
	public void theFirstEntryWithTheIdGivesItsValue() {
		// The null slot is passed over, and the later duplicate id 5 is ignored.
		BitReader.getInstance().entries = new Entry[] {null, entry(3, 30), entry(5, 50), entry(5, 99)};
		assertEquals(30, TileLookup.findTile(3));
		assertEquals(50, TileLookup.findTile(5));
		assertEquals(-1, TileLookup.findTile(7));
	}
}
