/*
 * Runs one of three fragment actions chosen by kind. The owner must be the fragment type that kind
 * expects, or the cast throws ClassCastException. Kinds 0 and 1 change the UI and return Unit,
 * while any other kind reads a flag from the fragment's arguments.
 */
package unnamed;

import android.os.BaseBundle;

import com.tellevia.talky.databinding.FragmentCollectBinding;

public final class FragmentAction implements kotlin.jvm.functions.Function0<Object> {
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
        // Kind 0 stops the collect screen's pull-to-refresh spinner, kind 1 reloads the group
        // message adapter, and any other value, such as 2, returns the group argument.
        switch (kind) {
            case 0:
                ((FragmentCollectBinding) ((CollectFragment) owner).getBinding()).swipeRefresh.setRefreshing(false);
                return kotlin.Unit.INSTANCE;
            case 1:
                {
                    GroupMessageFragment viewModel = (GroupMessageFragment) owner;
                    viewModel.getAdapter().refresh();
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    BaseBundle arguments = ((MakesPagerFragment) owner).getArguments();
                    // Returns false when the arguments are missing or have no group key. The
                    // result is returned as a boxed Boolean.
                    return arguments != null ? arguments.getBoolean("group", false) : fallback;
                }
        }
    }
}
