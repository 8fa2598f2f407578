package unnamed;

import java.lang.reflect.Field;

public final class ReflectionUtil {
  /**
   * Finds a field by name in the specified class and sets it to be accessible.
   *
   * <p>Returns null when the field does not exist.
   */
  public static <T> FieldRef<T> findField(Class<T> cls, String fieldName) {
    try {
      return new FieldRef<>(cls.getDeclaredField(fieldName));
    } catch (NoSuchFieldException e) {
      // A missing field is reported and gives null instead of an exception, so callers must check
      // for null.
      ErrorLogger.report(e);
      return null;
    }
  }

  /** A field reference. */
  public static final class FieldRef<T> {
    public final Field field;

    public FieldRef(Field field) {
      this.field = field;
      field.setAccessible(true);
    }
  }
}
