/*
 * Turns on unbuffered I/O detection in the given StrictMode thread policy builder, changing the
 * builder in place.
 */
package unnamed;

import android.os.StrictMode;

public final class StrictModeHelper {
    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder penaltyLog) {
        penaltyLog.detectUnbufferedIo();
    }
}
