/*
 * Dispatches on an index fixed at construction to one of five UI actions, casting the stored
 * target to the type that branch needs. Most branches return Unit, but case 1 returns a new footer
 * adapter and case 2 returns a Boolean, so callers must know which index they built.
 */
package unnamed;

import android.os.BaseBundle;

import androidx.lifecycle.LifecycleOwnerKt;

import com.tellevia.talky.databinding.FragmentGroupMessageBinding;
import com.tellevia.talky.ui.activity.AiImageActivity;
import com.tellevia.talky.ui.activity.MsgActivity;

// Runs one of several no-argument callbacks, chosen by index.
public final class ActionThunk implements NoArgFunction {
    public final Object function;
    public final int index;

    public ActionThunk(Object target, int caseIndex) {
        index = caseIndex;
        function = target;
    }

    @Override
    public final Object invoke() {
        // The index decides the cast, so a target whose type does not match its index fails with
        // ClassCastException; every index other than 0 to 3 takes the default branch and needs a
        // MsgActivity.
        switch (index) {
            case 0:
                AiImageActivity aiImageActivity = (AiImageActivity) function;
                LaunchUtils.launch(
                        aiImageActivity, LifecycleOwnerKt.getLifecycleScope(aiImageActivity),
                        new AiImageActivityJob(aiImageActivity, null)
                );
                return Unit.INSTANCE;
            case 1:
                CollectFragment collectFragment = (CollectFragment) function;
                return new LoadStateFooterAdapter(
                        new TaskFactory(collectFragment, 0), 1);
            case 2:
                // Stays true when the fragment has no arguments bundle or the bundle has no "role"
                // key.
                boolean role = true;
                BaseBundle arguments = ((RoleArgsFragment) function).getArguments();
                if (arguments != null) {
                    role = arguments.getBoolean("role", true);
                }
                return role;
            case 3:
                ((FragmentGroupMessageBinding) ((RefreshableViewModel) function).getBinding())
                        .srlRefresh
                        .setRefreshing(false);
                return Unit.INSTANCE;
            default:
                MsgActivity msgActivity = (MsgActivity) function;
                msgActivity.getAdapter().refresh();
                return Unit.INSTANCE;
        }
    }
}
