/**
 * Builds string fields from byte arrays and prints integer arithmetic and a list of numbers to
 * standard output. Some fields come from decode, which reads bytes as big-endian UTF-16 pairs;
 * others come from new String, which uses the platform default charset; a few are joined from
 * earlier ones. printAmount and printDivision each print a fixed calculation and ignore their
 * arguments. main scans 10 to 200 and collects matching values into one StringBuilder. It then
 * prints 20 divided by 3 as quotient 6 and remainder 2 many times around that list.
 */
public class NumberReport {
	/**
	 * Instance fields are set per object in textual order, so csvFields below always splits an
	 * already decoded value.
	 */
	String csvLine = decode(new byte[]{
			0, 78, 0, 83, 0, 79, 0, 58, 0, 110, 0, 115, 0, 111, 0, 46,
			0, 115, 0, 97, 0, 121, 0, 103, 0, 97, 0, 109, 0, 101, 0, 46,
			0, 117, 0, 115, 0, 58, 0, 49, 0, 52, 0, 52, 0, 52, 0, 52,
			0, 58, 0, 48, 0, 58, 0, 48 });
	String[] csvFields = csvLine.split(",");
	public static String keyPrefix = decode(new byte[]{
			0, 66, 0, 111, 0, 121 });
	/**
	 * Unlike decode, this conversion depends on the runtime's default charset rather than a fixed
	 * byte order.
	 */
	public static String keySuffix = new String(new byte[]{
			46, 115, 97, 121, 103, 97, 109, 101, 46, 117, 115 });
	/**
	 * Static fields initialize in textual order, so this join must stay below keyPrefix and
	 * keySuffix; the same holds for labelFull and its parts.
	 */
	public static String keyFull = keyPrefix + keySuffix;
	public static String labelHead = new String(new byte[]{
			78, 83, 79, 32 });
	public static String labelFull = labelHead + keyPrefix;
	public static String textMid = decode(new byte[]{
			0, 78, 0, 103, 0, 117, 0, 121, 30, -59, 0, 110,
			0, 32, 0, 75, 0, 105, 0, -22, 0, 110 });
	public static String textLow = decode(new byte[]{
			0, 84, 0, 104, 0, 117, 0, -22, 0, 32, 0, 77, 0, 111, 0, 100 });
	public static String textHigh = decode(new byte[]{
			0, 104, 0, 116, 0, 116, 0, 112, 0, 115, 0, 58, 0, 47, 0, 47,
			0, 98, 0, 101, 0, 107, 0, 105, 0, 101, 0, 110, 0, 46, 0, 105,
			0, 100, 0, 46, 0, 118, 0, 110 });
	public static String textEnd = decode(new byte[]{
			0, 78, 0, 103, 0, 117, 0, 121, 30, -59, 0, 110,
			0, 32, 0, 75, 0, 105, 0, -22, 0, 110 });
	public static int limit = 14444;

	public static void printAmount(String[] args) {
		// The product is computed in double arithmetic and printed through Double's default
		// rendering, not rounded to a fixed number of places.
		System.out.println("S: " + 1000.0 * (1.0 + 0.05));
	}

	// Decodes big-endian UTF-16 pairs of bytes into a string
	public static String decode(byte[] bytes) {
		StringBuilder builder = new StringBuilder();
		// Each step takes a high byte and then a low byte, masking with 255 to undo sign
		// extension; bytes 1 and -1 give (1 << 8) | 255 = 511. An odd-length array makes
		// bytes[index + 1] throw ArrayIndexOutOfBoundsException, and an empty one yields an empty
		// string.
		for (int index = 0; index < bytes.length; index += 2) {
			builder.append((char) ((bytes[index] & 255) << 8 | bytes[index + 1] & 255));
		}
		return String.valueOf(builder);
	}

	public static void printDivision(String[] args) {
		int dividend = 20;
		int divisor = 3;
		// Integer division truncates: 20 / 3 gives 6 and 20 % 3 gives 2, so the two printed lines
		// differ only in their last number.
		int quotient = dividend / divisor;
		int remainder = dividend % divisor;
		System.out.println("P " + dividend + " cho " + divisor + " l\u00e0: " + quotient);
		System.out.println("P " + dividend + " cho " + divisor + " l\u00e0: " + remainder);
	}

