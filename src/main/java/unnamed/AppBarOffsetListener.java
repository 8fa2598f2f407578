/*
 * Shows the small search view only when the app bar has collapsed fully, and hides it at every
 * other offset.
 */
package unnamed;

import com.tellevia.talky.databinding.FragmentCenterBinding;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final HomeFragment host;

    public AppBarOffsetListener(HomeFragment host) {
        this.host = host;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is zero or negative while collapsing. With a range of 300, an offset of -300
        // gives 0 (VISIBLE) and -120 gives 8 (GONE).
        HomeFragment homeFragment = this.host;
        ((FragmentCenterBinding) homeFragment.getBinding()).searchSmall.setVisibility(Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() ? 0 : 8);
    }
}
