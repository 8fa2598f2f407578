package unnamed;

import com.tellevia.talky.widget.CreateQuickLayout;

public final class QuickLayoutCallback implements SuspendFunction2 {
   public final CreateQuickLayout layout;

   public QuickLayoutCallback(CreateQuickLayout layout) {
      this.layout = layout;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      String tag = (String)first;
      ((Integer)second).intValue();
      int itemLimit = CreateQuickLayout.itemLimit;
      Mapper listener = this.layout.listener;
      // With no listener set, the tag is dropped; nothing is kept for later.
      if (listener != null) {
         listener.invoke(tag);
      }

      return Unit.INSTANCE;
   }
}
