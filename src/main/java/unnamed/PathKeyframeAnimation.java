/*
 * Extends a PointF keyframe with a Path from its start point to its end point. The path is built
 * once in the constructor from the wrapped keyframe's values and control points.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

public final class PathKeyframeAnimation extends Keyframe<PointF> {
    public final Keyframe<PointF> keyframe;
    public Path path;

    public PathKeyframeAnimation(Composition composition, Keyframe<PointF> keyframe) {
        super(composition, (PointF)keyframe.startValue, (PointF)keyframe.endValue, keyframe.interpolator, keyframe.xInterpolator, keyframe.yInterpolator, keyframe.startFrame, keyframe.endFrame);
        this.keyframe = keyframe;
        this.createPath();
    }

    public final void createPath() {
        PointF end = (PointF)this.endValue;
        PointF start = (PointF)this.startValue;
        boolean samePoint;
        // A null start or end, or two points equal in both coordinates, produce no path and leave
        // path null.
        if (end != null && start != null && start.equals(end.x, end.y)) {
            samePoint = true;
        } else {
            samePoint = false;
        }

        if (start != null) {
            end = (PointF)this.endValue;
            if (end != null && !samePoint) {
                Keyframe<PointF> source = this.keyframe;
                PointF startControl = source.startControlPoint;
                PointF endControl = source.endControlPoint;
                ThreadLocal pathMeasure = PathUtils.pathMeasure;
                Path newPath = new Path();
                newPath.moveTo(start.x, start.y);
                // A cubic curve is used only when both control points exist and at least one is
                // nonzero. Control points are offsets from the start and end. Example: start
                // (0,0), end (10,0) and controls (2,3), (-2,3) give absolute controls (2,3) and
                // (8,3).
                if (startControl != null && endControl != null && (startControl.length() != 0.0F || endControl.length() != 0.0F)) {
                    newPath.cubicTo(start.x + startControl.x, start.y + startControl.y, end.x + endControl.x, end.y + endControl.y, end.x, end.y);
                } else {
                    newPath.lineTo(end.x, end.y);
                }

                // Assigned only when a path was built, so a later call that skips building keeps
                // the previous path.
                this.path = newPath;
            }

        }
    }
}
