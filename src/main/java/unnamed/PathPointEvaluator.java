/*
 * Computes the animated point on a path keyframe for a given progress. A value callback, when set
 * and returning non-null, supplies the result instead. Otherwise progress is scaled by the path
 * length, and PathMeasure gives the point and tangent. Distances past either end continue in a
 * straight line along the end tangent. The returned PointF is one reused instance, overwritten on
 * each call.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.ArrayList;

public final class PathPointEvaluator extends KeyframeSeries {
    public final PointF point = new PointF();

    public final float[] position = new float[2];

    public final float[] tangent = new float[2];

    public final PathMeasure pathMeasure = new PathMeasure();

    /**
     * setPath runs only when the keyframe changes, so the same path is not measured again on every
     * frame.
     */
    public PathFrame lastPath;

    public PathPointEvaluator(ArrayList arrayList) {
        super(arrayList);
    }

    @Override
    public final Object valueAt(FrameValue input, float progress) {
        PathFrame pathKeyframe = (PathFrame) input;
        Path path = pathKeyframe.path;
        if (path == null) {
            // Without a path, the keyframe's start value is returned unchanged.
            return (PointF) input.startValue;
        }
        FrameValueCallback<PointF> valueCallback = this.valueCallback;
        if (valueCallback != null) {
            PointF pointF = (PointF) valueCallback.getValue(pathKeyframe.startFrame, pathKeyframe.endFrame, pathKeyframe.startValue, pathKeyframe.endValue, getLinearProgress(), progress, this.currentProgress);
            if (pointF != null) {
                return pointF;
            }
        }
        PathFrame previousPath = this.lastPath;
        PathMeasure pathMeasure = this.pathMeasure;
        if (previousPath != pathKeyframe) {
            pathMeasure.setPath(path, false);
            this.lastPath = pathKeyframe;
        }
        float length = pathMeasure.getLength();
        progress *= length;
        // getPosTan pins the distance to the range 0 to length. Out-of-range progress therefore
        // yields the end point and its tangent, which the offsets below extend.
        pathMeasure.getPosTan(progress, this.position, this.tangent);
        PointF point = this.point;
        point.set(position[0], position[1]);
        // extend along the tangent when the distance falls outside the path
        if (progress < 0.0f) {
            // Example: with length 100 and progress -0.1, the distance is -10, so the start point
            // moves 10 units back along the start tangent.
            float f3 = tangent[0] * progress;
            float f4 = tangent[1] * progress;
            point.offset(f3, f4);
        } else if (progress > length) {
            float f5 = tangent[0];
            // Only the overshoot is applied: progress 1.2 on length 100 gives 20 units past the
            // end.
            float f6 = progress - length;
            f5 *= f6;
            float f7 = tangent[1];
            f7 *= f6;
            point.offset(f5, f7);
        }
        return point;
    }
}
