/*
 * Carries out one of three actions for the BaseBindingFragment it holds, selected by
 * statementType: building a view-model factory, refreshing a paged list, or reading a status
 * argument. The target must be the subclass that its case casts to.
 */
package unnamed;

import android.os.BaseBundle;

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

public final class DispatchLambda implements NoArgFunction {

   public final int statementType;

   public final BaseBindingFragment target;

   public DispatchLambda(BaseBindingFragment target, int statementType) {
      this.statementType = statementType;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      BaseBindingFragment target = this.target;
      Object result;
      switch (this.statementType) {
         case 0:
            GroupFreshFragment fragment = (GroupFreshFragment)target;
            InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
            // Registered below as the only initializer, so the built factory can supply only
            // GroupCreateViewModel.
            FragmentInitializerLambda initializer = new FragmentInitializerLambda(fragment, 1);
            builder.addInitializer(ReflectionHelper.createKClass(GroupCreateViewModel.class), initializer);
            result = builder.build();
            break;
         case 1:
            ((LightAlbumFragment)target).pagingAdapter.refresh();
            result = UnitResult.INSTANCE;
            break;
         default:
            BaseBundle arguments = ((RoleListFragment)target).getArguments();
            if (arguments == null) {
               result = null;
            } else {
               // Bundle.getInt yields 0 when "status" is absent, while a fragment with no
               // arguments bundle gives null.
               result = Integer.valueOf(arguments.getInt("status"));
            }
      }

      return result;
   }
}
