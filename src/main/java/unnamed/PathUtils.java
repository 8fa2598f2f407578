package unnamed;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;

/**
 * Utility methods for accessing and manipulating Android {@link Path} objects.
 */
public final class PathUtils {

    /**
     * These per-thread scratch objects let trimPath and getMatrixScale reuse buffers without
     * sharing them across threads; a nested call on the same thread would overwrite them.
     */
    public static final ThreadLocal<PathMeasure> pathMeasure =
            new ThreadLocal<PathMeasure>() {
                @Override
                protected PathMeasure initialValue() {
                    return new PathMeasure();
                }
            };
    public static final ThreadLocal<Path> pathBuffer =
            new ThreadLocal<Path>() {
                @Override
                protected Path initialValue() {
                    return new Path();
                }
            };
    public static final ThreadLocal<Path> segmentBuffer =
            new ThreadLocal<Path>() {
                @Override
                protected Path initialValue() {
                    return new Path();
                }
            };
    public static final ThreadLocal<float[]> matrixPoints =
            new ThreadLocal<float[]>() {
                @Override
                protected float[] initialValue() {
                    return new float[4];
                }
            };
    public static final float SQRT2_HALF = (float) (Math.sqrt(2) / 2);

    /**
     * Trims a {@code path} from {@code start} to {@code end}.
     * <p>
     * Based on where {@code start} and {@code end} are, this may cause the path to wrap around.
     *
     * @param path       The original path that will be trimmed. This will contain the resulting path
     *                   after the trim is applied.
     * @param startValue The 0-1 location along the length of the path where the trim should start.
     * @param endValue   The 0-1 location along the length of the path where the trim should end.
     * @param offset     A 0-1 offset that should be applied to the trimmed region after trimming. An
     *                   offset of 0 will leave the trimmed path as is. An offset of 1 will shift the
     *                   trimmed path forward by one whole path length.
     */
    public static void trimPath(Path path, float startValue, float endValue, float offset) {
        PathMeasure pathMeasure = PathUtils.pathMeasure.get();
        Path path2 = pathBuffer.get();
        Path path3 = segmentBuffer.get();
        // forceClosed is false, so an open path's length does not include a closing segment.
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();

        if (startValue == 1.0f && endValue == 0f) {
            // Nothing to trim.
            return;
        }

        // Paths shorter than one unit are left unchanged.
        if (length < 1) {
            return;
        }

        if (Math.abs(endValue - startValue - 1f) < 0.01) {
            // The trimmed path is nearly the whole path, so it is left as is.
            return;
        }

        // Example: length 100, start 0.8, end 0.2, offset 0.5 gives 20..80 after the swap, then
        // 70..130 after the offset.
        float start = length * startValue;
        float end = length * endValue;
        startValue = Math.min(start, end);
        endValue = Math.max(start, end);
        float l = offset * length;
        startValue += l;
        endValue += l;
        // Wraps only when both ends pass length, so a range that crosses the end keeps its span.
        if (startValue >= length && endValue >= length) {
            startValue = MathUtils.floorMod(startValue, length);
            endValue = MathUtils.floorMod(endValue, length);
        }
        // A negative offset wraps the ends back into 0..length.
        if (startValue < 0) {
            startValue = MathUtils.floorMod(startValue, length);
        }
        if (endValue < 0f) {
            endValue = MathUtils.floorMod(endValue, length);
        }

        // Equal ends mean nothing remains, so the path is cleared.
        if (startValue == endValue) {
            path.reset();
            return;
        }

        // Start past end means the range wraps; a negative start lets the two pieces below cover
        // it.
        if (startValue >= endValue) {
            startValue -= length;
        }

        path2.reset();
        // getSegment clamps to 0..length, and a move at each piece's start keeps the pieces from
        // being joined by a line.
        pathMeasure.getSegment(startValue, endValue, path2, true);

        // Example above: 70..130 keeps 70..100 and adds 0..30 from the path's start.
        if (endValue > length) {
            path3.reset();
            pathMeasure.getSegment(0, endValue % length, path3, true);
            path2.addPath(path3);
        } else if (startValue < 0) {
            path3.reset();
            pathMeasure.getSegment(startValue + length, length, path3, true);
            path2.addPath(path3);
        }
        // The result replaces the caller's path, and the buffers stay with the thread.
        path.set(path2);
    }

    /**
     * Closes the given closeable, ignoring checked exceptions.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            // Unchecked exceptions propagate and only checked ones are swallowed; a null closeable
            // throws NullPointerException.
            throw e;
        } catch (Exception e) {
            // ignore
        }
    }

    public static float getDensity() {
        // Uses system resources, so no Context is needed.
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Maps the origin and the unit vector (√2/2, √2/2), so translation cancels out; a uniform
     * scale of 2 gives 2.
     */
    public static float getMatrixScale(Matrix matrix) {
        float[] points = matrixPoints.get();
        points[0] = 0f;
        points[1] = 0f;
        points[2] = SQRT2_HALF;
        points[3] = SQRT2_HALF;
        matrix.mapPoints(points);
        return (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
    }
}
