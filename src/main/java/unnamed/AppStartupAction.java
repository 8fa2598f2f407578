/*
 * Kotlin one-argument function that always returns Unit; an argument that is not a String throws
 * ClassCastException at the cast.
 */
package unnamed;

import com.tellevia.talky.app.TalkyApplication;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppStartupAction implements Function1<Object, Object> {
  @Override
  public final Object invoke(Object value) {
    String s = (String) value;
    TalkyApplication application = TalkyApplication.instance;
    return Unit.INSTANCE;
  }
}
