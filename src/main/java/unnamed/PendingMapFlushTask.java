/*
 * Writes a session's changed key map out once. It clears the queued-write slot and then, under the
 * holder's lock, copies the entries and clears the changed mark if it was set; the copy is written
 * through the metadata writer for the session id after the locks are released.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public final class PendingMapFlushTask implements Callable {
    public final SessionMetadata.KeysHolder holder;

    public PendingMapFlushTask(SessionMetadata.KeysHolder keysHolder) {
        this.holder = keysHolder;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Map map;
        SessionMetadata.KeysHolder keysHolder = this.holder;
        keysHolder.queuedWrite.set(null);
        synchronized (keysHolder) {
            map = null;
            if (keysHolder.keys.isMarked()) {
                KeyValueMap reference = keysHolder.keys.getReference();
                synchronized (reference) {
                    // The copy is taken under the map's own lock, so later edits to
                    // reference.entries do not change what gets written.
                    map = Collections.unmodifiableMap(new HashMap(reference.entries));
                }
                // The mark is cleared in the same holder lock as the copy; when it was not set,
                // map stays null and no write happens.
                keysHolder.keys.set(keysHolder.keys.getReference(), false);
            }
        }
        if (map != null) {
            SessionMetadata metadata = keysHolder.this$0;
            metadata.writer.writeKeys(metadata.sessionId, map, keysHolder.isInternal);
            return null;
        }
        return null;
    }
}
