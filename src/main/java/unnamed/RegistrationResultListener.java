/*
 * Completes a TaskCompletionSource with the registration token once a result with a settled status
 * arrives. The returned boolean tells the caller whether this listener handled the event.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class RegistrationResultListener implements InstallationStateCallback {

   public final TaskCompletionSource<String> taskSource;

   public RegistrationResultListener(TaskCompletionSource<String> taskSource) {
      this.taskSource = taskSource;
   }

   @Override
   public final boolean onFailure(Exception exception) {
      // Failures are not handled here and leave the task incomplete.
      return false;
   }

   @Override
   public final boolean onResult(RegistrationResult result) {
      RegistrationStatus.Status status = result.getStatus();
      RegistrationStatus.Status unregistered = RegistrationStatus.Status.UNREGISTERED;
      boolean handled;
      // Only UNREGISTERED, REGISTERED and REGISTER_ERROR complete the task. trySetResult ignores
      // later results once the task is done.
      if(status != unregistered && result.getStatus() != RegistrationStatus.Status.REGISTERED && result.getStatus() != RegistrationStatus.Status.REGISTER_ERROR) {
         handled = false;
      } else {
         this.taskSource.trySetResult(result.token);
         handled = true;
      }

      return handled;
   }
}
