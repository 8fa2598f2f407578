/*
 * Returns a StringBuilder holding the three strings in order.
 */
package unnamed;

public final class StringConcat2 {
   public static StringBuilder concat3(String first, String second, String third) {
      return (new StringBuilder(first)).append(second).append(third);
   }
}
