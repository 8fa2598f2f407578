/*
 * When called, sets the flag for the given key to false in a flag store and returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SetFlagCallable implements Callable {

    public final FlagStore flagStore;

    public final String key;

    public SetFlagCallable(FlagStore flagStore, String key) {
        this.flagStore = flagStore;
        this.key = key;
    }

    @Override
    public final Object call() throws Exception {
        this.flagStore.setFlag(this.key, Boolean.FALSE);
        // The null result means the future carries only completion, not a value.
        return null;
    }
}
