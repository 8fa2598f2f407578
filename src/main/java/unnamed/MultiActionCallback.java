/*
 * One object serves three callback interfaces, and target's type depends on which one is called.
 * For execute it is an ItemPresenter, for onRefresh a MessageFragment, and for onActivityResult an
 * OrderFeedbackActivity; any other pairing fails its cast.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellevia.talky.ui.activity.OrderFeedbackActivity;

public final class MultiActionCallback implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback, InvokeTask.Task2 {
    public final Object target;

    public MultiActionCallback(Object obj) {
        this.target = obj;
    }

    @Override // unnamed.InvokeTask.Task2
    public final Object execute() {
        ItemPresenter presenter = (ItemPresenter) this.target;
        // Reschedules every active task loaded from the store, passing 1 to the scheduler for
        // each.
        for (TaskContext taskContext : presenter.store.loadActive()) {
            presenter.scheduler.schedule(taskContext, 1);
        }
        return null;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        ((MessageFragment) this.target).getAdapter().refresh();
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        OrderFeedbackActivity activity = (OrderFeedbackActivity) this.target;
        // Permission granted: open the image picker
        if ((Boolean) obj) {
            activity.pickImageLauncher.launch("image/*");
        }
    }
}
