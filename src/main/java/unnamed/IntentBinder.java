/*
 * Binder that lets only callers running under this app's own uid dispatch an intent request. The
 * intent runs on the owning service's executor through IntentTaskRunnable, and when its task
 * completes a TaskCompleteListener receives the request.
 */
package unnamed;

import android.content.Intent;
import android.os.Binder;
import android.os.Process;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class IntentBinder extends Binder {

  public final IntentWorkerService$Handler source;

  public IntentBinder(IntentWorkerService$Handler source) {
    this.source = source;
  }

  public final void dispatchIntent(AppServiceConnection.Request request) {

    // Checked before anything is queued, so a caller from another uid gets a SecurityException and
    // no work starts.
    if (Binder.getCallingUid() != Process.myUid()) {
      throw new SecurityException("Binding only allowed within app");
    }

    Intent intent = request.intent;
    IntentWorkerService outer = source.this$0;
    final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
    Runnable r = new IntentTaskRunnable(outer, intent, taskCompletionSource, 1);
    outer.executor.execute(r);

    taskCompletionSource.getTask().addOnCompleteListener(new NoOpSuccessListener(), new TaskCompleteListener(request));
  }
}
