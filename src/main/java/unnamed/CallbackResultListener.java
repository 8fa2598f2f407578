/*
 * Adapts a Kotlin no-argument function to a fragment result listener, so any result on the
 * registered key runs the function.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public final class CallbackResultListener implements FragmentResultListener {
   public final kotlin.jvm.functions.Function0 callback;

   public CallbackResultListener(kotlin.jvm.functions.Function0 callback) {
      this.callback = callback;
   }

   @Override
   public final void onFragmentResult(String requestKey, Bundle result) {
      kotlin.jvm.functions.Function0 callback = this.callback;
      // With a null function the result is ignored, and neither the key nor the Bundle is ever
      // passed on.
      if (callback != null) {
         callback.invoke();
      }

   }
}
