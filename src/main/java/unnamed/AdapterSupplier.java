/*
 * Builds a value on demand for one of two targets chosen by index. Index 0 chains a fragment's
 * list adapter and its footer adapter into one ConcatAdapter, and any other index returns an int
 * room id read from a CreateBotActivity.
 */
package unnamed;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevia.talky.ui.activity.CreateBotActivity;

public final class AdapterSupplier implements NoArgFunction {
    public final Object function;
    public final int index;

    public AdapterSupplier(final Object s, int caseIndex) {
        index = caseIndex;
        function = s;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0 -> {
                PagedListFragment loadStateHeaderFragment = (PagedListFragment) function;
                ConcatAdapter.Config.Builder cb = new ConcatAdapter.Config.Builder();
                // With view-type isolation off, the wrapped adapters' view type ids are passed
                // through unchanged, so the same id must mean the same kind of ViewHolder in both
                // adapters.
                cb.setIsolateViewTypes(false);
                return new ConcatAdapter(cb.build(),
                        new RecyclerView.Adapter[]{
                                loadStateHeaderFragment.listAdapter,
                                (LoadStateFooterAdapter) loadStateHeaderFragment.footerAdapter.getValue()
                        });
            }

            default -> {
                CreateBotActivity createBotActivity = (CreateBotActivity) function;
                // The "roomId" extra wins, and the view model's room id is only the fallback; that
                // fallback is still evaluated first, so the view model's room must be non-null
                // even when the extra is present.
                return createBotActivity.getIntent().getIntExtra("roomId",
                        createBotActivity.getViewModel().room.id);
            }
        }
    }
}
