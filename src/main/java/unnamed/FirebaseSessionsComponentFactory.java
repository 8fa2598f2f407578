/*
 * Component factory that passes the registrar parameters to FirebaseSessionsRegistrar.f and
 * returns what it builds; fail() always throws StubException.
 */
package unnamed;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class FirebaseSessionsComponentFactory implements TaskValue {

  public static void fail() {
    throw new StubException();
  }

  @Override
  public Object create(ComponentRegistrar2 params) {
    return FirebaseSessionsRegistrar.f(params);
  }
}
