/*
 * When onThrottledClick runs, it shows an alert on the given AiImageActivity with the
 * ai_dialog_body string.
 */
package unnamed

import android.view.View
import com.tellevia.talky.ui.activity.AiImageActivity
import com.funnyai.chatplay.R

class AiDialogClickListener(val activity: AiImageActivity) : ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        // Only the body text is passed.
        activity.showAlert(activity.getString(R.string.ai_dialog_body))
    }
}
