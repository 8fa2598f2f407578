/*
 * A one-argument function that does one of two things, chosen by mode. Mode 0 sets the
 * swipe-refresh spinner of a fragment's binding from a Boolean input. Any other mode calls the
 * target as a no-argument function and returns its result, ignoring the input.
 */
package unnamed;

import com.tellevia.talky.databinding.FragmentMakes2Binding;

public final class RefreshAction implements kotlin.jvm.functions.Function1<Object, Object> {
   public final int mode;
   public final Object target;

   public RefreshAction(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object invoke(Object input) {
      boolean refreshing;
      Object result;
      if (this.mode != 0) {
         result = ((kotlin.jvm.functions.Function0)this.target).invoke();
      } else {
         // The input must be a Boolean, and a null input throws when it is unboxed.
         refreshing = ((Boolean)input).booleanValue();
         ((FragmentMakes2Binding)((RoleListFragment)this.target).getBinding()).swipeRefresh.setRefreshing(refreshing);
         result = kotlin.Unit.INSTANCE;
      }

      return result;
   }
}
