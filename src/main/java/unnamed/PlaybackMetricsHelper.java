/*
 * Sets the network bytes-read count on a PlaybackMetrics builder, passing the value through
 * unchanged.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsHelper {
    public static void setBytesRead(PlaybackMetrics.Builder builder, long j) {
        builder.setNetworkBytesRead(j);
    }
}
