package unnamed

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.funnyai.chatplay.R
import com.tellevia.talky.ui.activity.LoginActivity

class PrivacyClickableSpan(val activity: android.app.Activity) : ClickableSpan() {
    override fun onClick(view: View) {
        ActivityUtils.openPolicyLink(activity, activity.getString(R.string.privacy_policy), "https://www.app.example/privacy-policy.html")
    }

    /** Only the colour, like the terms link: no default link colour or underline. */
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = Color.parseColor("#FFD1B0FF")
    }
}
