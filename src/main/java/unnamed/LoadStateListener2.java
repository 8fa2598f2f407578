package unnamed;

import androidx.paging.CombinedLoadStates;

public final class LoadStateListener2 implements Mapper {
    public final FooterHost host;

    public LoadStateListener2(FooterHost footerHost) {
        this.host = footerHost;
    }

    @Override
    public final Object invoke(Object obj) {
        CombinedLoadStates it = (CombinedLoadStates) obj;
        it.getClass();
        ((LoadStateFooterAdapter) this.host.footerAdapter.getValue()).setLoadState(it.getAppend());
        return UnitValue.INSTANCE;
    }
}
