/*
 * Callback that takes one item and dispatches on kind. Kind 0 removes a group role from a
 * fresh-group fragment and updates its lists, count and submit state. Any other kind opens a
 * message detail screen from a message activity. The one-argument constructor fixes kind to 0.
 * Each branch casts owner and the item to the types its kind expects, so a mismatch throws
 * ClassCastException, and each branch returns Unit.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.core.os.BundleKt;

import com.tellevia.talky.bean.CenterMsg;
import com.tellevia.talky.bean.group.GroupRolesDetail;
import com.tellevia.talky.ui.activity.MsgActivity;
import com.tellevia.talky.ui.activity.MsgInfoActivity;

import java.util.Arrays;
import java.util.List;

public final class RoleAction implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final Object owner;

    public RoleAction(FreshGroupFragment fragment) {
        this(fragment, 0);
    }

    public RoleAction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                {
                    FreshGroupFragment fragment = (FreshGroupFragment) owner;
                    GroupRolesDetail detail = (GroupRolesDetail) o;
                    // getClass() acts as a null check on the role before any state changes.
                    detail.getClass();
                    // The role leaves the view model first, so the draft relations read back below
                    // no longer contain it when the adapter is refilled.
                    fragment.getViewModel().removeRole(detail);
                    fragment.getGuestRoleBinder().remove(detail);
                    fragment.getRoleAdapter().setItems(fragment.getViewModel().getDraft().getRelations());
                    fragment.updateRoleCount();
                    List adapters = fragment.getRoleConcatAdapter().getAdapters();
                    adapters.getClass();
                    // The cover editor is inserted at position 0 only when it is absent, so
                    // repeated removals don't add it twice.
                    if (!adapters.contains(fragment.getCoverEditor())) {
                        fragment.getRoleConcatAdapter().addAdapter(0, fragment.getCoverEditor());
                    }
                    // Submit state is recomputed last, once the count and lists reflect the
                    // removal.
                    fragment.updateSubmitState();
                }
                return kotlin.Unit.INSTANCE;
            default:
                {
                    Activity activity = (MsgActivity) owner;
                    kotlin.Pair[] pairs = new kotlin.Pair[1];
                    CenterMsg msg = (CenterMsg) o;
                    msg.getClass();
                    pairs[0] = new kotlin.Pair<>("detail", msg);
                    Intent intent = new Intent(activity, MsgInfoActivity.class);
                    // The message travels as the extra named detail. bundleOf throws if its type
                    // is one that bundles cannot hold.
                    intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(pairs, 1)));
                    activity.startActivity(intent);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
