/*
 * After a 1 ms delay, lowercases the activity's language and passes it through
 * SpeechMgr.translate. It then sets the content text to: the label, a space, the language name, a
 * newline and the speech tip. The language name is bold and coloured. The size span covers both
 * the label and the name.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.tellevia.talky.databinding.ActivitySpeechBinding
import com.tellevia.talky.ui.activity.SpeechActivity
import com.funnyai.chatplay.R
import kotlinx.coroutines.delay

class SpeechTextCoroutine(private val activity: SpeechActivity) : suspend (SafeCoroutine<Unit>) -> Unit {
    override suspend fun invoke(coroutine: SafeCoroutine<Unit>) {
        delay(1)
        val tm = activity.language.lowercase()
        val targetLanguage = SpeechMgr.translate(tm)
        (activity.binding as ActivitySpeechBinding).content.text = SpannableStringBuilder().apply {
            // 16dp converted to pixels
            val languageSize = (16f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            // 追加静态文本
            val start = length
            // start is 0 here because the builder is fresh, so the size span begins at the label.
            append(activity.getString(R.string.ai_language_is))
            append(" ")
            val foregroundSpan = ForegroundColorSpan(Color.parseColor("#FFD1B0FF"))
            val foregroundStart = length
            val boldSpan = StyleSpan(android.graphics.Typeface.BOLD)
            val boldStart = length
            append(targetLanguage)
            // INCLUSIVE_EXCLUSIVE ends stop at the current length, so the "\n" and the tip
            // appended later take none of the three spans.
            setSpan(boldSpan, boldStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(foregroundSpan, foregroundStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // The pixel size rounds to the nearest integer from the system density; for example,
            // density 2.75 gives 16 × 2.75 + 0.5 = 44.5, which truncates to 44.
            setSpan(AbsoluteSizeSpan(languageSize), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append("\n")
            // The builder is frozen into an immutable SpannedString before it is assigned.
            append(activity.getString(R.string.speech_tip))
        }.let { SpannedString(it) }
    }
}
