/*
 * Returns a no-argument product chosen by mode. Modes 0 to 2 build an initializer-based ViewModel
 * factory: mode 0 for MomentCardPager, modes 1 and 2 for TalkViewModel, each from its own
 * initializer. Any other mode returns a TalkActivityCallback instead of a factory. The target must
 * have the type its mode casts to, or invoke throws ClassCastException.
 */
package unnamed;

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import com.tellevia.talky.ui.activity.TalkActivity;

public final class ViewModelFactoryProvider2 implements NoArgFunction {
   public final int mode;
   public final Object target;

   public ViewModelFactoryProvider2(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      Object target = this.target;
      switch (mode) {
         case 0: {
            PagerOwner owner = (PagerOwner) target;
            InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
            PagerInitializer initializer = new PagerInitializer(owner, 0);
            // Each factory registers one initializer, so it can create only that single ViewModel
            // class.
            builder.addInitializer(ReflectionHelper.createKClass(MomentCardPager.class), initializer);
            return builder.build();
         }
         case 1: {
            StateOwner stat = (StateOwner) target;
            InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
            StateInitializer init = new StateInitializer(stat, 0);
            builder.addInitializer(ReflectionHelper.createKClass(TalkViewModel.class), init);
            return builder.build();
         }
         case 2: {
            ViewModelHost host = (ViewModelHost) target;
            InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
            // This initializer gets 4 where the other two get 0.
            HostInitializer initializer = new HostInitializer(host, 4);
            builder.addInitializer(ReflectionHelper.createKClass(TalkViewModel.class), initializer);
            return builder.build();
         }
         // Every mode other than 0, 1 and 2 lands here.
         default: {
            TalkActivity activity = (TalkActivity) target;
            return new TalkActivityCallback(activity, 2);
         }
      }
   }
}
