/*
 * Never returns normally: always throws IllegalStateException with message str followed by i.
 */
package unnamed;

public final class IllegalStateThrower {
    public static void throwWithCode(int i, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        throw new IllegalStateException(sb.toString());
    }
}
