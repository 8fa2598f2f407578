/*
 * Throws a JsonPathException whose message joins a prefix, a value and its location.
 */
package unnamed;

public final class PathErrorThrower {

  public static void throwPathError(String localString, Object obj, Object localObject) {
    // For example, ("Expected ", 3, "$.a") gives "Expected 3 at path $.a".
    String fullMessage = new StringBuilder(localString).append(obj).append((Object) " at path ").append(localObject).toString();
    throw new JsonPathException(fullMessage);
  }
}
