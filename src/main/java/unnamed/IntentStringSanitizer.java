/*
 * A Consumer that passes each string it accepts straight to IntentSanitizer.a and does nothing
 * else.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

public final class IntentStringSanitizer implements Consumer<String> {
    @Override // androidx.core.util.Consumer
    public final void accept(String data) {
        IntentSanitizer.a(data);
    }
}
