/*
 * Keeps every running effect in live, which Entities.update steps each tick, dropping an effect
 * once step returns false, and Entities.render draws. An effect with a target or goal homes in and
 * ends by hitting the character or triggering the Animation; any other moves dir pixels a frame
 * until its frames run out.
 */
import java.util.Vector;

/** A live effect on the map, kept in live until its frames run out: still, drifting, or a projectile flying to its target. */
public final class Effect {
	static final Vector live = new Vector();
	private final int id, dir;
	private int x, y, frames;
	private BitReader target;
	private Animation goal;
	private boolean closed;
	private int effectType, layer, baseX;

	Effect(int id, int x, int y, int frames, int dir) {
		this.id = id;
		this.x = x;
		this.y = y;
		this.frames = frames;
		this.dir = dir;
	}

	public static void spawn(int x, int y, Animation goal) {
		// Homing effects get 30 frames; one that has not arrived by then ends without triggering
		// its goal.
		Effect effect = new Effect(-1, x, y, 30, 0);
		effect.goal = goal;
		live.addElement(effect);
	}

	public static void spawn(int x, int y, boolean closed, short type, int effectType, int layer, int baseX, BitReader target) {
		Effect effect = new Effect(type, x, y, 30, 0);
		effect.target = target;
		effect.closed = closed;
		effect.effectType = effectType;
		effect.layer = layer;
		effect.baseX = baseX;
		live.addElement(effect);
	}

	// one frame of the effect; false once it is over
	boolean step() {
		if (target != null || goal != null) {
			int dx = (target != null ? target.x : goal.x) - x;
			int dy = (target != null ? target.y - target.height / 2 : goal.y) - y;
			if (Math.abs(dx) < 6 && Math.abs(dy) < 6) {
				if (target != null) {
					target.applyHit(layer, baseX, closed, effectType);
				} else {
					goal.triggered = true;
				}
				return false;
			}
			// Moves a third of the gap plus one pixel: dx 30 shrinks to 19, 12, 7, 4, and at 4 the
			// next step lands.
			x += dx / 3 + MathUtil.sign(dx);
			y += dy / 3 + MathUtil.sign(dy);
		} else {
			x += dir;
		}
		return --frames > 0;
	}

	void draw(Canvas canvas) {
		// Half-size cycles through 2 to 5 as frames count down; the green channel comes from id.
		int r = 2 + frames % 4;
		canvas.setColor(0xff0000 | (id * 37 & 0xff) << 8);
		canvas.drawRect(x - r, y - r, 2 * r, 2 * r);
	}
}
