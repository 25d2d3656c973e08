/*
 * Creates the canvas and first screen only on the first start, since startApp runs again after
 * each pause; every start clears paused and launches a fresh loop thread, which pause and destroy
 * interrupt.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/** The MIDlet: sets up the screen and the world once, and runs the game loop while active. */
public final class GameMidlet extends MIDlet {
	private GameLoop loop;
	private Thread thread;

	protected void startApp() {
		if (loop == null) {
			loop = new GameLoop();
			Config.screenWidth = loop.getWidth();
			Config.screenHeight = loop.getHeight();
			Config.centerX = Config.screenWidth / 2;
			Config.centerY = Config.screenHeight / 2;
			Config.hasPointer = loop.hasPointerEvents();
			// The screen size is set first because travelTo centres the view with it.
			Camera.travelTo(Camera.mapId);
			Entities.getInstance().show();
			Display.getDisplay(this).setCurrent(loop);
		}
		GameState.paused = false;
		thread = new Thread(loop);
		thread.start();
	}

	protected void pauseApp() {
		GameState.paused = true;
		thread.interrupt();
	}

	protected void destroyApp(boolean unconditional) {
		thread.interrupt();
	}
}
