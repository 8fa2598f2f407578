package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelFactory implements Mapper {

  public final RoleHost holder;

  public ViewModelFactory(RoleHost holder) {
    this.holder = holder;
  }

  @Override
  public final Object invoke(Object p) {
    CreationExtras creationExtras = (CreationExtras) p;
    // The argument must hold a Number. Its int value is passed to the RoleViewModel constructor.
    Number binding = (Number) holder.argument.getValue();
    return new RoleViewModel(binding.intValue());
  }
}
