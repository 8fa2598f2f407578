/*
 * Function that builds a GroupCreateViewModel for a create-role dialog, using the integer group_id
 * argument when the fragment has one.
 */
package unnamed;

import android.os.BaseBundle;

import java.util.UUID;

import kotlin.jvm.functions.Function1;

public final class GroupIdFactory implements Function1<Object, Object> {
    public final CreateRoleDialogFragment fragment;

    public GroupIdFactory(CreateRoleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object any) {
        BaseBundle args = fragment.getArguments();
        int groupId;
        if (args != null) {
            // The fallback id is minus the absolute value of a random UUID hash, so it is never
            // positive, even for Integer.MIN_VALUE, whose absolute value stays negative.
            groupId = args.getInt("group_id", -Math.abs(
                    UUID.randomUUID().hashCode()));
        } else {
            groupId = -Math.abs(UUID.randomUUID().hashCode());
        }
        return new GroupCreateViewModel(groupId);
    }
}
