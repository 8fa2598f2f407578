/*
 * Deletes the file named by the owner's marker inside its store's files directory and returns
 * Boolean.TRUE only when File.delete succeeds; any exception, including a null marker or store,
 * yields Boolean.FALSE instead of propagating.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.Callable;

public final class DeleteFileCallable implements Callable {
    public final MarkerHolder owner;

    public DeleteFileCallable(MarkerHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() throws Exception {
        try {
            FileMarker marker = this.owner.marker;
            return Boolean.valueOf(new File(marker.store.filesDir, marker.name).delete());
        } catch (Exception ignored) {
            return Boolean.FALSE;
        }
    }
}
