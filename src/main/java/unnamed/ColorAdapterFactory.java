/*
 * Supplies a new DesignColorFragment.ColorAdapter on every invoke, so callers never share one
 * instance.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ColorAdapterFactory implements Function0<Object> {
    @Override
    public final Object invoke() {
        return new DesignColorFragment.ColorAdapter();
    }
}
