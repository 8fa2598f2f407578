/*
 * Holds ShapeData keyframes, and each createAnimation call builds a new ShapeKeyframeAnimation
 * over the same list that produces Path values.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public final class PathKeyframes extends AnimatableValue<ShapeData, Path> {
   public PathKeyframes(List keyframes) {
      super(keyframes);
   }

   @Override
   public final KeyframeAnimation createAnimation() {
      return new ShapeKeyframeAnimation(this.keyframes);
   }
}
