/*
 * Two string helpers: one throws IllegalArgumentException whose message is the text followed by
 * the object, and the other appends two strings and returns the builder's whole content.
 */
package unnamed;

public final class TextUtils2 {
    public static void throwIllegalArgument(Object obj, String str) {
        throw new IllegalArgumentException(str + obj);
    }

    public static String appendAll(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }
}
