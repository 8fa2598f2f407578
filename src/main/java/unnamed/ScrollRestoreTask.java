/*
 * Restores a tab layout from saved state by reading the scrollX integer from the bundle and
 * passing it to the layout's method c.
 */
package unnamed;

import android.os.Bundle;

import github.xuqk.kdtablayout.KDTabLayout;

public final class ScrollRestoreTask implements Runnable {
    public final KDTabLayout tabLayout;

    public final Bundle state;

    public ScrollRestoreTask(KDTabLayout kDTabLayout, Bundle bundle) {
        this.tabLayout = kDTabLayout;
        this.state = bundle;
    }

    @Override
    public final void run() {
        int i = KDTabLayout.z;
        // Bundle.getInt yields 0 when the key is absent.
        int scrollX = this.state.getInt("scrollX");
        this.tabLayout.c(scrollX);
    }
}
