package unnamed;

import com.tellevia.talky.databinding.FragmentCenterBinding;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final CenterFragment host;

    public AppBarOffsetListener(CenterFragment host) {
        this.host = host;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset turns negative as the bar collapses, so its absolute value is compared. The
        // small search icon is VISIBLE (0) only when fully collapsed and GONE (8) otherwise.
        CenterFragment centerFragment = this.host;
        ((FragmentCenterBinding) centerFragment.getBinding()).searchSmallImage.setVisibility(Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() ? 0 : 8);
    }
}
