/*
 * Float keyframe animation whose values come from interpolateValue. That method lets a value
 * callback answer first, then lerps the keyframe's start and end values and caches their unboxed
 * floats on the keyframe; getValueAt boxes the result.
 */
package unnamed;

import java.util.List;

public final class FloatKeyframeAnimator extends KeyframeValueAnimation {
    public FloatKeyframeAnimator(List list) {
        super(list);
    }

    @Override
    public final Object getValueAt(AnimationKeyframe keyframe, float progress) {
        return Float.valueOf(interpolateValue(keyframe, progress));
    }

    public final float getFloatValue() {
        return interpolateValue(keyframes.getCurrentKeyframe(), getInterpolatedProgress());
    }

    public final float interpolateValue(AnimationKeyframe<Float> keyframe, float progress) {
        Float startValue = keyframe.startValue;
        Float endValue = keyframe.endValue;
        // If either end is missing, a warning is logged and 0 is returned instead of throwing.
        if (startValue == null || endValue == null) {
            Logger2.warning("Missing values for keyframe.");
            return 0.0f;
        }
        ValueOverrideCallback<Float> callback = this.valueCallback;
        Float overridden;
        // A non-null callback result replaces interpolation, while a null result falls through to
        // the lerp.
        if (callback != null && (overridden = (Float) callback.resolveValue(keyframe.startFrame, keyframe.endFrame, startValue, endValue, progress, getLinearProgress(), this.progress)) != null) {
            return overridden;
        }
        // -3987645.8f marks a value that has not been cached yet
        float start = keyframe.startValueFloat;
        if (start == -3987645.8f) {
            start = startValue.floatValue();
            keyframe.startValueFloat = start;
        }
        float end = keyframe.endValueFloat;
        if (end == -3987645.8f) {
            end = endValue.floatValue();
            keyframe.endValueFloat = end;
        }
        // For example, a start of 10, an end of 20 and progress 0.25 give 12.5.
        return MathUtil.lerp(start, end, progress);
    }
}
