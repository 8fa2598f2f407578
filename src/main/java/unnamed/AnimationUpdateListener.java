/*
 * Forwards each animation frame to one of two static handlers chosen by the action code. Code 0
 * passes an app bar layout and a shape drawable, and any other code passes an expand/collapse
 * helper and a rectangle. Target and argument are cast on every frame, so they must match the
 * chosen code.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ExpandCollapseAnimationHelper;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int action;
    public final Object target;
    public final Object argument;

    public AnimationUpdateListener(int i, Object obj, Object obj2) {
        this.action = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.action;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                AppBarLayout.a((AppBarLayout) obj2, (MaterialShapeDrawable) obj, valueAnimator);
                return;
            default:
                ExpandCollapseAnimationHelper.a((ExpandCollapseAnimationHelper) obj2, (Rect) obj, valueAnimator);
                return;
        }
    }
}
