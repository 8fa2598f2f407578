/*
 * Holds throw helpers for an oversize UTF-8 length and a parse error, and a check that five
 * strings are all non-null.
 */
package unnamed;

import com.google.android.recaptcha.internal.zznv;

public final class Checks2 {
    public static void throwIfUtf8TooLong(long j) {
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + j);
    }

    public static void throwParseError(String str) throws zznv {
        throw new zznv(str);
    }

    /**
     * Each getClass call throws NullPointerException for a null argument, checked in argument
     * order.
     */
    public static void requireNonNulls(String str, String str2, String str3, String str4, String str5) {
        str.getClass();
        str2.getClass();
        str3.getClass();
        str4.getClass();
        str5.getClass();
    }
}
