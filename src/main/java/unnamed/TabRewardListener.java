package unnamed;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

/**
 * Owner is a TabHostFragment when used as the tab strategy, or a RewardFlag when used as the
 * reward listener.
 */
public final class TabRewardListener implements TabLayoutMediator.TabConfigurationStrategy, OnUserEarnedRewardListener {
    public final Object owner;

    public TabRewardListener(Object obj) {
        this.owner = obj;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        TabHostFragment tabHost = (TabHostFragment) this.owner;
        tab.getClass();
        // Position i must be within tabTitles, or get throws IndexOutOfBoundsException.
        tab.setText((CharSequence) ((List) tabHost.tabTitles.getValue()).get(i));
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        RewardFlag rewardFlag = (RewardFlag) this.owner;
        rewardItem.getClass();
        rewardFlag.earned = true;
    }
}
