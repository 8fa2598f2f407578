/*
 * Opens GuestActivity for a result from a GroupExistActivity and passes it the group roles that
 * can still be added. Two lists are read from the view model's draft: the roles returned by
 * getFirstUser, whose ids are collected, and all group roles. A role is offered when its id is not
 * -1 and is not among the collected ids. The string argument is only null-checked.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.tellevia.talky.bean.group.GroupRolesDetail;
import com.tellevia.talky.ui.activity.group.GroupExistActivity;
import com.tellevia.talky.ui.activity.group.GuestActivity;

import java.util.ArrayList;

public final class GuestLauncher implements kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> {
    public final GroupExistActivity activity;

    public GuestLauncher(GroupExistActivity groupExistActivity) {
        this.activity = groupExistActivity;
    }

    @Override
    public final kotlin.Unit invoke(Object obj, Object obj2) {
        String str = (String) obj;
        ((Integer) obj2).getClass();
        int i = GroupExistActivity.defaultValue;
        str.getClass();
        GroupExistActivity groupExistActivity = this.activity;
        ActivityResultLauncher<Intent> activityResultLauncher = groupExistActivity.getResultLauncher();
        Intent intent = new Intent(groupExistActivity, (Class<?>) GuestActivity.class);
        // Ids are gathered first so the filter below can test membership by id.
        Iterable<GroupRolesDetail> memberRoles = (Iterable) groupExistActivity.getViewModel().getDraft().getFirstUser();
        ArrayList arrayList = new ArrayList();
        for (GroupRolesDetail detail : memberRoles) {
            arrayList.add(Integer.valueOf(detail.getId()));
        }
        Iterable<GroupRolesDetail> allRoles = (Iterable) groupExistActivity.getViewModel().getDraft().getGroupRoles();
        ArrayList arrayList2 = new ArrayList();
        // Offer only roles that are valid and not yet in the group.
        for (Object obj3 : allRoles) {
            int i2 = ((GroupRolesDetail) obj3).getId();
            // Example: with collected ids [3] and roles with ids 3, 5 and -1, only the role with
            // id 5 is passed on. contains on an ArrayList is a linear scan, so this filter grows
            // with the product of both list sizes.
            if (i2 != -1 && !arrayList.contains(Integer.valueOf(i2))) {
                arrayList2.add(obj3);
            }
        }
        // Parcelable extras, as GuestActivity reads them.
        intent.putParcelableArrayListExtra("roles", arrayList2);
        activityResultLauncher.launch(intent);
        return kotlin.Unit.INSTANCE;
    }
}
