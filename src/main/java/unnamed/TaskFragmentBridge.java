/*
 * Serves two roles depending on what target holds. As a fragment result listener, it passes the
 * request key and bundle with target, cast to BiValueFunction, to FragmentKt.a. As a Task
 * continuation, it copies the finished task's outcome into target as a TaskCompletionSource. Each
 * role casts target, so using the wrong role throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskFragmentBridge implements FragmentResultListener, Continuation {
    public final Object target;

    public TaskFragmentBridge(Object target) {
        this.target = target;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public void onFragmentResult(String requestKey, Bundle bundle) {
        FragmentKt.a((BiValueFunction) this.target, requestKey, bundle);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
        // The try methods leave an already completed source unchanged instead of throwing.
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
            return null;
        } else if (task.getException() == null) {
            return null;
        } else {
            taskCompletionSource.trySetException(task.getException());
            return null;
        }
    }

}
