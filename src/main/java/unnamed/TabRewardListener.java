package unnamed;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Ref;

/**
 * Owner is a MakesPagerFragment when used as the tab strategy, or a Ref.BooleanRef when used as
 * the reward listener.
 */
public final class TabRewardListener implements TabLayoutMediator.TabConfigurationStrategy, OnUserEarnedRewardListener {
    public final Object owner;

    public TabRewardListener(Object obj) {
        this.owner = obj;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        MakesPagerFragment tabHost = (MakesPagerFragment) this.owner;
        tab.getClass();
        // Position i must be within roleList, or get throws IndexOutOfBoundsException.
        tab.setText(tabHost.getRoleList().get(i));
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Ref.BooleanRef rewardFlag = (Ref.BooleanRef) this.owner;
        rewardItem.getClass();
        rewardFlag.element = true;
    }
}
