/*
 * Helpers that add two ints to a string's length, or throw an index error built from a format
 * string.
 */
package unnamed;

public final class FormattedErrors {

  public static int sumWithLength(int i, int i2, String localString) {
    // For example, (2, 3, "abc") gives 8.
    return localString.length() + i + i2;
  }

  public static void throwFormatted(String localString, Object[] objArr) {
    String formattedMessage = String.format(localString, objArr);
    throw new ArrayIndexOutOfBoundsException(formattedMessage);
  }
}
