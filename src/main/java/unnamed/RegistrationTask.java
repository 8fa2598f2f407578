/*
 * Registers an activity name with a list built from a callback, inside CrashShield guards. The
 * work is skipped when RegistrationSentinel, or Registrar for the inner call, is already in
 * reportedObjects. Errors are handed to handleCrash under the class that failed.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class RegistrationTask implements Runnable {
   public final String activityName;
   public final ResultCallback3 callback;

   public RegistrationTask(String activityName, ResultCallback3 callback) {
      this.activityName = activityName;
      this.callback = callback;
   }

   @Override
   public final void run() {
      String activityName = this.activityName;
      ResultCallback3 callback = this.callback;
      Set reportedObjects = CrashShield.reportedObjects;
      // Checked before any work, so a class already in the set stops this whole block.
      if (!reportedObjects.contains(RegistrationSentinel.class)) {
         try {
            // A failure here, or anything not caught inside, is recorded under
            // RegistrationSentinel.
            List items = ListUtils.toList(callback);
            Registrar registrar = Registrar.instance;
            if (!reportedObjects.contains(Registrar.class)) {
               try {
                  Registrar.instance.register(activityName, 2, items);
               } catch (Throwable registerError) {
                  // A register failure is recorded under Registrar, so only the inner call is tied
                  // to that class.
                  CrashShield.handleCrash(Registrar.class, registerError);
               }
            }
         } catch (Throwable error) {
            CrashShield.handleCrash(RegistrationSentinel.class, error);
         }
      }

   }
}
