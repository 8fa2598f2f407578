/*
 * Gives OkHttp the one EventListener passed to the constructor and ignores the Call argument, so
 * that listener receives events from calls that may run at the same time.
 */
package unnamed;

import okhttp3.Call;
import okhttp3.EventListener;

public final class EventListenerFactory implements EventListener.Factory {
    public final EventListener listener;

    public EventListenerFactory(EventListener eventListener) {
        this.listener = eventListener;
    }

    // Every call shares the same listener
    @Override
    public EventListener create(Call call) {
        return listener;
    }
}
