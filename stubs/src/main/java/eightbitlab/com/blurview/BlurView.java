// Stand-in for BlurView's BlurView: a FrameLayout that shows its children over a frosted scrim.
// Nothing behind it is captured or blurred: once set up with setupWith and while enabled, it
// paints a translucent light overlay (its overlay colour) under its children, so what lies
// behind is veiled; the blur radius is accepted and ignored. Not set up, or disabled, it is a
// plain FrameLayout.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout implements BlurViewFacade {
    private static final int DEFAULT_OVERLAY_COLOR = 0xE6F0F0F0;

    private ViewGroup rootView;
    private boolean blurEnabled = true;
    private int overlayColor = DEFAULT_OVERLAY_COLOR;

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    /** Starts veiling what lies behind this view within rootView. */
    public BlurViewFacade setupWith(ViewGroup rootView, BlurAlgorithm algorithm) {
        this.rootView = rootView;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurEnabled(boolean enabled) {
        blurEnabled = enabled;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        return this;
    }

    @Override
    public BlurViewFacade setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rootView != null && blurEnabled) {
            canvas.drawColor(overlayColor);
        }
    }
}
