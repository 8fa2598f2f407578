/*
 * Runs one of four fragment or dialog actions against the listener it was built with, chosen by
 * statementType, and returns Unit or, in one case, a view binding. The listener must be the
 * concrete class that its case casts to, or invoke throws ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import com.tellevia.talky.databinding.DialogLoadingBinding;
import com.tellevia.talky.ui.activity.MainActivity;

import java.util.Arrays;

public final class ActionLambda implements kotlin.jvm.functions.Function0<Object> {

   public final int statementType;

   public final View.OnCreateContextMenuListener listener;

   public ActionLambda(View.OnCreateContextMenuListener listener, int statementType) {
      this.statementType = statementType;
      this.listener = listener;
   }

   @Override
   public final Object invoke() {
      Object ret;
      View.OnCreateContextMenuListener listener = this.listener;
      // Case 0 refreshes the collect list, case 1 opens MainActivity, case 2 inflates the loading
      // dialog layout, and any other value retries the moment list.
      switch (this.statementType) {
         case 0:
            ((CollectFragment)listener).getPagingAdapter().refresh();
            ret = kotlin.Unit.INSTANCE;
            break;
         case 1:
            Fragment fragment = (GroupMessageFragment)listener;
            kotlin.Pair[] pairs = new kotlin.Pair[1];
            pairs[0] = new kotlin.Pair<>("index", Integer.valueOf(1));
            Intent intent = new Intent(fragment.getContext(), MainActivity.class);
            // bundleOf turns the single pair into an extra, so MainActivity receives index 1.
            Bundle extras = BundleKt.bundleOf(Arrays.copyOf(pairs, 1));
            intent.putExtras(extras);
            fragment.startActivity(intent);
            ret = kotlin.Unit.INSTANCE;
            break;
         case 2:
            LayoutInflater inflater = ((LoadingDialog)listener).getLayoutInflater();
            // Only this case returns a real value: the freshly inflated binding instead of Unit.
            ret = DialogLoadingBinding.inflate(inflater);
            break;
         default:
            ((RoleInfoMomentFragment)listener).getMomentAdapter().retry();
            ret = kotlin.Unit.INSTANCE;
      }

      return ret;
   }
}
