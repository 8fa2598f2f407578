package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.paging.DataSource;

import java.util.List;

/**
 * As a Function, owner must be a Function. As a result callback, owner must be a MakeFragment.
 */
public final class ActivityResultHandler implements Function, ActivityResultCallback {
    public final Object owner;

    public ActivityResultHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object input) {
        return DataSource.Factory.b((Function) this.owner, (List) input);
    }

    @Override
    public void onActivityResult(Object activityResult) {
        Activity activity;
        MakeFragment makeFragment = (MakeFragment) this.owner;
        ActivityResult it = (ActivityResult) activityResult;
        // -1 is Activity.RESULT_OK. Any other result code is ignored.
        if (it.getResultCode() == -1) {
            Intent data2 = it.getData();
            // delete takes priority. When it is set, the clearing task runs and finish is never
            // checked.
            if (data2 != null && data2.getBooleanExtra("delete", false)) {
                TaskScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(makeFragment);
                ScopeContext context = ScopeContexts.newContext(lifecycleScope, lifecycleScope.getCoroutineContext());
                BaseJob job = new StandaloneJob<>(context);
                MakeFragment.ClearRoomTask task = new MakeFragment.ClearRoomTask(null, makeFragment);
                job.start(StartMode.DEFAULT, job, task);
            } else if (it.getData() != null) {
                Intent data = it.getData();
                // Finishing needs a finish extra and an attached activity. A detached fragment
                // does nothing.
                if (data != null && data.getBooleanExtra("finish", false) && (activity = makeFragment.getActivity()) != null) {
                    activity.finish();
                }
            }
        }
    }
}
