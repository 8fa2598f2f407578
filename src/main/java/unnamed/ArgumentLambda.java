/*
 * No-argument callback whose action depends on kind. Kinds 0, 1 and 2 read the "edit", "privacy"
 * and "room" flags from the owner's fragment arguments. Any other kind inflates the empty-state
 * view for a StateLayout owner. owner must be the type its kind expects, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.os.BaseBundle;
import android.view.LayoutInflater;

import com.tellevia.talky.databinding.LayoutStateEmptyBinding;
import com.tellevia.talky.widget.StateLayout;

public final class ArgumentLambda implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Object owner;

    public ArgumentLambda(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BaseBundle arguments = ((BaseCreateFragment) this.owner).getArguments();
                // If the arguments are null, the result is false, the same as when the key is
                // absent.
                if (arguments != null) {
                    return Boolean.valueOf(arguments.getBoolean("edit", false));
                }
                return false;
            case 1:
                BaseBundle arguments2 = ((MakesListHost) this.owner).getArguments();
                if (arguments2 != null) {
                    return Boolean.valueOf(arguments2.getBoolean("privacy", false));
                }
                return false;
            case 2:
                BaseBundle arguments3 = ((RoleListFragment) this.owner).getArguments();
                if (arguments3 != null) {
                    return Boolean.valueOf(arguments3.getBoolean("room", false));
                }
                return false;
            default:
                StateLayout stateLayout = (StateLayout) this.owner;
                int i = StateLayout.DEFAULT_STATE;
                LayoutInflater from = LayoutInflater.from(stateLayout.getContext());
                // Passing the layout as parent with attachToRoot false gives the inflated root
                // matching layout params, but the root is not added to the StateLayout.
                return LayoutStateEmptyBinding.inflate(from, stateLayout, false);
        }
    }
}
