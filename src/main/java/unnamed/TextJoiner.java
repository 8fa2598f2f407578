package unnamed;

public final class TextJoiner {
    // Only null-checks the other arguments and starts a builder holding the prefix.
    public static StringBuilder joinTo(BiMapper transform, CharSequence separator, CharSequence postfix,
                                       CharSequence truncated, CharSequence prefix) {
        // Each getClass() throws NullPointerException on a null argument; prefix is not checked,
        // and StringBuilder appends a null one as "null".
        separator.getClass();
        postfix.getClass();
        truncated.getClass();
        transform.getClass();
        return new StringBuilder().append(prefix);
    }
}
