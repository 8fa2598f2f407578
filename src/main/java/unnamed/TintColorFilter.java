/*
 * PorterDuff colour filter subclass that passes its colour and blend mode straight to the platform
 * constructor and adds no behaviour.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class TintColorFilter extends PorterDuffColorFilter {
    public TintColorFilter(int color, PorterDuff.Mode mode) {
        super(color, mode);
    }
}
