/*
 * Forwards a picked GroupRolesDetail to the fragment's fillRoleDetail, as a two-argument Kotlin
 * callback whose Integer argument is only null-checked.
 */
package unnamed;

import com.tellevia.talky.bean.group.GroupRolesDetail;

public final class GroupRolesUpdater implements kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> {
    public final FreshGroupFragment fragment;

    public GroupRolesUpdater(FreshGroupFragment freshGroupFragment) {
        this.fragment = freshGroupFragment;
    }

    @Override
    public final kotlin.Unit invoke(Object obj, Object obj2) {
        GroupRolesDetail groupRolesDetail = (GroupRolesDetail) obj;
        ((Integer) obj2).getClass();
        // A null detail throws NullPointerException before the fragment is touched.
        groupRolesDetail.getClass();
        this.fragment.fillRoleDetail(groupRolesDetail);
        return kotlin.Unit.INSTANCE;
    }
}
