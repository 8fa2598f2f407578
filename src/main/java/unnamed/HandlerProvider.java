/*
 * Supplies a Handler that runs on a newly started background HandlerThread named by threadName.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.android.gms.internal.playcore_hsdp.zzg;

public final class HandlerProvider implements zzg {
    public final String threadName;

    public HandlerProvider(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Object zza() {
        // Priority 10 is Process.THREAD_PRIORITY_BACKGROUND. Every call starts a new thread and
        // does not reuse one.
        HandlerThread handlerThread = new HandlerThread(this.threadName, 10);
        // The thread must be started before getLooper is called, because getLooper returns null
        // for a thread that is not alive.
        handlerThread.start();
        return new Handler(handlerThread.getLooper());
    }
}
