/*
 * Handles a swipe-to-refresh gesture by calling refresh on the OrderActivity's paging adapter.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellevia.talky.ui.activity.OrderActivity;

public final class OrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final OrderActivity activity;

    public OrderRefreshListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        int defaultIndex = OrderActivity.DEFAULT_INDEX;
        // The adapter is fetched when the gesture fires, so whichever adapter the activity holds
        // at that moment is refreshed.
        this.activity.getPagingAdapter().refresh();
    }
}
