package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * Chat text in a bubble style: quoted speech (“…” or "…") in the dialogue colour, *actions* in the description colour
 * (without the asterisks), the rest in the other colour; each part italic as its style says, all in the style's font size.
 */
object MessageFormatter {
    private val parts = Regex("“[^”]*”|\"[^\"]*\"|\\*[^*]*\\*")

    fun format(content: String, style: DialogueStyle): CharSequence {
        val out = SpannableStringBuilder()
        var last = 0
        for (m in parts.findAll(content)) {
            append(out, content.substring(last, m.range.first), style.otherColor, style.otherItalic)
            if (m.value.startsWith("*")) append(out, m.value.trim('*'), style.descColor, style.descItalic)
            else append(out, m.value, style.dialogueColor, style.dialogueItalic)
            last = m.range.last + 1
        }
        append(out, content.substring(last), style.otherColor, style.otherItalic)
        out.setSpan(AbsoluteSizeSpan(style.fontSize, true), 0, out.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return out
    }

    private fun append(out: SpannableStringBuilder, text: String, color: Int, italic: Boolean) {
        if (text.isEmpty()) return
        val start = out.length
        out.append(text)
        out.setSpan(ForegroundColorSpan(color), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (italic) out.setSpan(StyleSpan(Typeface.ITALIC), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** The bubble colour at [alpha] percent opacity. */
    fun tintColor(color: Int, alpha: Int): Int =
        Color.argb((alpha * 255 / 100).coerceIn(0, 255), Color.red(color), Color.green(color), Color.blue(color))
}
