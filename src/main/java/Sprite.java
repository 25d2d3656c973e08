/*
 * Draws the image registered in Camera.images under the sprite's frame number. The pixel position
 * is fixed at construction from map cell coordinates.
 */
import javax.microedition.lcdui.Image;

/**
 * In-game sprite that draws the image registered for its frame id.
 * <p>
 * Position is computed from map coordinates.
 */
public final class Sprite {

    public int frame;
    private int offsetX;
    private int offsetY;

    private static int[] constants;

    static {
        initConstants();
    }

    /**
     * Both axes scale the cell number by constants[0]. The y offset adds one more cell plus
     * constants[2], which is 3.
     */
    public Sprite(int mapX, int mapY) {
        offsetX = mapX * constants[0] + constants[1];
        offsetY = mapY * constants[0] + constants[0] + constants[2];
    }

    public final void draw(Canvas canvas) {
        // A frame with no registered image draws nothing.
        if (!Config.imagesDisabled && lookupImage() != null) {
            canvas.drawImage((Image) lookupImage(), offsetX, offsetY, constants[3]);
        }
    }

    private Object lookupImage() {
        return Camera.images.get(String.valueOf(frame));
    }

    private static void initConstants() {
        constants = new int[4];
        constants[0] = 0x71 ^ 0x69;
        constants[1] = "  ".length() ^ (0x23 ^ 0x2d);
        constants[2] = "   ".length();
        constants[3] = 137 + 105 - 230 + 128 ^ 121 + 1 - 42 + 93;
    }
}
