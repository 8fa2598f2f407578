/*
 * A single NoArgFunction whose behaviour is chosen by the kind passed at construction, with the
 * target cast to the type that kind needs. Kind 0 retries a fragment's paging adapter. Kind 1
 * decodes an image source as a Movie and wraps it in an animated drawable. Kinds 2 and 3 pass the
 * work to the target, and any other kind builds a KeyboardInsetsHelper for an activity. Every
 * throwable, checked or not, leaves through sneakyThrow unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Movie;
import android.os.Build;

import androidx.room.InvalidationTracker;

import com.tellevia.talky.ui.activity.TalkActivity;

import java.util.Map;

public final class LambdaDispatcher implements NoArgFunction {
    /**
     * Selects the branch in invoke. A target of the wrong type for its kind fails with
     * ClassCastException at the cast.
     */
    public final int kind;
    public final Object target;

    @Override // unnamed.NoArgFunction
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    AlbumRoleFragment fragment = (AlbumRoleFragment) this.target;
                    fragment.pagingAdapter.retry();
                    return UnitValue.INSTANCE;
                case 1:
                    {
                        ProbeSource decoder = (ProbeSource) this.target;
                        ImageSourceRef source = decoder.source;
                        DecodeOptions options = decoder.options;
                        // The opened source is wrapped so its reads can be interrupted, then
                        // buffered and exposed as an InputStream for Movie.decodeStream.
                        InterruptibleSourceWrapper interruptible = new InterruptibleSourceWrapper(source.openSource());
                        BufferedSourceReader buffered = new BufferedSourceReader(interruptible);
                        Movie movie;
                        try {
                            movie = Movie.decodeStream(buffered.inputStream());
                        } catch (Throwable e) {
                            // If decoding throws, the reader is closed through closeFinally with
                            // that error, and the original throwable is rethrown.
                            try {
                                throw e;
                            } finally {
                                CloseUtils.closeFinally(buffered, e);
                            }
                        }
                        // On success the reader is closed before the movie is checked.
                        buffered.close();
                        DecodeOutcome outcome = null;
                        // A null movie, or one with zero width or height, counts as a failure: the
                        // message is logged and null is returned instead of an outcome.
                        if (movie != null && movie.width() > 0 && movie.height() > 0) {
                            Bitmap.Config config;
                            // RGB_565 has no alpha channel, so it is chosen only for an opaque
                            // movie and only when options.allowRgb565 is set. It uses 2 bytes per
                            // pixel against 4 for ARGB_8888.
                            if (movie.isOpaque() && options.allowRgb565) {
                                config = Bitmap.Config.RGB_565;
                            } else {
                                Bitmap.Config requested = options.config;
                                // Hardware bitmaps cannot be drawn into, so fall back to ARGB_8888
                                config = Build.VERSION.SDK_INT >= 26 && requested == Bitmap.Config.HARDWARE
                                        ? Bitmap.Config.ARGB_8888 : options.config;
                            }
                            ScaleMode scale = options.scale;
                            ParameterSet parameters = options.parameters;
                            MovieAnimatedDrawable drawable = new MovieAnimatedDrawable(movie, config, scale);
                            Map<String, ParameterSet.Entry> entries = parameters.entries;
                            Map<String, ParameterSet.Entry> sameEntries = parameters.entries;
                            ParameterSet.Entry repeatCount = entries.get("coil#repeat_count");
                            ParameterSet.Entry startCallback = sameEntries.get("coil#animation_start_callback");
                            ParameterSet.Entry endCallback = sameEntries.get("coil#animation_end_callback");
                            ParameterSet.Entry animatedTransformation = sameEntries.get("coil#animated_transformation");
                            // The drawable is set to no transformation, unchanged pixel opacity
                            // and no software scaling. It is then invalidated so it redraws with
                            // these settings.
                            drawable.animatedTransformation = null;
                            drawable.pixelOpacity = PixelOpacityMode.UNCHANGED;
                            drawable.softwareScalingEnabled = false;
                            drawable.invalidateSelf();
                            outcome = new DecodeOutcome(drawable, false);
                        } else {
                            CoroutineErrors.log("Failed to decode GIF.");
                        }
                        return outcome;
                    }
                case 2:
                    // Kind 2 returns whatever InvalidationTracker.b gives for the target tracker.
                    return InvalidationTracker.b((InvalidationTracker) this.target);
                case 3:
                    ((NoArgFunction) this.target).invoke();
                    // Kind 3 runs the target function, discards its result and returns
                    // UnitValue.INSTANCE.
                    return UnitValue.INSTANCE;
                default:
                    TalkActivity talkActivity = (TalkActivity) this.target;
                    boolean z = TalkActivity.isKeyboardVisible;
                    // Any kind above 3, or below 0, lands here and builds a new
                    // KeyboardInsetsHelper for the activity on each call.
                    return new KeyboardInsetsHelper(talkActivity);
            }
        } catch (Throwable thrown) {
            // sneakyThrow itself always throws, so this throw never executes. It is there because
            // Java requires the method to end in a return or a throw.
            throw sneakyThrow(thrown);
        }
    }

    public LambdaDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast never fails and the throwable leaves with its
        // original type.
        throw (T) thrown;
    }
}
