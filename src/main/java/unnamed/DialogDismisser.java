package unnamed;

import androidx.fragment.app.DialogFragment;

public final class DialogDismisser implements NoArgFunction {
    public final DialogHost dialog;

    public DialogDismisser(DialogHost dialog) {
        this.dialog = dialog;
    }

    /**
     * Dismisses even after state is saved; any throwable is swallowed, so this always returns
     * Unit.
     */
    @Override
    public final Object invoke() {
        DialogFragment dialog = this.dialog;
        try {
            dialog.dismissAllowingStateLoss();
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
        }
        return Unit.INSTANCE;
    }
}
