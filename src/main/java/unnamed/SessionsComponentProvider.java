/*
 * Component factory that delegates to the sessions registrar, plus helpers that append an int and
 * then a string, or throw an IllegalStateException from a message and a value.
 */
package unnamed;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class SessionsComponentProvider implements TaskValue {
  public static String appendIntAndString(StringBuilder sb, String str, int i) {
    // For example, sb "x", str "s" and i 5 return "x5s".
    sb.append(i);
    sb.append(str);
    return sb.toString();
  }

  public static void throwIllegalState(Object obj, String str) {
    throw new IllegalStateException(new StringBuilder(str).append(obj).toString().toString());
  }

  @Override
  public Object create(ComponentRegistrar2 componentContainer) {
    return FirebaseSessionsRegistrar.b(componentContainer);
  }
}
