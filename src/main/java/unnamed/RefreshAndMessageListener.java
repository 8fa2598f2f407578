/*
 * Acts on its target in two ways. As a swipe-refresh listener it refreshes a PagedListHost's
 * paging adapter. As a success listener for FirebaseMessaging it hands a received CloudMessage's
 * intent to MessageIntentHandler. It then requests the next proxied notification data with a new
 * listener, so the chain continues while messages arrive.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

public final class RefreshAndMessageListener implements SwipeRefreshLayout.OnRefreshListener, OnSuccessListener {
    public final Object target;

    public RefreshAndMessageListener(Object target) {
        this.target = target;
    }

    @Override
    public void onRefresh() {
        ((PagedListHost) this.target).pagingAdapter.refresh();
    }

    @Override
    public void onSuccess(Object obj) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.target;
        CloudMessage cloudMessage = (CloudMessage) obj;
        // A null result registers no new listener, which ends the chain.
        if (cloudMessage != null) {
            MessageIntentHandler.handle(cloudMessage.getIntent());
            messaging.d.c.getProxiedNotificationData().addOnSuccessListener(messaging.g, new RefreshAndMessageListener(messaging));
        }
    }
}
