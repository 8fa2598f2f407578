/*
 * Supplies one value from a stored target each time it is invoked. The kind code fixed at
 * construction picks the source: a fragment's argument bundle, a boolean intent extra, or a
 * connection pool. The target is cast to the type that matches its kind, so kind and target must
 * be paired correctly.
 */
package unnamed;

import android.os.BaseBundle;

import androidx.room.coroutines.PassthroughConnectionPool;

import com.tellevia.talky.ui.activity.LargePhotoActivity;

public final class ArgumentReader implements ValueProducer {
    public final int kind;
    public final Object target;

    public ArgumentReader(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        int i2 = 0;
        Object obj = null;
        Object obj2 = this.target;
        switch (i) {
            // Kind 0 returns the "title" argument. It falls back to an empty string when the
            // bundle or the key is missing.
            case 0:
                BaseBundle arguments = ((AlertDialogFragment) obj2).getArguments();
                if (arguments != null) {
                    obj = arguments.getString("title");
                }
                if (obj == null) {
                    return "";
                }
                return obj;
            case 1:
                BaseBundle arguments2 = ((ImageTaskFragment) obj2).getArguments();
                // With no arguments at all this yields null, not zero. A bundle without "status"
                // gives 0 through Bundle.getInt.
                return arguments2 != null ? Integer.valueOf(arguments2.getInt("status")) : obj;
            case 2:
                ResultState stateFlow = LargePhotoActivity.resultFlow;
                return Boolean.valueOf(((LargePhotoActivity) obj2).getIntent().getBooleanExtra("moment", false));
            case 3:
                // Kind 3 hands the whole work to the pool's static c method.
                return PassthroughConnectionPool.c((PassthroughConnectionPool) obj2);
            // Every kind other than 0 to 3 lands here, and a missing bundle or "cost" key gives 0.
            default:
                BaseBundle arguments3 = ((CostFragment) obj2).getArguments();
                if (arguments3 != null) {
                    i2 = arguments3.getInt("cost");
                }
                return Integer.valueOf(i2);
        }
    }
}
