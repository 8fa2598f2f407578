/*
 * Fades the toolbar background, title avatar and title name in step with how far the group info
 * app bar has collapsed.
 */
package unnamed;

import com.tellevia.talky.databinding.ActivityGroupInfoBinding;
import com.tellevia.talky.ui.activity.GroupInfoActivity;
import com.google.android.material.appbar.AppBarLayout;

public final class GroupInfoOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final GroupInfoActivity activity;

    public GroupInfoOffsetListener(GroupInfoActivity groupInfoActivity) {
        this.activity =groupInfoActivity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        int defaultValue =GroupInfoActivity.DEFAULT_VALUE;
        // The offset is 0 when expanded and negative while collapsing, so the ratio runs from 0 to
        // 1; e.g. offset -150 with range 300 gives alpha 0.5 for all three views. A zero scroll
        // range yields Infinity or NaN.
        float totalScrollRange = (float) Math.abs(i) / appBarLayout.getTotalScrollRange();
        GroupInfoActivity groupInfoActivity = this.activity;
        ((ActivityGroupInfoBinding) groupInfoActivity.getBinding()).toolbarBg.setAlpha(totalScrollRange);
        ((ActivityGroupInfoBinding) groupInfoActivity.getBinding()).titleAvatar.setAlpha(totalScrollRange);
        ((ActivityGroupInfoBinding) groupInfoActivity.getBinding()).titleName.setAlpha(totalScrollRange);
    }
}
