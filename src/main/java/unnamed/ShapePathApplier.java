/*
 * Applies the trims of a list of TrimSegment shapes to one Path, skipping null or hidden entries.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;

public final class ShapePathApplier {
    public final ArrayList shapes = new ArrayList<>();

    public final void applyTo(Path path) {
        ArrayList arrayList = this.shapes;
        // Walks from the last shape to the first, so the trims are applied in reverse list order.
        for (int size = arrayList.size()-1; size >= 0; size--) {
            TrimSegment shape = (TrimSegment) arrayList.get(size);
            ThreadLocal threadLocal = PathUtils.pathMeasure;
            if (shape != null && !shape.hidden) {
                // Start and end percentages become 0–1 fractions and the offset in degrees becomes
                // turns; e.g. 25, 75 and 90 give 0.25, 0.75 and 0.25.
                PathUtils.trimPath(path, shape.start.floatValue() / 100.0f, shape.end.floatValue() / 100.0f, shape.offset.floatValue() / 360.0f);
            }
        }

    }
}
