/*
 * Small static helpers: summing four ints, building a string with a number spliced in, and
 * throwing an IllegalStateException with a concatenated message.
 */
package unnamed;

public final class StringHelper {
   public static int sum(int first, int second, int third, int fourth) {
      return first + second + third + fourth;
   }

   public static StringBuilder concatenate(int number, String str1, String str2, String str3, String str4) {
      // The number goes after the third string; for example (5, "a", "b", "c", "d") gives "abc5d".
      return (new StringBuilder(str1)).append(str2).append(str3).append(number).append(str4);
   }

   public static void throwIllegalState(String str1, Object obj2, Object obj3, Object obj4, Object obj5) {
      // Each object is appended through StringBuilder.append, so null appears as "null".
      throw new IllegalStateException((new StringBuilder(str1)).append(obj2).append(obj3).append(obj4).append(obj5).toString());
   }
}
