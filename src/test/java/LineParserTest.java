/*
 * Feeds comma-separated lines to LineParser and compares its whole output string with text
 * assembled from Sprites.texts.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** LineParser turns "name,type,text,tail" lines into display lines. */
public class LineParserTest {

	/**
	 * The expected end of a typed line: a space, the formatted text, texts[0], the tail field and
	 * a newline.
	 */
	static String tail(String text, String end) {
		return " " + TextUtil.format(text) + " " + Sprites.texts[0] + " " + end + "\n";
	}

	@Test
	public void eachTypeGivesItsColourAndText() {
		LineParser parser = new LineParser();
		// Types 0 and 4 put their text right after the name with no space, and 1000 is formatted
		// as 1.000. The blank line is dropped and the spaces around c's line are trimmed. Unknown
		// type 9 keeps only the name.
		parser.parseLines("a,0,1000,1\nb,1,x,2\n\n  c,2,x,3  \nd,3,x,4\ne,4,25000,5\nf,5,x,6\ng,9,x,7\n");
		assertEquals("c0a" + Sprites.texts[1] + tail("1000", "1")
				+ "c1b " + Sprites.texts[2] + tail("x", "2")
				+ "c2c " + Sprites.texts[3] + tail("x", "3")
				+ "c1d " + Sprites.texts[4] + tail("x", "4")
				+ "c1e" + Sprites.texts[5] + tail("25000", "5")
				+ "c2f " + Sprites.texts[6] + tail("x", "6")
				+ "g\n", parser.output);
	}

	@Test
	public void badLinesAreDroppedAndOutputStartsOver() {
		LineParser parser = new LineParser();
		parser.parseLines("a,2,x,7");
		// Each call replaces the previous output. A non-numeric type or three fields drops the
		// line, while "c,9" still gives "c".
		parser.parseLines("a,two,x,7\nb,1,x\nc,9");
		assertEquals("c\n", parser.output);
	}
}
