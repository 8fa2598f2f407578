package unnamed;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieCompositionListener implements ResultCallback2 {
    public final LottieAnimationView view;

    public LottieCompositionListener(LottieAnimationView lottieAnimationView) {
        this.view =lottieAnimationView;
    }

    @Override
    public final void onResult(Object obj) {
        AnimationComposition composition = (AnimationComposition) obj;
        // A null result is ignored. Otherwise the composition is set before the play option is
        // recorded and e.i() runs.
        if (composition != null) {
            LottieAnimationView lottieAnimationView = this.view;
            lottieAnimationView.setComposition(composition);
            lottieAnimationView.r.add(LottieAnimationView.b.PLAY_OPTION);
            lottieAnimationView.e.i();
        }
    }
}
