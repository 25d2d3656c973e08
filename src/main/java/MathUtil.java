/*
 * Small integer helpers over one shared Random.
 */
import java.util.Random;

/** Integer math helpers. */
public final class MathUtil {
	private static final Random random = new Random();

	public static int sign(int a) {
		return a > 0 ? 1 : a < 0 ? -1 : 0;
	}

	public static int angle(int dx, int dy) {
		int degrees = (int) Math.toDegrees(Math.atan2(dy, dx));
		// Maps atan2's negative angles up by 360: dx 0, dy -1 gives -90, returned as 270.
		return degrees < 0 ? degrees + 360 : degrees;
	}

	public static int randomRange(int lo, int hi) {
		// Both ends inclusive: lo 2, hi 4 gives 2, 3 or 4; hi below lo makes nextInt throw.
		return lo + random.nextInt(hi - lo + 1);
	}
}
