package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public final class CallbackResultListener implements FragmentResultListener {
   public final NoArgFunction callback;

   public CallbackResultListener(NoArgFunction callback) {
      this.callback = callback;
   }

   @Override
   public final void onFragmentResult(String requestKey, Bundle result) {
      NoArgFunction callback = this.callback;
      if (callback != null) {
         callback.invoke();
      }

   }
}
