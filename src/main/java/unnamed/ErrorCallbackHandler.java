/*
 * Lottie failure listener that runs an optional callback and then prints the stack trace of the
 * error.
 */
package unnamed;

import com.airbnb.lottie.LottieListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorCallbackHandler implements LottieListener<Throwable> {
    public final Function0<Unit> callback;

    public ErrorCallbackHandler(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Throwable error) {
        Function0<Unit> callback = this.callback;
        // A null callback is skipped, and the stack trace is printed in both cases.
        if (callback != null) {
            callback.invoke();
        }
        error.printStackTrace();
    }
}
