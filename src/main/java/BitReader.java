import java.util.Vector;

/** A character on the map: the local player (getInstance) or another player's character. */
public final class BitReader {
	public static byte[] bobOffsets = {0, -1, -2, -3, -2, -1};
	private static BitReader local;
	public int x, y, width = 16, height = 32, level, hp, maxHp, state, status, facing = 1, busyTime;
	public Object effectList;
	public BitReader targetUnit;
	public Part targetObject;
	public Mover activeMover;
	public boolean hasQueuedAction;
	public Entry[] entries = new Entry[0];
	public Vector waypoints = new Vector();
	public EffectInfo effect;

	public static BitReader getInstance() {
		if (local == null) {
			local = new BitReader();
		}
		return local;
	}

	public void applyHit(int layer, int baseX, boolean closed, int effectType) {
		hp = Math.max(0, hp - (closed ? 2 : 1) * (layer + 1));
		Draw.effectOn(effectType, this, 1);
	}

	// the flying attack has reached the focused mob
	public void onMoverDone() {
		if (effectList != null) {
			((CodeTables) effectList).blockCount -= effect.info.power;
		}
	}

	// the attack queued while the last one flew strikes the focused mob as well
	public void runQueuedAction() {
		hasQueuedAction = false;
		onMoverDone();
	}
}
