package unnamed;

import com.tellevia.talky.app.TalkyApplication;

public final class AppStartupAction implements ValueFunction {
  @Override
  public final Object invoke(Object value) {
    // Always returns Unit, whatever the value.
    String s = (String) value;
    TalkyApplication application = TalkyApplication.instance;
    return Unit.INSTANCE;
  }
}
