/*
 * Function that creates a new WarnMessageAdapter on every invoke.
 */
package unnamed;

import com.tellevia.talky.ui.activity.TalkActivity;

public final class DefaultSupplier implements kotlin.jvm.functions.Function0<Object> {
  @Override
  public final Object invoke() {
    boolean keyboardVisible = TalkActivity.isActive;
    return new WarnMessageAdapter();
  }
}
