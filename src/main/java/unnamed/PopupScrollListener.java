/*
 * Scroll listener for the com.facebook.login.widget.a popup. On every scroll it checks that the
 * popup is still showing. Depending on whether the window now sits above or below its anchor, it
 * swaps the visibility of two views in the popup's content. Failures are routed to CrashShield,
 * and once that class is in the crashing set the listener does nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupScrollListener implements ViewTreeObserver.OnScrollChangedListener {
   public final com.facebook.login.widget.a widget;

   public PopupScrollListener(com.facebook.login.widget.a widget) {
      this.widget = widget;
   }

   @Override
   public final void onScrollChanged() {
      com.facebook.login.widget.a popup = this.widget;
      // When the class is in the crashing set, all scroll events are ignored.
      if (!CrashShield.crashingObjects.contains(com.facebook.login.widget.a.class)) {
         boolean aboveAnchor;
         try {
            // Stops when popup.b_3.get() returns null.
            if (popup.b_3.get() == null) {
               return;
            }

            PopupWindow window = popup.e;
            // Stops when there is no window or it is hidden; only a visible window has a placement
            // to react to.
            if (window != null && window.isShowing()) {
               // isAboveAnchor reflects where the window was last placed, and that placement can
               // change as the anchor scrolls.
               aboveAnchor = window.isAboveAnchor();
            } else {
               return;
            }
         } catch (Throwable error) {
            // Each guarded block reports to CrashShield against the same class, so one failure
            // silences every later scroll event.
            CrashShield.handleThrowable(com.facebook.login.widget.a.class, error);
            return;
         }

         // Shows the arrow on the side of the popup that faces the anchor
         com.facebook.login.widget.a.a_2 content = popup.d;
         if (aboveAnchor) {
            // A missing content holder means there are no views to toggle.
            if (content == null) {
               return;
            }

            try {
               // Above the anchor, view a is hidden (INVISIBLE keeps its space) and b is shown;
               // the else branch does the reverse.
               content.a.setVisibility(View.INVISIBLE);
               content.b.setVisibility(View.VISIBLE);
            } catch (Throwable error) {
               CrashShield.handleThrowable(com.facebook.login.widget.a.class, error);
               return;
            }
         } else {
            try {
               if (content != null) {
                  content.a.setVisibility(View.VISIBLE);
                  content.b.setVisibility(View.INVISIBLE);
               }
            } catch (Throwable error) {
               CrashShield.handleThrowable(com.facebook.login.widget.a.class, error);
            }
         }

      }
   }
}
