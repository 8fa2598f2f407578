/*
 * Shows an ad in an activity and reports the outcome through a callback.
 */
package unnamed;

import android.app.Activity;

public interface AdPresenter {

    interface ResultCallback {
        void onResult(AdResult adResult);
    }

    void show(Activity activity, ResultCallback resultCallback);
}
