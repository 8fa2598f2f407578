/*
 * Mapper whose kind chooses between two behaviors for the stored dialog. Kind 0 builds a ChatState
 * from the dialog's arguments. Any other kind applies a GroupRolesDetail to an IndexedFragment,
 * then rebinds and refreshes it. The stored DialogFragment must be a MessageEditDialog for kind 0
 * and an IndexedFragment for any other kind, or the cast throws.
 */
package unnamed;

import android.os.BaseBundle;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.tellevia.talky.bean.group.GroupRolesDetail;
import com.tellevia.talky.databinding.DialogRelationBinding;

public final class GroupRoleHandler implements Mapper {
    public final int kind;
    public final DialogFragment dialog;

    @Override
    public final Object invoke(Object obj) {
        boolean z = false;
        switch (this.kind) {
            case 0:
                MessageEditDialog messageEditDialog = (MessageEditDialog) this.dialog;
                ((CreationExtras) obj).getClass();
                BaseBundle arguments = messageEditDialog.getArguments();
                // Missing arguments or keys fall back to id 0 and is_group false, which gives
                // ChatState(0, false).
                int i = arguments != null ? arguments.getInt("id", 0) : 0;
                BaseBundle arguments2 = messageEditDialog.getArguments();
                if (arguments2 != null) {
                    z = arguments2.getBoolean("is_group", false);
                }
                return new ChatState(i, z);
            default:
                IndexedFragment indexedFragment = (IndexedFragment) this.dialog;
                GroupRolesDetail groupRolesDetail = (GroupRolesDetail) obj;
                groupRolesDetail.getClass();
                // Steps run in this order: store the details, apply the roles, bind the left roles
                // list, then refresh the views.
                indexedFragment.rolesDetail = groupRolesDetail;
                indexedFragment.applyRoles();
                DialogRelationBinding dialogRelationBinding = indexedFragment.binding;
                if (dialogRelationBinding == null) {
                    // If throwUninitialized returns normally, throw null raises
                    // NullPointerException, so the code never continues with a null binding.
                    MessageUtils.throwUninitialized("binding");
                    throw null;
                }
                indexedFragment.bindList(dialogRelationBinding.leftRolesList, false);
                indexedFragment.refreshViews();
                return UnitValue.INSTANCE;
        }
    }

    public GroupRoleHandler(DialogFragment dialogFragment, int i) {
        this.kind = i;
        this.dialog = dialogFragment;
    }
}
