package unnamed;

import android.os.BaseBundle;

import com.tellevia.talky.databinding.FragmentCollectBinding;

/**
 * Fragment callback whose behaviour and required owner type are chosen by kind.
 */
public final class FragmentAction implements NoArgFunction {
    public final int kind;
    public final BaseBindingFragment owner;

    public FragmentAction(BaseBindingFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        boolean fallback = false;
        BaseBindingFragment owner = this.owner;
        switch (kind) {
            // Kind 0: hides the pull-to-refresh spinner on the collect list.
            case 0:
                ((FragmentCollectBinding) ((CollectFragment) owner).getBinding()).swipeRefresh.setRefreshing(false);
                return Unit.INSTANCE;
            // Kind 1: reloads the paging list from the start.
            case 1:
                {
                    RefreshableViewModel viewModel = (RefreshableViewModel) owner;
                    LifecycleHolder holder = RefreshableViewModel.LIFECYCLE_HOLDER;
                    viewModel.getPagingAdapter().refresh();
                    return Unit.INSTANCE;
                }
            // Other kinds: whether the pager shows groups; false when no arguments were set.
            default:
                {
                    BaseBundle arguments = ((MakesPagerFragment) owner).getArguments();
                    return arguments != null ? arguments.getBoolean("group", false) : fallback;
                }
        }
    }
}
