/*
 * One target object serves two roles. As a Function it passes the input list, with the target as a
 * ValueFunction, to DataSource.b. As an animation listener it starts the target as an Animator
 * when the animation ends.
 */
package unnamed;

import android.animation.Animator;

import androidx.arch.core.util.Function;
import androidx.paging.DataSource;

import com.google.android.material.animation.AnimatableView;

import java.util.List;

public final class AnimatableFunction implements Function, AnimatableView.Listener {
    public final Object target;

    public AnimatableFunction(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object input) {
        return DataSource.b((ValueFunction)this.target, (List)input);
    }

    @Override
    public void onAnimationEnd() {
        ((Animator)this.target).start();
    }
}
