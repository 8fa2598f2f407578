/*
 * When any task completes, successful or not, completes the bind request's task source with a null
 * result; trySetResult leaves an already completed source unchanged.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteListener implements OnCompleteListener {
    public final ServiceBinding.BindRequest owner;

    public TaskCompleteListener(ServiceBinding.BindRequest bindRequest) {
        this.owner = bindRequest;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        this.owner.taskSource.trySetResult(null);
    }
}
