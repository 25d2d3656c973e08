/*
 * Lazily creates one shared loader that fills a template's image array from its sheet. Every slot
 * holds the same loaded Image.
 */
import javax.microedition.lcdui.Image;

/** Loads a mob template's images: the sheet /m<type>.png, once per frame for a plain-image mob. */
public final class ResourceLoader {
	private static ResourceLoader instance;

	public static ResourceLoader getInstance() {
		if (instance == null) {
			instance = new ResourceLoader();
		}
		return instance;
	}

	public void loadImages(int typeIndex) {
		Cell cell = CodeTables.templates[typeIndex];
		Image image = Config.loadImage("/m" + typeIndex + ".png");
		// A template with no parts gets one slot per frame; a template with parts gets a single
		// slot.
		cell.images = new Image[cell.parts.length == 0 ? cell.frames.length : 1];
		for (int i = 0; i < cell.images.length; i++) {
			cell.images[i] = image;
		}
	}
}
