/*
 * Returns first followed by second; a null first throws NullPointerException, while a null second
 * appears as "null".
 */
package unnamed;

public final class StringConcat {
    public static String concat(String first, String second) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        return sb.toString();
    }
}
