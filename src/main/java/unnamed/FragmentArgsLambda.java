/*
 * Function object that closes over one fragment and a kind; invoke casts both the fragment and obj
 * to the types its kind expects, so each kind must be paired with a matching fragment subclass and
 * argument type.
 */
package unnamed;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * kind 0 builds a TalkViewModel from fragment arguments. Any other kind stores obj as the dialog's
 * backgroundAlpha.
 */
public final class FragmentArgsLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final Fragment fragment;

    public FragmentArgsLambda(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object obj) {
        int i = 0;
        switch (this.kind) {
            case 0:
                BindingFragment bindingFragment = (BindingFragment) this.fragment;
                CreationExtras extras = (CreationExtras) obj;
                BaseBundle arguments = bindingFragment.getArguments();
                // With no arguments bundle the id is 0; Bundle.getInt also returns 0 when the
                // bundle has no "id" key.
                int id = arguments != null ? arguments.getInt("id") : 0;
                BaseBundle arguments2 = bindingFragment.getArguments();
                if (arguments2 != null) {
                    // i stays 0 unless isGroup is present and true, so a missing bundle or key
                    // yields a non-group view model; the constructor call turns the 0/1 back into
                    // a boolean with i != 0.
                    i = arguments2.getBoolean("isGroup") ? 1 : 0;
                }
                return new TalkViewModel(id, i != 0);
            default:
                DesignColorFragment dialog = (DesignColorFragment) this.fragment;
                // The default branch expects obj to be an Integer; any other type fails the cast
                // with ClassCastException.
                dialog.setBackgroundAlpha((Integer) obj);
                return kotlin.Unit.INSTANCE;
        }
    }
}
