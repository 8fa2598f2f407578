/*
 * Completion listener that, once a task finishes by any outcome, hands its stored intent back
 * through the service's finishIntent; the task's result is not looked at.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class IntentCompleteListener implements OnCompleteListener {

  public final IntentWorkerService service;

  public final Intent intent;

  public IntentCompleteListener(IntentWorkerService service, Intent intent) {
    this.service = service;
    this.intent = intent;
  }

  @Override
  public final void onComplete(Task task) {
    service.finishIntent(intent);
  }
}
