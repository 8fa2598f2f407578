/*
 * Reacts to a returned activity result for the talk screen by making the chat adapter redraw every
 * row.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.tellevia.talky.ui.activity.TalkActivity;

public final class ActivityResultHandler2 implements ActivityResultCallback {
  public final TalkActivity activity;

  public ActivityResultHandler2(TalkActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(Object result) {
    ActivityResult result2 = (ActivityResult) result;
    boolean bl = TalkActivity.isActive;
    // -1 is Android's RESULT_OK; any other code, such as a cancel, leaves the chat list untouched.
    if (result2.getResultCode() == -1) {
      activity.getChatAdapter().notifyDataSetChanged();
    }
  }
}
