/*
 * Serves two roles over one owner object. As a Function it maps each list element through the
 * owner's own Function. As an activity-result callback it treats the owner as a MakeFragment and
 * reacts to extras in a successful result. Each method casts the owner without checking, so the
 * role in use decides the type the owner must have.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;

public final class ActivityResultHandler implements Function, ActivityResultCallback<ActivityResult> {
    public final Object owner;

    public ActivityResultHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object input) {
        // The input must be a List and the owner a Function, or the casts throw
        // ClassCastException.
        return CollectionsKt.map((List<Object>) input, item -> ((Function) this.owner).apply(item));
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        Activity activity;
        MakeFragment makeFragment = (MakeFragment) this.owner;
        ActivityResult it = (ActivityResult) activityResult;
        // -1 is Activity.RESULT_OK, so cancelled and other results are ignored.
        if (it.getResultCode() == -1) {
            Intent data2 = it.getData();
            // A true delete extra takes priority: the room is cleared in a coroutine tied to the
            // fragment's lifecycle, and finish is then not checked.
            if (data2 != null && data2.getBooleanExtra("delete", false)) {
                CoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(makeFragment);
                BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new MakeFragment.ClearRoomTask(makeFragment).execute(continuation));
            } else if (it.getData() != null) {
                Intent data = it.getData();
                // The host activity is finished only while the fragment is attached, which is when
                // getActivity returns non-null.
                if (data != null && data.getBooleanExtra("finish", false) && (activity = makeFragment.getActivity()) != null) {
                    activity.finish();
                }
            }
        }
    }
}
