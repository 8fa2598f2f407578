/*
 * A result callback that ignores every Result it receives; it holds no state and has no effect.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

public final class NoOpCallback implements ResultCallback<Result> {
    @Override
    public final void onResult(Result response) {
    }
}
