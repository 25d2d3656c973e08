/*
 * Checks that EntryRegistry2's static store keeps only the latest record per id. Also checks that
 * asking for the level of an id never stored throws a NullPointerException.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** EntryRegistry2 keeps one record per id. */
public class EntryRegistry2Test {

	@Test
	public void aRecordIsFoundByItsIdAndALaterOneReplacesIt() {
		EntryRecord first = new EntryRecord((short) 4, (short) 9);
		EntryRegistry2.putEntry(first);
		assertSame(first, EntryRegistry2.getEntry((short) 4));
		assertEquals(9, EntryRegistry2.getLevel((short) 4));
		// The same id 4 with level 12 replaces the first record.
		EntryRegistry2.putEntry(new EntryRecord((short) 4, (short) 12));
		assertEquals(12, EntryRegistry2.getLevel((short) 4));
		// 9 was stored as a level, not as an id, so nothing matches it.
		assertNull(EntryRegistry2.getEntry((short) 9));
	}

	@Test(expected = NullPointerException.class)
	public void theLevelOfAMissingIdThrows() {
		// No record has id 77, so the missing record gives the expected exception.
		EntryRegistry2.getLevel((short) 77);
	}
}
