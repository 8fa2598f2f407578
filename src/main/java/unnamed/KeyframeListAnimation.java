/*
 * Keyframe-list animation; each createAnimator call builds a new KeyframeAnimator over the stored
 * keyframes.
 */
package unnamed;

import java.util.List;

public final class KeyframeListAnimation extends BaseAnimation<Keyframe, Keyframe> {

  @Override
  public final Animation createAnimator() {
    return new KeyframeAnimator(keyframes);
  }

  public KeyframeListAnimation(List keyframes) {
    super(keyframes);
  }
}
