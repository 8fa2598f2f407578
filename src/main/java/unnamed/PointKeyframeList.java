/*
 * Holds the keyframes of an animated point and chooses its animation: a static first keyframe
 * gives a StaticPointAnimation, otherwise a PathPointEvaluator over the whole list. isReady is
 * true only for exactly one static keyframe.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class PointKeyframeList implements KeyedRequest<PointF, PointF> {
    public final ArrayList keyframes;

    public PointKeyframeList(ArrayList arrayList) {
        this.keyframes = arrayList;
    }

    @Override // unnamed.KeyedRequest
    public final FrameAnimation<PointF, PointF> createResult() {
        ArrayList arrayList = this.keyframes;
        // Only the first keyframe is inspected, and an empty list throws
        // IndexOutOfBoundsException.
        return ((AnimFrame) arrayList.get(0)).isStatic() ? new StaticPointAnimation(arrayList) : new PathPointEvaluator(arrayList);
    }

    @Override // unnamed.KeyedRequest
    public final List<AnimFrame<PointF>> getEntries() {
        return this.keyframes;
    }

    @Override // unnamed.KeyedRequest
    public final boolean isReady() {
        ArrayList arrayList = this.keyframes;
        return arrayList.size() == 1 && ((AnimFrame) arrayList.get(0)).isStatic();
    }
}
