/*
 * Keeps heartbeat records in storage built from a context and a string key. It runs payload and
 * submit callables on a supplied executor, and both paths first check that the device user is
 * unlocked. getSize locks this controller and the storage object. When a record is due, it writes
 * the current formatted date before returning the higher code.
 */
package unnamed;

import android.content.Context;

import androidx.core.os.UserManagerCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.Executor;

public final class HeartBeatController implements TaskTokenProvider, SizeProvider {
    public final HeartBeatStorageProvider storage;
    public final Set<HeartBeatListener> listeners;
    public final Executor executor;
    public final Provider<AgentInfo> provider;
    public final Context context;

    public HeartBeatController(final Context context,
                               final String s,
                               final Set<HeartBeatListener> listeners,
                               final Provider<AgentInfo> provider,
                               final Executor executor) {
        this.storage = new HeartBeatStorageProvider(context, s);
        this.listeners = listeners;
        this.executor = executor;
        this.provider = provider;
        this.context = context;
    }

    /** Returns a task with the heartbeat payload, or an empty result while the user is locked. */
    @Override
    public Task<String> getToken() {
        if (!UserManagerCompat.isUserUnlocked(context)) {
            // While the user is locked, the result is an already-completed task with an empty
            // string, and no work reaches the executor.
            return Tasks.forResult("");
        }
        // Otherwise a callable holding this controller builds the payload on the supplied
        // executor.
        return Tasks.call(executor, new HeartbeatPayloadCallable(this));
    }

    @Override
    public synchronized int getSize() {
        long currentTimeMillis = System.currentTimeMillis();
        HeartBeatStorage storedHeartBeat = (HeartBeatStorage) storage.get();
        boolean shouldRecord;
        // Reads and writes are synchronized on the storage object as well as on this controller,
        // so other code locking that object is serialized with them.
        synchronized (storedHeartBeat) {
            shouldRecord = storedHeartBeat.shouldRecord(currentTimeMillis);
        }
        if (!shouldRecord) {
            // Code 1 means no heartbeat is due at this time; code 3 means one was due and has just
            // been recorded.
            return 1;
        }
        // Store the date of this heartbeat before returning the code.
        synchronized (storedHeartBeat) {
            // The date comes from a fresh clock reading, not the one taken above, so the two can
            // differ if a day boundary passes between them.
            String date = storedHeartBeat.formatDate(System.currentTimeMillis());
            // commit writes synchronously, so the date is stored before updateDate runs and before
            // 3 is returned.
            storedHeartBeat.preferences.edit().putString("last-used-date", date).commit();
            storedHeartBeat.updateDate(date);
        }
        return 3;
    }

    /** Schedules a heartbeat task when listeners exist and the user is unlocked. */
    public void submitHeartbeat() {
        // With no listeners or a locked user, only a completed task is built and nothing is
        // scheduled.
        if (listeners.size() <= 0) {
            Tasks.forResult(null);
        } else if (!UserManagerCompat.isUserUnlocked(context)) {
            Tasks.forResult(null);
        } else {
            Tasks.call(executor, new HeartbeatSubmitCallable(this));
        }
    }

    public HeartBeatController() {
        throw null;
    }
}
