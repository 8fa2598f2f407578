/*
 * Forwards a dialog's cancel event to the WebDialog it was built with by calling its cancel
 * method; the DialogInterface passed in is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.facebook.internal.WebDialog;

public final class WebDialogCancelListener implements DialogInterface.OnCancelListener {
    public final WebDialog dialog;

    public WebDialogCancelListener(WebDialog webDialog) {
        this.dialog = webDialog;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        this.dialog.cancel();
    }
}
