/*
 * Maps a string to the prefix followed by that string. Blank input instead yields whichever of the
 * input and the prefix is longer.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class PrefixAppender implements Function1<Object, Object> {
    public final String prefix;

    public PrefixAppender(String str) {
        this.prefix = str;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        it.getClass();
        boolean v = StringsKt.isBlank(it);
        String str = this.prefix;
        // Blank case: with prefix "ab", three spaces are kept as they are, while "" returns "ab";
        // when the lengths are equal the input is kept.
        if (v) {
            int length = it.length();
            String defaultText = it;
            if (length < str.length()) {
                defaultText = str;
            }
            it = defaultText;
        } else {
            it = str.concat(it);
        }
        return it;
    }
}
