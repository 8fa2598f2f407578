/*
 * Serves as a Task completion listener that dispatches the Intent held as host, or as a Boolean
 * activity-result callback that launches a MomentPreviewFragment's granted job in that fragment's
 * lifecycle scope.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ResultCompleteListener implements ActivityResultCallback, OnCompleteListener {
    /**
     * An Intent for onComplete or a MomentPreviewFragment for onActivityResult; calling the other
     * method fails its cast.
     */
    public final Object host;

    public ResultCompleteListener(Object obj) {
        this.host = obj;
    }

    @Override
    public void onComplete(Task task) {
        // The task's outcome is not inspected, so dispatch runs after success and failure alike.
        IntentDispatcher.dispatch((Intent) this.host);
    }

    @Override
    public void onActivityResult(Object input) {
        MomentPreviewFragment fragment = (MomentPreviewFragment) this.host;
        boolean isAllowed = ((Boolean) input).booleanValue();
        // On false nothing happens.
        if (isAllowed) {
            LaunchUtils.launchWithScope(fragment, LifecycleOwnerKt.getLifecycleScope(fragment), new MomentPreviewFragment.PermissionGrantedJob(fragment, null));
        }
    }
}
