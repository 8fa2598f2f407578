/*
 * Runs one of two actions chosen by kind. Kind 0 starts AiImageActivity from an ImageTaskFragment
 * with no extras and returns UnitResult.INSTANCE. Any other kind builds a TaskAdapter for a
 * TaskActivity and sets its button text from a string resource. It then starts two jobs in the
 * activity's lifecycle scope, one running LoadTasksBlock and one ObserveTasksBlock, both given
 * that adapter, and returns it.
 */
package unnamed;

import android.content.Intent;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.tellevia.talky.app.TalkyApplication;
import com.tellevia.talky.ui.activity.AiImageActivity;
import com.tellevia.talky.ui.activity.TaskActivity;

import java.util.Arrays;

public final class LaunchAction implements NoArgFunction {
    public final int kind;
    public final Object target;

    public LaunchAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Fragment fragment = (ImageTaskFragment) this.target;
                ValuePair[] pairs = new ValuePair[0];
                Intent intent = new Intent(fragment.getContext(), AiImageActivity.class);
                // With zero pairs, the bundle put on the intent holds no entries.
                intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(pairs, 0)));
                fragment.startActivity(intent);
                return UnitResult.INSTANCE;
            default:
                TaskActivity activity = (TaskActivity) this.target;
                TaskScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
                TaskAdapter adapter = new TaskAdapter(null);
                // The string is resolved through the application instance rather than through the
                // activity.
                String string = TalkyApplication.Holder.getInstance().getString(com.funnyai.chatplay.R.string.get);
                adapter.buttonText = string;
                // start both adapter blocks in the activity's lifecycle scope
                ScopeContext loadContext = ScopeContexts.newContext(lifecycleScope, lifecycleScope.getCoroutineContext());
                BaseJob loadJob = new StandaloneJob<>(loadContext);
                LoadTasksBlock loadBlock = new LoadTasksBlock(null, adapter);
                StartMode mode = StartMode.DEFAULT;
                loadJob.start(mode, loadJob, loadBlock);
                // Each block gets its own context and job, but both hold the same adapter, so
                // results from loading and from observing land in the one adapter returned.
                ScopeContext observeContext = ScopeContexts.newContext(lifecycleScope, lifecycleScope.getCoroutineContext());
                BaseJob observeJob = new StandaloneJob<>(observeContext);
                observeJob.start(mode, observeJob, new ObserveTasksBlock(null, adapter));
                return adapter;
        }
    }
}
