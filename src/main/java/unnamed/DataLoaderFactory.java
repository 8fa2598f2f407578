/*
 * Parses animated values from a JSON stream into typed keyframe containers, each loader calling
 * KeyframeParser.parse with a value parser and a scale factor. The gradient loader also reconciles
 * keyframes whose start and end gradients have different stop counts. The ServiceLifecycle methods
 * do nothing and always report running.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class DataLoaderFactory implements ServiceLifecycle {
    public static FloatValue loadSingle(JsonStreamReader reader, Composition composition) throws IOException {
        return new FloatValue(KeyframeParser.parse(reader, composition, 1.0f, FloatValueParser.INSTANCE, false));
    }

    public static VectorValue loadVector(JsonStreamReader reader, Composition composition) throws IOException {
        return new VectorValue(KeyframeParser.parse(reader, composition, 1.0f, VectorValueParser.INSTANCE, false));
    }

    /**
     * Point values are scaled by PathUtils.getDensity(), unlike the single and vector loaders,
     * which use 1.0.
     */
    public static PointValue loadVectorScaled(JsonStreamReader reader, Composition composition) throws IOException {
        return new PointValue(KeyframeParser.parse(reader, composition, PathUtils.getDensity(), PointValueParser.INSTANCE, true));
    }

    public static GradientValue loadIntervals(JsonStreamReader reader, Composition composition, int colorCount) throws IOException {
        ColorStopParser colorStopParser = new ColorStopParser();
        colorStopParser.colorCount = colorCount;
        ArrayList keyframes = KeyframeParser.parse(reader, composition, 1.0f, colorStopParser, false);
        for (int index = 0; index < keyframes.size(); index++) {
            ValueKeyframe keyframe = (ValueKeyframe) keyframes.get(index);
            ColorGradient start = (ColorGradient) keyframe.startValue;
            ColorGradient end = (ColorGradient) keyframe.endValue;
            // Only keyframes with both ends present and differing stop counts are rebuilt; all
            // others are stored back unchanged.
            if (!(start == null || end == null || start.positions.length == end.positions.length)) {
                // Merge both stop position lists into one sorted list without duplicates.
                float[] startPositions = start.positions;
                float[] endPositions = end.positions;
                float[] merged = new float[(startPositions.length + endPositions.length)];
                System.arraycopy(startPositions, 0, merged, 0, startPositions.length);
                System.arraycopy(endPositions, 0, merged, start.positions.length, end.positions.length);
                Arrays.sort(merged);
                // NaN equals no float, so the first position is always kept, and because the array
                // is sorted later duplicates are dropped; e.g. start {0, 0.5, 1} and end {0, 1}
                // merge to {0, 0, 0.5, 1, 1} and compact to {0, 0.5, 1}.
                float previous = Float.NaN;
                int count = 0;
                for (float position : merged) {
                    if (position != previous) {
                        merged[count] = position;
                        count++;
                        previous = position;
                    }
                }
                float[] copyOfRange = Arrays.copyOfRange(merged, 0, count);
                // Both ends are re-expressed through interpolate over the same merged positions
                // before a new keyframe replaces the old one.
                start = start.interpolate(copyOfRange);
                end = end.interpolate(copyOfRange);
                keyframe = new ValueKeyframe(start, end);
            }
            keyframes.set(index, keyframe);
        }
        return new GradientValue(keyframes);
    }

    public static ScalableFloatValue loadWithFlag(JsonStreamSource source, Composition composition, boolean z) throws IOException {
        // The flag chooses between density scaling and a factor of 1.0.
        return new ScalableFloatValue(KeyframeParser.parse(source, composition, z ? PathUtils.getDensity() : 1.0f, ScaledValueParser.INSTANCE, false));
    }

    @Override
    public void shutdown() {
    }

    @Override
    public boolean isRunning() {
        return true;
    }
}
