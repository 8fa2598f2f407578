/*
 * Paging load-state callback that passes only the append state to the host's footer adapter, so
 * the footer reflects the state at the end of the list.
 */
package unnamed;

import androidx.paging.CombinedLoadStates;

public final class LoadStateListener2 implements kotlin.jvm.functions.Function1<Object, Object> {
    public final RoleInfoMomentFragment host;

    public LoadStateListener2(RoleInfoMomentFragment footerHost) {
        this.host = footerHost;
    }

    @Override
    public final Object invoke(Object obj) {
        CombinedLoadStates it = (CombinedLoadStates) obj;
        // getClass() fails fast with NullPointerException if the state is null.
        it.getClass();
        ((LoadStateFooterAdapter) this.host.getFooterAdapter()).setLoadState(it.getAppend());
        return kotlin.Unit.INSTANCE;
    }
}
