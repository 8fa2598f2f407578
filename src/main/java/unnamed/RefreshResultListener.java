/*
 * One listener with two roles, depending on what target holds. After a successful activity result
 * it restarts a TalkActivity's chat message observer. On a swipe refresh it refreshes an
 * AlbumRoleFragment's paging adapter.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellevia.talky.ui.activity.TalkActivity;

public final class RefreshResultListener implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {
  public final Object target;

  public RefreshResultListener(Object obj) {
    this.target = obj;
  }

  @Override
  public void onActivityResult(Object obj) {
    TalkActivity activity = (TalkActivity) this.target;
    ActivityResult result = (ActivityResult) obj;
    boolean keyboardVisible = TalkActivity.isActive;
    // -1 is Activity.RESULT_OK; a cancelled result or any other code leaves the observer
    // untouched.
    if (result.getResultCode() != -1) {
      return;
    }
    activity.getChatViewModel().startMessageObserver();
  }

  @Override
  public void onRefresh() {
    ((AlbumRoleFragment) this.target).pagingAdapter.refresh();
  }
}
