/*
 * Gives each screen a lifecycle and a soft-key row: show unloads the current screen, makes this
 * one current and loads it, and GameLoop then calls update and render on current each frame. Up to
 * three buttons sit at the left corner, right corner and centre of the bottom line, fired by their
 * soft keys or by a tap inside their label.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** Base of every screen: its lifecycle, the current screen, and the soft buttons along the bottom row. */
public class GameCanvas {
	public static int softKeyHeight;
	public static GameCanvas current;
	public MenuButton leftButton, rightButton, centerButton;

	public void update() {
		// Reserves one default-font line plus 2 pixels when any button exists, else 0.
		softKeyHeight = leftButton == null && rightButton == null && centerButton == null ? 0 : Font.getDefaultFont().getHeight() + 2;
	}

	public void render(Canvas canvas) {
		Font font = Font.getDefaultFont();
		// Cancels any translation a subclass left, so labels land in screen coordinates.
		canvas.translate(-canvas.getTranslateX(), -canvas.getTranslateY());
		canvas.graphics.setFont(font);
		canvas.setColor(0xffffff);
		MenuButton[] buttons = {leftButton, rightButton, centerButton};
		for (int i = 0; i < 3; i++) {
			if (buttons[i] != null) {
				canvas.graphics.drawString(buttons[i].label, labelX(buttons[i], i, font), labelY(buttons[i], font), Graphics.TOP | Graphics.LEFT);
			}
		}
	}

	public void load() {
		// Drops pointer flags from the previous screen so a stale tap is not seen here.
		Config.pointerPressed = Config.pointerDragged = Config.pointerReleased = false;
	}

	public void unload() {
		// Releases every held key so movement does not carry over into the next screen.
		for (int i = 0; i < Config.keyStates.length; i++) {
			Config.keyStates[i] = false;
		}
	}

	public void show() {
		if (current != null) {
			current.unload();
		}
		// current changes before load, so load already sees this screen as current.
		current = this;
		load();
	}

	public void keyPressed(int keyCode) {
		// -6 and -7 are the left and right soft keys; -5 is the centre, which GameLoop also sends
		// for FIRE.
		MenuButton button = keyCode == -6 ? leftButton : keyCode == -7 ? rightButton : keyCode == -5 ? centerButton : null;
		if (button != null) {
			button.fire();
		}
	}

	public void pointerTapped(int x, int y) {
		Font font = Font.getDefaultFont();
		MenuButton[] buttons = {leftButton, rightButton, centerButton};
		for (int i = 0; i < 3; i++) {
			MenuButton button = buttons[i];
			// A tap fires the first button, in left, right, centre order, whose label text box
			// contains it.
			if (button != null && x >= labelX(button, i, font) && x < labelX(button, i, font) + font.stringWidth(button.label)
					&& y >= labelY(button, font) && y < labelY(button, font) + font.getHeight()) {
				button.fire();
				return;
			}
		}
	}

	// slot 0 left corner, 1 right corner, 2 centre, unless the button has its own position
	private static int labelX(MenuButton button, int slot, Font font) {
		if (button.x != -1) {
			return button.x;
		}
		int width = font.stringWidth(button.label);
		// Screen 240, label 40 wide: left at 2, right at 198, centre at 100.
		return slot == 0 ? 2 : slot == 1 ? Config.screenWidth - 2 - width : (Config.screenWidth - width) / 2;
	}

	private static int labelY(MenuButton button, Font font) {
		// By default the label's top sits one font height plus 1 above the bottom edge.
		return button.y != -1 ? button.y : Config.screenHeight - font.getHeight() - 1;
	}
}
