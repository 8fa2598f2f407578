/*
 * Text span for the policy dialog that opens the privacy policy page, titled with the
 * privacy_policy string, and colors its text with a fixed color.
 */
package unnamed

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.funnyai.chatplay.R

class PrivacyPolicyClickableSpan(private val fragment: PolicyDialog) : ClickableSpan() {

        /**
         * requireActivity throws if the fragment is no longer attached to an activity.
         */
        override fun onClick(widget: View) {
            ActivityUtils.openPolicyLink(
                fragment.requireActivity(),
                fragment.getString(R.string.privacy_policy),
                "https://www.app.example/privacy-policy.html"
            )
        }

        /**
         * super is not called, so the span gets only this color and not the default link color and
         * underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#FFD1B0FF")
        }
}
