/*
 * Builds a RecyclerView adapter for a fragment, with the kind code given at construction picking
 * which one. Kind 0 treats the fragment as a CollectFragment and joins its paging adapter and its
 * lazily held footer adapter into one ConcatAdapter. Any other kind treats it as a
 * RefreshableViewModel and makes a new footer adapter whose retry action is bound to it.
 */
package unnamed;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

    public final class AdapterFactory implements NoArgFunction {
        public final int kind;
        public final BaseBindingFragment fragment;

        public AdapterFactory(BaseBindingFragment fragment, int kind) {
            this.kind = kind;
            this.fragment = fragment;
        }

        @Override // unnamed.NoArgFunction
        public final Object invoke() {
            int i = this.kind;
            BaseBindingFragment baseBindingFragment = this.fragment;
            switch (i) {
                case 0:
                    CollectFragment collectFragment = (CollectFragment) baseBindingFragment;
                    // With view-type isolation off, the two child adapters share one view-type
                    // space, so their item view types must not clash.
                    return new ConcatAdapter(new ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(), new RecyclerView.Adapter[]{collectFragment.getPagingAdapter(), (LoadStateFooterAdapter) collectFragment.footerAdapter.getValue()});
                default:
                    // The cast throws ClassCastException if the fragment passed with this kind is
                    // not a RefreshableViewModel.
                    RefreshableViewModel refreshableViewModel = (RefreshableViewModel) baseBindingFragment;
                    LifecycleHolder holder = RefreshableViewModel.lifecycleHolder;
                    return new LoadStateFooterAdapter(new FooterRetryAction(refreshableViewModel), 1);
            }
        }
    }
