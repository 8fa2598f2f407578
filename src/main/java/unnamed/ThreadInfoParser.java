/*
 * Parses one thread entry of a crash report from a JSON object into a ThreadInfo. It also carries
 * standalone helpers that build strings, fail with an object's text, and close resources. parse
 * requires name, importance and frames, and reads frames through CrashReportJson.parseArray with a
 * new ErrorLogger. onError does nothing with the exceptions it receives.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.util.JsonReader;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ThreadInfoParser implements CrashReportJson.ObjectParser, ErrorCallback {
    /**
     * Appends prefix, first, separator, second and returns the whole builder. For example, (3, 4,
     * "size ", "x") on an empty builder gives "size 3x4", and any earlier builder text is kept in
     * front.
     */
    public static String buildString(int first, int second, String prefix, String separator, StringBuilder builder) {
        builder.append(prefix);
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        return builder.toString();
    }

    /**
     * obj must be non-null, because its toString becomes the exception message.
     */
    public static void failWith(Object obj) {
        throw new IllegalArgumentException(obj.toString());
    }

    /**
     * Any non-null argument is closed through close(). A null argument matches no branch and
     * reaches CloseSupport.failUnsupported.
     */
    public static void closeQuietly(AutoCloseable closeable) {
        try {
            if (closeable instanceof AutoCloseable) {
                closeable.close();
            } else if (closeable instanceof ExecutorService) {
                ExecutorService executorService = (ExecutorService) closeable;
                if (executorService != ForkJoinPool.commonPool()) {
                    boolean isTerminated = executorService.isTerminated();
                    if (!isTerminated) {
                        executorService.shutdown();
                        boolean z = false;
                        while (!isTerminated) {
                            try {
                                isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException interrupted) {
                                if (!z) {
                                    executorService.shutdownNow();
                                    z = true;
                                }
                            }
                        }
                        if (z) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            } else if (closeable instanceof TypedArray) {
                ((TypedArray) closeable).recycle();
            } else if (closeable instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) closeable).release();
            } else if (closeable instanceof MediaDrm) {
                ((MediaDrm) closeable).release();
            } else {
                CloseSupport.failUnsupported();
            }
        } catch (Throwable th) {
            // Anything thrown by close or by the failure path, checked or not, is rethrown
            // unchanged and not wrapped.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void onError(Exception exc) {
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        List frames = null;
        String name = null;
        int importance = 0;
        // Bit 0 marks that importance was read, because its default of 0 cannot tell an absent key
        // from a real 0.
        byte presentMask = 0;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // Unknown keys are skipped, and a repeated key overwrites the earlier value.
            switch (nextName) {
                case "frames":
                    frames = CrashReportJson.parseArray(jsonReader, new ErrorLogger());
                    // A null frames result is reported through ErrorReporter.fail and parsing
                    // stops with null, so the rest of the object is never read.
                    if (frames == null) {
                        ErrorReporter.fail("Null frames");
                        return null;
                    }
                    break;
                case "name":
                    name = jsonReader.nextString();
                    if (name == null) {
                        ErrorReporter.fail("Null name");
                        return null;
                    }
                    break;
                case "importance":
                    importance = jsonReader.nextInt();
                    presentMask = (byte) (presentMask | 1);
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // All three properties must be present. Comparing presentMask with 1 works because only
        // bit 0 is ever set.
        if (presentMask == 1 && name != null && frames != null) {
            return new ThreadInfo(name, importance, frames);
        }
        // Lists each missing property with a leading space. For example, a missing name and
        // importance give " name importance" after the "Missing required properties:" prefix.
        StringBuilder sb = new StringBuilder();
        if (name == null) {
            sb.append(" name");
        }
        if ((presentMask & 1) == 0) {
            sb.append(" importance");
        }
        if (frames == null) {
            sb.append(" frames");
        }
        CoroutineErrors.fail(TextHelper.concat("Missing required properties:", sb));
        return null;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast to T is erased at runtime, so th is thrown with its own type. The declared
        // RuntimeException return lets callers write throw sneakyThrow(th), but it is never
        // actually produced.
        throw (T) th;
    }
}
