/*
 * Holds one character's position, stats and combat state; one shared instance is the local player.
 * Its attack sends a Mover at the focused mob, and onMoverDone then applies the skill's damage to
 * that mob, while one extra press made during a flight is kept as a queued action.
 */
import java.util.Vector;

/** A character on the map: the local player (getInstance) or another player's character. */
public final class BitReader {
	public static byte[] bobOffsets = {0, -1, -2, -3, -2, -1};
	private static BitReader local;
	/**
	 * facing is 1 or -1 as Entities.update sets it; width and height give the box drawn centred
	 * above the feet at (x, y).
	 */
	public int x, y, width = 16, height = 32, level, hp, maxHp, state, status, facing = 1, busyTime;
	public CodeTables focus;
	public BitReader targetUnit;
	public Part targetObject = new Part();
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
		// Damage is layer + 1, doubled when closed, and HP never drops below 0: layer 2 closed
		// takes 6.
		hp = Math.max(0, hp - (closed ? 2 : 1) * (layer + 1));
		Draw.effectOn(effectType, this, 1);
	}

	// FIRE: a Mover flies from the player to the focused mob; pressed while one flies, the next one waits for it
	public void attack() {
		if (activeMover != null) {
			hasQueuedAction = true;
		} else if (focus != null) {
			activeMover = new Mover(this, Entities.getInstance().tileMap);
			activeMover.posX = x;
			// Starts from the character's middle, half its height above the feet.
			activeMover.posY = y - height / 2;
			activeMover.stepsLeft = 20;
		}
	}

	// the Mover has reached the focused mob: it loses HP and flinches, or falls dead at 0
	public void onMoverDone() {
		if (focus != null) {
			// Damage is the skill power read from the "player" record of world.txt.
			focus.hp -= effect.info.power;
			focus.playSound();
			if (focus.hp > 0) {
				focus.hurt = true;
				focus.reset();
			} else {
				focus.startDying();
			}
		}
	}

	public void runQueuedAction() {
		// Cleared first, so a press during the next flight can queue again.
		hasQueuedAction = false;
		attack();
	}
}