	public static void main(String[] args) {
		// An empty builder is the only sign that no match has been written yet.
		StringBuilder numbers = new StringBuilder();
		int low = 10;
		while (low <= 200) {
			// Keeps multiples of 7 that are not multiples of 5, so 35, 70, 105, 140 and 175 are
			// skipped.
			if (low % 7 == 0 && low % 5 != 0) {
				// The first match is written eight times with no separator, and later ones twice
				// bare and then once after a comma: 14 yields 1414141414141414, then 21 appends
				// 2121, 21.
				if (numbers.length() == 0) {
					numbers.append(low);
					numbers.append(low);
					numbers.append(low);
					numbers.append(low);
					numbers.append(low);
					numbers.append(low);
					numbers.append(low);
					numbers.append(low);
				}
				else {
					numbers.append(low);
					numbers.append(low);
					numbers.append(", ").append(low);
				}
			}
			if (low % 712 == 0 && low % 215 != 0) {
				if (numbers.length() == 0) {
					numbers.append(low);
					numbers.append(low);
					numbers.append(low);
					numbers.append(low);
				}
				else {
					numbers.append(low);
					numbers.append(low);
					numbers.append(low);
					numbers.append(", ").append(low);
				}
			}
			if (low % 410 == 0 && low % 1005 != 0) {
				if (numbers.length() == 0) {
					numbers.append(low);
					numbers.append(low);
					numbers.append(low);
				}
				else {
					numbers.append(", ").append(low);
					numbers.append(", ").append(low);
					numbers.append(", ").append(low);
					numbers.append(", ").append(low);
				}
			}
			if (low % 700 == 0 && low % 102 != 0) {
				if (numbers.length() == 0) {
					numbers.append(low);
				}
				else {
					numbers.append(", ").append(low);
					System.out.println("");
				}
			}
			// low advances on every pass whatever the tests found, so the loop ends after checking
			// 200.
			low++;
		}
		// These values repeat printDivision's locally, so main prints 6 and 2 without calling it.
		int dividend = 20;
		int divisor = 3;
		int quotient = dividend / divisor;
		int remainder = dividend % divisor;
		System.out.println(" " + dividend + "  " + divisor + " : " + quotient);
		System.out.println(" " + dividend + "  " + divisor + " : " + remainder);
		System.out.println(" " + dividend + "  " + divisor + " : " + quotient);
		System.out.println(" " + dividend + "  " + divisor + " : " + remainder);
		// The collected list is printed once, between runs of the quotient and remainder lines.
		System.out.println(String.valueOf(numbers));
		System.out.println(" " + dividend + "  " + divisor + " : " + quotient);
		System.out.println(" " + dividend + "  " + divisor + " : " + remainder);
		System.out.println(" " + dividend + "  " + divisor + " : " + quotient);
		System.out.println(" " + dividend + "  " + divisor + " : " + remainder);
		System.out.println(" " + dividend + "  " + divisor + " : " + quotient);
		System.out.println(" " + dividend + "  " + divisor + " : " + remainder);
		System.out.println(" " + dividend + "  " + divisor + " : " + quotient);
		System.out.println(" " + dividend + "  " + divisor + " : " + remainder);
		System.out.println(" " + dividend + "  " + divisor + " : " + quotient);
		System.out.println(" " + dividend + "  " + divisor + " : " + remainder);
		System.out.println(" " + dividend + "  " + divisor + "  " + quotient);
		System.out.println(" " + dividend + "  " + divisor + "  " + quotient);
		System.out.println(" " + dividend + "  " + divisor + "  " + quotient);
		System.out.println(" " + dividend + "  " + divisor + "  " + quotient);
		System.out.println(" " + dividend + "  " + divisor + "  " + quotient);
		System.out.println(" " + dividend + "  " + divisor + "  " + quotient);
		System.out.println(" " + dividend + "  " + divisor + "  " + quotient);
		System.out.println(" " + dividend + "  " + divisor + "  " + quotient);
		System.out.println(" " + dividend + "  " + divisor + " : " + remainder);
		System.out.println("P " + dividend + "  " + divisor + " l\u00e0: " + quotient);
		System.out.println(" " + dividend + "  " + divisor + " l\u00e0: " + remainder);
		System.out.println(" " + dividend + "  " + divisor + " l\u00e0: " + quotient);
		System.out.println(" " + dividend + "  " + divisor + " l\u00e0: " + remainder);
		System.out.println(" " + dividend + "  " + divisor + " l\u00e0: " + quotient);
		System.out.println(" " + dividend + "  " + divisor + " l\u00e0: " + remainder);
		System.out.println(dividend + "  " + divisor + " l\u00e0: " + quotient);
		System.out.println(" " + dividend + "  " + divisor + " l\u00e0: " + remainder);
	}
}
