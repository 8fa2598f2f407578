/*
 * Reads the lowest volume index that the music stream allows from an AudioManager.
 */
package unnamed;

import android.media.AudioManager;

public final class AudioVolumeUtils {

    public static int getMinVolume(AudioManager audioManager) {

        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }
}
