package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.tellevia.talky.ui.activity.RoleInfoActivity;

public final class ViewModelFactory implements kotlin.jvm.functions.Function1<Object, Object> {

  public final RoleInfoActivity holder;

  public ViewModelFactory(RoleInfoActivity holder) {
    this.holder = holder;
  }

  @Override
  public final Object invoke(Object p) {
    CreationExtras creationExtras = (CreationExtras) p;
    // The argument must hold a Number. Its int value reaches RoleViewModel as its "id" entry.
    Number binding = (Number) holder.getRoleId();
    return new RoleViewModel(new SavedStateHandle(java.util.Collections.singletonMap(RoleInfoActivity.KEY_CHARACTER_ROLE_ID, binding.intValue())));
  }
}
