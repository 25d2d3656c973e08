/** Starts effects at a point, on a character, or moving in a direction (dir -1 or 1). */
public final class Draw {
	public static void effectAt(int id, int x, int y, int n) {
		effectAt(id, x, y, n, (byte) 0);
	}

	public static void effectAt(int id, int x, int y, int n, byte dir) {
		// Lifetime is n times 8 frames, so n 1 lasts 8.
		Effect.live.addElement(new Effect(id, x, y, n * 8, dir));
	}

	public static void effectOn(int id, BitReader target, int n) {
		// Centres on the character's middle, half its height above its feet.
		effectAt(id, target.x, target.y - target.height / 2, n);
	}
}
