/*
 * Drives the game: run advances tick and updates the current screen under the canvas lock, then
 * repaints, waits for the paint to finish and sleeps out the rest of a 66 ms frame. Key and
 * pointer callbacks write Config and pass soft keys and taps to the current screen; key presses
 * and pointer releases take the same lock as update, so the screen change or attack they fire
 * never runs in the middle of a frame's update.
 */
import javax.microedition.lcdui.Graphics;

/** The full-screen lcdui canvas: runs about 15 frames a second and passes keys and pointer to Config and the current screen. */
public final class GameLoop extends javax.microedition.lcdui.Canvas implements Runnable {
	public GameLoop() {
		setFullScreenMode(true);
	}

	public void run() {
		// An interrupt from pauseApp or destroyApp ends the loop; startApp starts a new thread.
		try {
			while (true) {
				long start = System.currentTimeMillis();
				synchronized (this) {
					Config.tick++;
					GameCanvas.current.update();
				}
				repaint();
				serviceRepaints();
				// At least 1 ms so a slow frame still yields: a 50 ms frame sleeps 16, an 80 ms
				// one sleeps 1.
				Thread.sleep(Math.max(1, 66 - (System.currentTimeMillis() - start)));
			}
		} catch (InterruptedException e) {
		}
	}

	protected void paint(Graphics g) {
		GameCanvas.current.render(new Canvas(g));
	}

	protected synchronized void keyPressed(int keyCode) {
		setKey(keyCode, true);
		if (keyCode == -6 || keyCode == -7) {
			GameCanvas.current.keyPressed(keyCode);
		} else if (keyCode == -5 || getGameAction(keyCode) == FIRE) {
			// Any key the platform maps to FIRE acts as the centre soft key.
			GameCanvas.current.keyPressed(-5);
		}
	}

	protected void keyReleased(int keyCode) {
		setKey(keyCode, false);
	}

	protected void pointerPressed(int x, int y) {
		Config.pointerX = Config.pressX = x;
		Config.pointerY = Config.pressY = y;
		Config.pointerPressed = true;
	}

	protected void pointerDragged(int x, int y) {
		Config.pointerX = x;
		Config.pointerY = y;
		Config.pointerDragged = true;
	}

	protected synchronized void pointerReleased(int x, int y) {
		Config.pointerX = x;
		Config.pointerY = y;
		Config.pointerDragged = false;
		Config.pointerReleased = true;
		GameCanvas.current.pointerTapped(x, y);
	}

	// keyStates slots follow the keypad digits: 2 up, 8 down, 4 left, 6 right
	private void setKey(int keyCode, boolean down) {
		int action = getGameAction(keyCode);
		// Keypad 4 maps straight to slot 4, a joystick left reaches 4 through its game action, and
		// any other key gives 0 and is ignored.
		int slot = keyCode == KEY_NUM2 || keyCode == KEY_NUM4 || keyCode == KEY_NUM6 || keyCode == KEY_NUM8 ? keyCode - KEY_NUM0
				: action == UP ? 2 : action == DOWN ? 8 : action == LEFT ? 4 : action == RIGHT ? 6 : 0;
		if (slot != 0) {
			Config.keyStates[slot] = down;
		}
	}
}
