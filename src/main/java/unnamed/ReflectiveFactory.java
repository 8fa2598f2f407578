package unnamed;

import java.lang.reflect.InvocationTargetException;

public abstract class ReflectiveFactory {

  /**
   * Implementations may throw any of the three reflection exceptions, and callers must handle them
   * all.
   */
  public abstract Object create()
      throws InvocationTargetException, IllegalAccessException, InstantiationException;
}
