/*
 * Dismisses the held dialog, discards any failure, and always returns Unit so it can serve as a
 * callback with no result.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

public final class DialogDismisser implements kotlin.jvm.functions.Function0<Object> {
    public final FunnyActivityDialog dialog;

    public DialogDismisser(FunnyActivityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        DialogFragment dialog = this.dialog;
        try {
            // dismissAllowingStateLoss does not throw when the host state is already saved. The
            // empty catch discards any other throwable.
            dialog.dismissAllowingStateLoss();
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
        } catch (Throwable e) {
        }
        return kotlin.Unit.INSTANCE;
    }
}
