package unnamed;

import com.tellevia.talky.ui.activity.TalkActivity;

/**
 * Supplies a new WarnMessageAdapter on every call; nothing is cached.
 */
public final class DefaultSupplier implements NoArgFunction {
  @Override
  public final Object invoke() {
    boolean keyboardVisible = TalkActivity.isKeyboardVisible;
    return new WarnMessageAdapter();
  }
}
