/*
 * Runs the play screen as a single GameCanvas. update moves the local player by the direction
 * keys, steps every mob, makes the nearest live attackable mob the player's focus, steps effects
 * and the flying Mover, collects pickups and recentres the Camera; render draws the map in world
 * pixels, then the border and soft keys in screen pixels. The soft keys open the world map,
 * attack, or return here. The static lists hold the current map's content and are refilled by
 * Camera.travelTo.
 */
import java.util.Vector;

/** The game screen: the current map with its mobs, other players, pickups and effects around the local player. */
public final class Entities extends GameCanvas implements ButtonListener {
	public static Vector monsters = new Vector(), players = new Vector(), pickups = new Vector();
	/**
	 * A nonzero hitFlag draws a red screen border; update clears it once hitTimer passes 8.
	 */
	public static int hitFlag, hitTimer, mapMinX, mapMaxX, mapMaxY;
	private static Entities instance;
	/**
	 * Sends event 1, which onEvent treats as showing this screen again.
	 */
	public MenuButton returnButton = new MenuButton("Tr\u1edf v\u1ec1", this, 1, null);
	// the frame strips of the player's flying attack
	final TileMap tileMap = new TileMap();

	private Entities() {
		// Event 0 opens the world map, event 2 attacks the focused mob.
		leftButton = new MenuButton("B\u1ea3n \u0111\u1ed3", this, 0, null);
		centerButton = new MenuButton("\u0110\u00e1nh", this, 2, null);
	}

	public static Entities getInstance() {
		if (instance == null) {
			instance = new Entities();
		}
		return instance;
	}

	public void onEvent(int eventId, Object arg) {
		if (eventId == 0) {
			MapScene.getInstance().show();
		} else if (eventId == 2) {
			BitReader.getInstance().attack();
		} else {
			show();
		}
	}

	public static int getHighlightedMapId() {
		Vector waypoints = BitReader.getInstance().waypoints;
		// The route's last node is the destination; with no route the result is -1.
		return waypoints.isEmpty() ? -1 : ((Node) waypoints.lastElement()).mapIndex;
	}

	// the player takes the pickups within reach
	public static void updatePickups() {
		BitReader player = BitReader.getInstance();
		// Backwards, so removing a pickup does not skip the next one.
		for (int i = pickups.size() - 1; i >= 0; i--) {
			Pickup pickup = (Pickup) pickups.elementAt(i);
			// Reach is under 12 pixels across and under 24 up or down.
			if (Math.abs(pickup.posX - player.x) < 12 && Math.abs(pickup.posY - player.y) < 24) {
				pickups.removeElementAt(i);
				SoundManager.play(1, player, 1);
			}
		}
	}

	public void load() {
		super.load();
		// Sprite images stay loaded only while this screen is current.
		Camera.loadImages();
	}

	public void unload() {
		super.unload();
		Camera.releaseImages();
	}

	public void update() {
		super.update();
		BitReader player = BitReader.getInstance();
		if (Config.keyStates[4]) {
			// 3 pixels per tick; opposite keys held together cancel out, and the later check sets
			// facing.
			player.x -= 3;
			player.facing = -1;
		}
		if (Config.keyStates[6]) {
			player.x += 3;
			player.facing = 1;
		}
		if (Config.keyStates[2]) {
			player.y -= 3;
		}
		if (Config.keyStates[8]) {
			player.y += 3;
		}
		// Same clamp as Camera.travelTo, keeping the player inside the map's pixel bounds.
		player.x = Math.max(mapMinX * 24, Math.min(player.x, mapMaxX * 24));
		player.y = Camera.clamp(player.y);
		// backwards: a dead mob may remove itself, a landing projectile may start new effects.
		// A hurt mob walking again strikes back; the player focuses the nearest live mob.
		CodeTables focus = null;
		for (int i = monsters.size() - 1; i >= 0; i--) {
			CodeTables mob = (CodeTables) monsters.elementAt(i);
			if (mob.hurt && mob.state == 5) {
				mob.startAttack(player);
			}
			mob.update();
			// The comparison is strict, so on a tie the mob met first in this backwards walk stays
			// the focus.
			if (mob.hp > 0 && mob.canAttack() && (focus == null || distance(mob, player) < distance(focus, player))) {
				focus = mob;
			}
		}
		// Null when no mob qualifies, and attack then does nothing.
		player.focus = focus;
		// the flying attack heads for the focused mob's box
		if (focus != null) {
			player.targetObject.x = focus.posX;
			player.targetObject.y = focus.posY;
			player.targetObject.width = focus.barWidth;
			player.targetObject.height = focus.width;
		}
		for (int i = Effect.live.size() - 1; i >= 0; i--) {
			// Backwards, so dropping a finished effect does not skip the next one.
			if (!((Effect) Effect.live.elementAt(i)).step()) {
				Effect.live.removeElementAt(i);
			}
		}
		if (player.activeMover != null) {
			player.activeMover.update();
		}
		updatePickups();
		// hitTimer counts only while hitFlag is set.
		if (hitFlag != 0 && ++hitTimer > 8) {
			hitFlag = 0;
		}
		Camera.follow();
	}

	public void render(Canvas canvas) {
		canvas.setColor(0);
		canvas.fillRect(0, 0, Config.screenWidth, Config.screenHeight);
		// Until the matching translate back, everything is drawn in map pixels shifted by the
		// view.
		canvas.translate(-Camera.viewX, -Camera.viewY);
		canvas.setColor(0x305020);
		// The floor spans mapMinX to mapMaxX tiles across and mapMaxY tiles down, 24 pixels each.
		canvas.fillRect(mapMinX * 24, 0, (mapMaxX - mapMinX) * 24, mapMaxY * 24);
		for (int i = 0; i < Camera.sprites.size(); i++) {
			((Sprite) Camera.sprites.elementAt(i)).draw(canvas);
		}
		canvas.setColor(0xffff00);
		for (int i = 0; i < pickups.size(); i++) {
			Pickup pickup = (Pickup) pickups.elementAt(i);
			canvas.fillRect(pickup.posX - 3, pickup.posY - 6, 6, 6);
		}
		for (int i = 0; i < players.size(); i++) {
			drawCharacter(canvas, ((Actor) players.elementAt(i)).character, 0x40c040);
		}
		for (int i = 0; i < monsters.size(); i++) {
			((CodeTables) monsters.elementAt(i)).drawMob(canvas);
		}
		BitReader player = BitReader.getInstance();
		// Drawn after the other characters and the mobs, so the local player stays on top.
		drawCharacter(canvas, player, 0x4080ff);
		if (player.activeMover != null) {
			player.activeMover.draw(canvas);
		}
		for (int i = 0; i < Effect.live.size(); i++) {
			((Effect) Effect.live.elementAt(i)).draw(canvas);
		}
		// Undoes the view shift so the border and soft keys use screen coordinates.
		canvas.translate(Camera.viewX, Camera.viewY);
		if (hitFlag != 0) {
			canvas.setColor(0xff0000);
			canvas.drawRect(0, 0, Config.screenWidth - 1, Config.screenHeight - 1);
		}
		super.render(canvas);
	}

	private static int distance(CodeTables mob, BitReader player) {
		return CodeTables.distance(mob.posX, mob.posY, player.x, player.y);
	}

	// a box standing on (x, y)
	private static void drawCharacter(Canvas canvas, BitReader character, int colour) {
		canvas.setColor(colour);
		// x is the centre and y the feet: a 16x32 character at (100, 200) fills 92 to 108 by 168
		// to 200.
		canvas.fillRect(character.x - character.width / 2, character.y - character.height, character.width, character.height);
	}
}
