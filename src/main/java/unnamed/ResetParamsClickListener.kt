/*
 * On each throttled click, shows a two-button alert with the body_reset_params text and hands
 * ResetParamsAction for this activity to the right-hand button.
 */
package unnamed

import android.view.View
import com.tellevia.talky.ui.activity.AiImageActivity
import com.funnyai.chatplay.R

class ResetParamsClickListener(
    private val activity: AiImageActivity
) : WindowInsetsHelper2.ThrottledClickListener() {
    /**
     * No parameters change here; ResetParamsAction runs when the alert is confirmed.
     */
    override fun onThrottledClick(v: View) {

        val content = activity.getString(R.string.body_reset_params)
        activity.showAlert(
            content = content,
            singleButton = false,
            rightCallback = ResetParamsAction(activity)
        )
    }
}
