/*
 * Runnable with two modes over a view. Mode 0 passes the view to DateSelector.t. Any other mode
 * casts the view to SearchView and shows it, so a different view type throws ClassCastException
 * when run.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.search.SearchView;

public final class ViewActionRunnable implements Runnable {
   public final int mode;
   public final View view;

   public ViewActionRunnable(View view, int mode) {
      this.mode = mode;
      this.view = view;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      View view = this.view;
      switch(mode) {
      case 0:
         DateSelector.t(view);
         break;
      default:
         ((SearchView)view).show();
      }

   }
}
