// Stand-in for BlurView's BlurViewFacade: what BlurView.setupWith returns, to go on setting the
// blur up. Each setter returns the facade.
package eightbitlab.com.blurview;

public interface BlurViewFacade {
    BlurViewFacade setBlurEnabled(boolean enabled);

    BlurViewFacade setBlurRadius(float radius);

    BlurViewFacade setOverlayColor(int overlayColor);
}
