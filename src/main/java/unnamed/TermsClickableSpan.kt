/*
 * Makes a span of text a link to the terms of service. Clicking opens the policy page through
 * ActivityUtils with the localized title, and drawing gives the text a fixed color.
 */
package unnamed

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.tellevia.talky.ui.activity.LoginActivity
import com.funnyai.chatplay.R

class TermsClickableSpan(val activity: android.app.Activity) : ClickableSpan() {
    override fun onClick(view: View) {
        val title = activity.getString(R.string.terms_of_service)
        ActivityUtils.openPolicyLink(
            activity,
            title,
            "https://www.app.example/user-policy.html"
        )
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = Color.parseColor("#FFD1B0FF")
    }
}
