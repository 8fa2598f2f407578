/*
 * Forwards the append state from each CombinedLoadStates update to the footer adapter of the
 * GroupCardsFragment, so the list footer tracks the loading of further pages.
 */
package unnamed;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

public final class LoadStateListener implements kotlin.jvm.functions.Function1<Object, Object> {

    public final GroupCardsFragment viewModelHolder;

    public LoadStateListener(GroupCardsFragment viewModelHolder) {
        this.viewModelHolder = viewModelHolder;
    }

    @Override
    public final Object invoke(Object value) {
        CombinedLoadStates states = (CombinedLoadStates)value;
        // The footer adapter is cast, so it must be a LoadStateFooterAdapter.
        LoadStateFooterAdapter footerAdapter = (LoadStateFooterAdapter)this.viewModelHolder.getFooterAdapter();
        LoadState appendState = states.getAppend();
        footerAdapter.setLoadState(appendState);
        return kotlin.Unit.INSTANCE;
    }
}
