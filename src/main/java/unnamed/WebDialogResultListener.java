/*
 * When the web dialog completes, finishes the activity hosting the stored fragment with RESULT_OK
 * and passes the dialog's bundle back as intent extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.internal.WebDialog;

public final class WebDialogResultListener implements WebDialog.b {
    public final com.facebook.internal.a fragment;

    public WebDialogResultListener(com.facebook.internal.a fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Bundle bundle, ReportingException reportingException) {
        Activity activity = this.fragment.getActivity();
        // If the fragment has no activity, there is nothing to finish and no result is set.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        // A null bundle is replaced by an empty one, so the result intent is still sent.
        if (bundle == null) {
            bundle = new Bundle();
        }
        intent.putExtras(bundle);
        // -1 is Activity.RESULT_OK. It is set before finish so the launching caller receives it.
        activity.setResult(-1, intent);
        activity.finish();
    }
}
