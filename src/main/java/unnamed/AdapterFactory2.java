/*
 * Builds an adapter picked by type. Type 0 makes an OtherOptionAdapter for an AiImageActivity,
 * flagged with whether AppUserManager reports the app available. Any other type joins a
 * RefreshableViewModel's list adapter and its load-state footer into one ConcatAdapter.
 */
package unnamed;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevia.talky.ui.activity.AiImageActivity;

public final class AdapterFactory2 implements NoArgFunction {
    public final int type;
    public final Object data;

    public AdapterFactory2(Object data, int type) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Object data = this.data;
        Object result;
        switch (type) {
            case 0:
                AiImageActivity activity = (AiImageActivity)data;
                int defaultIndex = AiImageActivity.DEFAULT_INDEX;
                AppUserManager.INSTANCE.getClass();
                // Read on each invoke, so the adapter gets the availability at creation time
                // rather than a value captured in the constructor.
                boolean available = AppUserManager.isAppAvailable();
                result = new OtherOptionAdapter(available, activity);
                break;
            default:
                RefreshableViewModel viewModel = (RefreshableViewModel)data;
                ListConfig listConfig = RefreshableViewModel.CONFIG;
                // With isolation off, both adapters' view types go into one shared pool as they
                // are, so one view type must mean the same ViewHolder in both adapters.
                ConcatAdapter.Config config = (new ConcatAdapter.Config.Builder()).setIsolateViewTypes(false).build();
                // Array order is display order: list items first, then the footer.
                RecyclerView.Adapter[] adapters = new RecyclerView.Adapter[]{viewModel.getListAdapter(), (LoadStateFooterAdapter)viewModel.footerAdapter.getValue()};
                result = new ConcatAdapter(config, adapters);
        }

        return result;
    }
}
