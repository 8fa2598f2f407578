/*
 * Builds point animations from two separate float animatables, one for x and one for y. The result
 * is static only when both parts are, and it exposes no keyframes of its own.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class SplitDimensionPathAnimatable implements KeyedRequest<PointF, PointF> {
  public final FloatAnimatable xAnimatable;
  public final FloatAnimatable yAnimatable;

  public SplitDimensionPathAnimatable(FloatAnimatable xAnimatable, FloatAnimatable yAnimatable) {
    this.xAnimatable = xAnimatable;
    this.yAnimatable = yAnimatable;
  }

  @Override
  public final KeyframeAnimation<PointF, PointF> createResult() {
    KeyframeAnimation<Float, Float> xAnimation = this.xAnimatable.createResult();
    KeyframeAnimation<Float, Float> yAnimation = this.yAnimatable.createResult();
    // Both results must be FloatKeyframeAnimation instances, or the cast throws
    // ClassCastException.
    FloatKeyframeAnimation keyframeAnimation = (FloatKeyframeAnimation) xAnimation;
    FloatKeyframeAnimation keyframeAnimation2 = (FloatKeyframeAnimation) yAnimation;
    return new SplitDimensionAnimation(keyframeAnimation, keyframeAnimation2);
  }

  @Override
  public final List<KeyframeEntry<PointF>> getKeyframes() {
    // The keyframes live in the two per-dimension animatables, so asking this combined value for
    // them fails.
    throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }

  @Override
  public final boolean isStatic() {
    return this.xAnimatable.isStatic() && this.yAnimatable.isStatic();
  }
}
