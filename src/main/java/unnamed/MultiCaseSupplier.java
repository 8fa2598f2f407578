/*
 * A no-argument supplier whose result depends on kind, fixed at construction with the target it
 * casts. Kind 0 returns a cached paging flow for a view model; 1 and 3 return objects read from
 * fragment arguments; 2 stops an order screen's refresh spinner; every other kind returns the
 * search key from an activity's Intent.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import com.tellevia.talky.databinding.ActivityOrderBinding;
import com.tellevia.talky.ui.activity.OrderActivity;
import com.tellevia.talky.ui.activity.SearchActivity;

import java.io.Serializable;

public final class MultiCaseSupplier implements NoArgFunction {
    public final int kind;

    public final Object target;

    public MultiCaseSupplier(Object obj, int i) {
        this.kind = i;

        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                final InfiniteScrollHandler viewModel = (InfiniteScrollHandler) this.target;
                // Pages of 10 items with 10 loaded first, a source from LazyInstanceFactory mode
                // 0, and cachedIn shares the flow for as long as the view model's scope lives.
                return CachedPagingDataKt.cachedIn(new Pager(new PagingConfig(10, 0, false, 10, 0, 0, 54, null), null, new LazyInstanceFactory(viewModel, 0), 2, null).getFlow(), ViewModelKt.getViewModelScope(viewModel));
            case 1:
                Bundle bundle=((MessageEditDialog) this.target).getArguments();
                // Missing arguments, a missing "msg" key or a value of another type all end in
                // null.
                Serializable serializable = bundle != null?bundle.getSerializable("msg"):null;
                if (serializable instanceof OutgoingMessage) {
                    return (OutgoingMessage) serializable;
                }
                return null;
            case 2:
                OrderActivity orderActivity = (OrderActivity) this.target;
                int orderDefault = OrderActivity.DEFAULT_VALUE;
                ((ActivityOrderBinding) orderActivity.getBinding()).refreshLayout.setRefreshing(false);
                // Unit is returned once the refresh spinner has been stopped.
                return Unit.INSTANCE;
            case 3:
                Bundle arguments2 =((IndexedFragment) this.target).getArguments();
                // Null when the fragment has no arguments, and also when the "relation" key is
                // absent.
                return  (arguments2 != null)?(ImageItem) arguments2.getParcelable("relation"):null;
            default:
                SearchActivity searchActivity = (SearchActivity) this.target;
                int searchDefault = SearchActivity.DEFAULT_VALUE;
                // Null when the Intent carries no "search_key" extra.
                String string = searchActivity.getIntent().getStringExtra("search_key");
                return string;
        }
    }
}
