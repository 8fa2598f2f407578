/*
 * Captures the AssetManager of the View that hosts a drawable, together with empty maps and a
 * default ".ttf" suffix in e. When the callback is not a View, a warning is logged and d is left
 * null, so any code reading assets through d has to handle that case.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

public final class FontAssetManager {
    public final ValuePair<String> a;
    public String e = ".ttf";
    public final HashMap b = new HashMap();

    public final HashMap c;
    public final AssetManager d;

    public FontAssetManager(Drawable.Callback callback) {
        this.a = new ValuePair<>();
        this.c = new HashMap();
        if (!(callback instanceof View)) {
            LottieLog.warn("LottieDrawable must be inside of a view for images to work.");
            this.d = null;
        } else {
            this.d = ((View) callback).getContext().getAssets();
        }
    }
}
