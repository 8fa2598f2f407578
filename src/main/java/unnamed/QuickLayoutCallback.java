/*
 * Forwards the tag string from the quick-create layout to the layout's current listener. The
 * second argument is cast to Integer but not forwarded, so a non-Integer second value throws
 * ClassCastException.
 */
package unnamed;

import com.tellevia.talky.widget.CreateQuickLayout;

public final class QuickLayoutCallback implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final CreateQuickLayout layout;

   public QuickLayoutCallback(CreateQuickLayout layout) {
      this.layout = layout;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      String tag = (String)first;
      ((Integer)second).intValue();
      kotlin.jvm.functions.Function1 listener = this.layout.getListener();
      // The listener is read on each call, so one swapped on the layout takes effect immediately;
      // when it is null the event is dropped.
      if (listener != null) {
         listener.invoke(tag);
      }

      return kotlin.Unit.INSTANCE;
   }
}
