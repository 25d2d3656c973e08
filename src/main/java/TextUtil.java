/*
 * Splits strings on a separator by repeated indexOf into a Vector and copies the pieces out as an
 * array. Also dot-groups strings made only of digits. Both helpers are static and keep no state.
 */
import java.util.Vector;

/**
 * Static string helpers: splitting on a separator and formatting numbers for display.
 */
public final class TextUtil {

    /**
     * Every piece between separators is kept, empty ones included.
     */
    public static String[] split(String text, String separator) {
        Vector parts = new Vector();
        int start = 0;
        int end;
        // Each match closes one piece, so "a,,b" split on "," gives "a", "", "b".
        while ((end = text.indexOf(separator, start)) >= 0) {
            parts.addElement(text.substring(start, end));
            start = end + separator.length();
        }
        // The rest after the last separator is always added: an empty text gives one empty piece,
        // and a trailing separator gives an empty last piece.
        parts.addElement(text.substring(start));
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }

    /**
     * Groups the digits of a whole number by thousands with dots ("1234567" gives "1.234.567");
     * any other text comes back as it is.
     */
    public static String format(String text) {
        // An empty string passes this check and comes back empty; a sign or a decimal point
        // returns the text unchanged.
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return text;
            }
        }
        StringBuffer out = new StringBuffer(text);
        // Inserting from the right keeps the lower indices valid: "1234567" gets dots at 4, then
        // 1, giving "1.234.567". Stopping at i > 0 avoids a leading dot on "123456".
        for (int i = text.length() - 3; i > 0; i -= 3) {
            out.insert(i, '.');
        }
        return out.toString();
    }
}
