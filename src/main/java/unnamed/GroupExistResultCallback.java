/*
 * Handles the result of a screen that picks a guest role. On success with a "guest" extra, it adds
 * the role to the draft and to the guest adapter, selects it, and syncs the guestContent editor
 * with the role's first message. It then drops the header adapter once every real role has been
 * added, refreshes the list and re-evaluates the submit state.
 */
package unnamed;

import android.content.Intent;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.tellevia.talky.bean.group.GroupRolesDetail;
import com.tellevia.talky.databinding.ActivityGroupExistBinding;
import com.tellevia.talky.ui.activity.group.GroupExistActivity;

import java.util.ArrayList;
import java.util.Collection;

public final class GroupExistResultCallback implements ActivityResultCallback<ActivityResult> {
    public final GroupExistActivity activity;

    public GroupExistResultCallback(GroupExistActivity groupExistActivity) {
        this.activity = groupExistActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(ActivityResult activityResult) {
        activityResult.getClass();
        // -1 is Activity.RESULT_OK; a cancelled result does nothing.
        if (activityResult.getResultCode() == -1) {
            GroupRolesDetail groupRolesDetail = null;
            GuestRoleBinder guestRoleBinder = this.activity.getGuestAdapter();
            Intent data2 = activityResult.getData();
            if (data2 != null) {
                groupRolesDetail = (GroupRolesDetail) data2.getParcelableExtra("guest");
            }
            // Stays null when the intent is missing or has no "guest" extra, and in that case
            // nothing changes.
            if (groupRolesDetail != null) {
                ((Collection) this.activity.getViewModel().getDraft().getFirstUser()).add(groupRolesDetail);
                BaseItemAdapter.addItem(guestRoleBinder, groupRolesDetail);
                ArrayList arrayList2 = guestRoleBinder.getItems();
                guestRoleBinder.setSelectedDetail(groupRolesDetail);
                // When the new guest has no first message and is the only guest, it adopts the
                // text already typed; for example, an empty message with "Hi" in the editor
                // becomes "Hi". Otherwise the editor shows the selected guest's message with the
                // cursor at the end.
                if (groupRolesDetail.getFirstMessage().length() == 0 && arrayList2.size() == 1) {
                    String obj2 = ((ActivityGroupExistBinding) this.activity.getBinding()).guestContent.getText().toString();
                    obj2.getClass();
                    groupRolesDetail.setFirstMessage(obj2);
                } else {
                    TextView textView = ((ActivityGroupExistBinding) this.activity.getBinding()).guestContent;
                    GroupRolesDetail groupRolesDetail2 = guestRoleBinder.getSelectedDetail();
                    textView.setText(groupRolesDetail2 == null ? null : groupRolesDetail2.getFirstMessage());
                    ((ActivityGroupExistBinding) this.activity.getBinding()).guestContent.setSelection(((ActivityGroupExistBinding) this.activity.getBinding()).guestContent.getText().length());
                }
                // Counted after the new guest was added.
                int size = arrayList2.size();
                Iterable iterable = (Iterable) this.activity.getViewModel().getDraft().getGroupRoles();
                ArrayList arrayList3 = new ArrayList();
                for (Object obj3 : iterable) {
                    // Roles with id -1 are excluded. For example, with role ids -1, 5 and 7 there
                    // are 2 real roles, so the header goes when the adapter holds 2 guests.
                    if (((GroupRolesDetail) obj3).getId() != -1) {
                        arrayList3.add(obj3);
                    }
                }
                // Hide the header once every available role has been added
                if (size >= arrayList3.size()) {
                    this.activity.getConcatAdapter().removeAdapter(this.activity.getHeaderAdapter());
                }
                // A full refresh covers both the inserted item and the header removal.
                guestRoleBinder.notifyDataSetChanged();
                this.activity.updateSubmitState();
            }
        }
    }
}
