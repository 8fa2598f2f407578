/*
 * Turns the animator's value into a card flip on the icon's front and back views. The value is
 * scaled to degrees, and each quarter turn picks which face is visible and how far it is turned.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.tellevia.talky.databinding.LayoutMomentIconRotationBinding;
import com.tellevia.talky.widget.MomentRotationIcon;

public final class MomentRotationListener implements ValueAnimator.AnimatorUpdateListener {
    public final MomentRotationIcon icon;

    public MomentRotationListener(MomentRotationIcon momentRotationIcon) {
        this.icon = momentRotationIcon;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        LayoutMomentIconRotationBinding binding = this.icon.getBinding();
        int i = MomentRotationIcon.DEFAULT_SIDE;
        // For example, an animated value of 0.4 gives 144 degrees.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue() * 360.0f;
        // From 0 to 90 degrees the front turns from 0 toward -90 and the back is parked edge-on at
        // 90 while it is hidden; for example, 60 degrees sets the front to -60.
        if (0.0f <= floatValue && floatValue <= 90.0f) {
            View front = binding.front;
            View back = binding.back;
            front.setRotationY(-floatValue);
            back.setRotationY(90.0f);
            binding.front.setVisibility(View.VISIBLE);
            back.setVisibility(View.GONE);
        } else if (90.0f <= floatValue && floatValue <= 180.0f) {
            binding.front.setVisibility(View.GONE);
            binding.back.setVisibility(View.VISIBLE);
            binding.back.setRotationY(-(floatValue - 180.0f));
        } else if (180.0f <= floatValue && floatValue <= 270.0f) {
            View back = binding.back;
            View front = binding.front;
            back.setRotationY(-(floatValue - 180.0f));
            front.setRotationY(90.0f);
            front.setVisibility(View.GONE);
            binding.back.setVisibility(View.VISIBLE);
        } else {
            View front = binding.front;
            binding.back.setVisibility(View.GONE);
            front.setVisibility(View.VISIBLE);
            front.setRotationY(-(floatValue - 360.0f));
        }
    }
}
