/*
 * Captures System.out as UTF-8 while a job runs, then checks the lines NumberReport prints: the
 * full report from main, the amount line and the division lines.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** NumberReport's printed report and its division and amount lines. */
public class NumberReportTest {

	/**
	 * Like Runnable but allowed to throw, so lambdas can call methods that declare exceptions.
	 */
	interface Job {
		void run() throws Exception;
	}

	/**
	 * System.out is restored in finally even when the job throws; output splits on LF or CRLF.
	 */
	static String[] printedLines(Job job) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try {
			job.run();
		} finally {
			System.setOut(out);
		}
		return bytes.toString("UTF-8").split("\r?\n");
	}

	@Test
	public void mainPrintsTheDivisionLinesAroundTheSevensNotFives() throws Exception {
		String[] lines = printedLines(() -> NumberReport.main(new String[0]));
		StringBuilder sevens = new StringBuilder("1414141414141414");
		// For each multiple of 7 from 21 to 196 that is not a multiple of 5, appends n twice and
		// ", n"; 21 adds "2121, 21".
		for (int n = 21; n <= 200; n += 7) {
			if (n % 5 != 0) {
				sevens.append(n).append(n).append(", ").append(n);
			}
		}
		assertEquals(32, lines.length);
		assertEquals(sevens.toString(), lines[4]);
		for (int i = 0; i < lines.length; i++) {
			if (i != 4) {
				// Every other line must contain "20  3" and end in 6 or 2.
				assertTrue(lines[i], lines[i].matches(".*20  3.*[62]"));
			}
		}
	}

	@Test
	public void printAmountAddsFivePercent() throws Exception {
		// Called with null; 1050.0 is 5% above 1000.
		assertArrayEquals(new String[] {"S: 1050.0"}, printedLines(() -> NumberReport.printAmount(null)));
	}

	@Test
	public void printDivisionPrintsQuotientThenRemainder() throws Exception {
		String[] lines = printedLines(() -> NumberReport.printDivision(null));
		assertEquals(2, lines.length);
		// Quotient 6 first, then remainder 2.
		assertTrue(lines[0].endsWith(": 6"));
		assertTrue(lines[1].endsWith(": 2"));
	}
}
