/*
 * A layer that draws nothing and always reports empty bounds.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class ZeroBoundsDrawable extends LayerBase {
    @Override
    public final void drawContent(Canvas canvas, Matrix matrix, int alpha) {
    }

    @Override
    public final void computeBounds(RectF bounds, Matrix matrix, boolean applyParents) {
        // The base computation runs first, and its result is then overwritten with an empty
        // rectangle at the origin.
        super.computeBounds(bounds, matrix, applyParents);
        bounds.set(0.0f, 0.0f, 0.0f, 0.0f);
    }

    public ZeroBoundsDrawable(CompositionDrawable drawable, LayerModel model) {
        super(drawable, model);
    }
}
