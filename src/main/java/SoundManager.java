/*
 * Maps a sound id to a pitch and plays it as a tone.
 */
import javax.microedition.media.Manager;

/** Plays the game's sounds as short tones, softer when the source is not the local player. */
public final class SoundManager {
	public static void play(int id, BitReader source, int n) {
		try {
			// Note is 60 + id % 24 (id 30 gives 66), and the length is 80 ms per n. Volume is 80
			// for the local player and 40 otherwise. Any playback exception is swallowed.
			Manager.playTone(60 + id % 24, 80 * n, source == BitReader.getInstance() ? 80 : 40);
		} catch (Exception e) {
		}
	}
}
