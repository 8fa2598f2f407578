/*
 * Supplies one of two objects depending on kind, which is fixed at construction. Kind 0 builds a
 * ViewModel factory for an AuthorActivity that creates AuthorViewModel through a WrappedLambda
 * bound to the activity. Any other kind builds a ConcatAdapter that shows a GroupCardsFragment's
 * paging adapter followed by its footer adapter.
 */
package unnamed;

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevia.talky.ui.activity.AuthorActivity;

public final class ProviderAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Object target;

    public ProviderAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        ConcatAdapter concatAdapter;
        // target is cast according to kind, so a kind that does not match the target's type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                AuthorActivity authorActivity = (AuthorActivity) this.target;
                InitializerViewModelFactoryBuilder initializerViewModelFactoryBuilder = new InitializerViewModelFactoryBuilder();
                // The initializer is keyed by AuthorViewModel's Kotlin class, so the built factory
                // can create only that ViewModel type.
                initializerViewModelFactoryBuilder.addInitializer(kotlin.jvm.JvmClassMappingKt.getKotlinClass(AuthorViewModel.class), new WrappedLambda(authorActivity, 0));
                return initializerViewModelFactoryBuilder.build();
            default:
                GroupCardsFragment groupCardsFragment = (GroupCardsFragment) this.target;
                // With view-type isolation off, ConcatAdapter passes each child's view type ids
                // through unchanged, so the paging and footer adapters must not use the same id
                // for different layouts.
                ConcatAdapter.Config config = new ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build();
                // Array order sets the display order: paging items first, the load-state footer
                // last.
                RecyclerView.Adapter[] adapterArr = {groupCardsFragment.getPagingAdapter(), (LoadStateFooterAdapter) groupCardsFragment.getFooterAdapter()};
                concatAdapter = new ConcatAdapter(config, adapterArr);
                return concatAdapter;
        }
    }
}
