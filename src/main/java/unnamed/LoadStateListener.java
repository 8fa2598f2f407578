package unnamed;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

public final class LoadStateListener implements Mapper {

    public final FooterHolder viewModelHolder;

    public LoadStateListener(FooterHolder viewModelHolder) {
        this.viewModelHolder = viewModelHolder;
    }

    @Override
    public final Object invoke(Object value) {
        // Only the append state reaches the footer adapter; the refresh and prepend states are
        // ignored.
        CombinedLoadStates states = (CombinedLoadStates)value;
        LoadStateFooterAdapter footerAdapter = (LoadStateFooterAdapter)this.viewModelHolder.footerAdapter.getValue();
        LoadState appendState = states.getAppend();
        footerAdapter.setLoadState(appendState);
        return UnitResult.INSTANCE;
    }
}
