/*
 * A Lottie load listener bound to one animation view: each non-null composition is applied to that
 * view and started at once.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

public final class LottieCompositionListener implements LottieListener<LottieComposition> {
    public final LottieAnimationView view;

    public LottieCompositionListener(LottieAnimationView lottieAnimationView) {
        this.view =lottieAnimationView;
    }

    @Override
    public final void onResult(LottieComposition composition) {
        // A null result is ignored. Otherwise the composition is set, then played.
        if (composition != null) {
            LottieAnimationView lottieAnimationView = this.view;
            // The order matters because playAnimation starts whatever composition the view holds
            // at that moment.
            lottieAnimationView.setComposition(composition);
            lottieAnimationView.playAnimation();
        }
    }
}
