package unnamed

import android.view.View
import com.tellevia.talky.ui.activity.AiImageActivity
import com.funnyai.chatplay.R

class AiDialogClickListener(val activity: AiImageActivity) : ClickHandler.ClickListener() {
    override fun onThrottledClick(v: View) {
        // Only the body text and an ActionThunk with code 0 are passed; the other four arguments
        // are null.
        activity.showAlert(activity.getString(R.string.ai_dialog_body), null, null, null, null, ActionThunk(activity, 0))
    }
}
