/*
 * Submits a RuntimeFlags refresh once a feature check finishes. On completion with enabled set, it
 * hands a FlagsRefreshTask to the executor from com.facebook.g.d(). Nothing happens when the check
 * reports disabled, or when CrashShield has already marked RuntimeFlags as crashing.
 */
package unnamed;

public final class AppStateCallback implements FeatureManager.Callback {
   /**
    * Wraps any throwable as the cause of an IllegalStateException, so this method never returns
    * normally.
    */
   public static void rethrowAsIllegalState(Throwable cause) {
      throw new IllegalStateException(cause);
   }

   @Override
   public void onCompleted(boolean enabled) {
      if (enabled) {
         RuntimeFlags flags = RuntimeFlags.INSTANCE;
         // Once RuntimeFlags is in the crashing set, every later completion skips the refresh.
         if (!CrashShield.crashingObjects.contains(RuntimeFlags.class)) {
            try {
               try {
                  com.facebook.g.d().execute(new FlagsRefreshTask());
                  return;
               } catch (Exception e) {
                  SdkUtility utility = SdkUtility.INSTANCE;
                  com.facebook.g sdk = com.facebook.g.a_4;
                  return;
               }
            } catch (Throwable error) {
               // Other throwables are reported against RuntimeFlags, so that later calls skip the
               // refresh.
               CrashShield.handleThrowable(RuntimeFlags.class, error);
            }
         }
      }

   }
}
