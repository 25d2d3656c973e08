/** Starts a directed effect at a point, or on the mob whose id is the target (-1: none). */
public final class Spawner {
	/**
	 * A non-negative target whose mob is found replaces x and y with that mob's position;
	 * otherwise the given point is used.
	 */
	public static void spawn(short id, int x, int y, byte n, short target, int dir) {
		CodeTables mob = target < 0 ? null : CodeTables.findById(target);
		if (mob != null) {
			x = mob.posX;
			y = mob.posY;
		}
		Draw.effectAt(id, x, y, n, (byte) dir);
	}
}
