// Stand-in for the KDTabLayout library's KDSizeMorphingTextTab (github.xuqk.kdtablayout, JitPack; not
// served here), written from what its copied subclasses (KDColorClipTextTab, KDColorMorphingTextTab)
// and TabTitleView use. It sits in stubs/app-side, compiled with the app module, because it extends
// the copied KDTab, which is built there. A text tab whose text size moves from normalTextSize to
// selectedTextSize as its offset goes from 0 to 1; shown normal or selected it takes that size and
// colour (and, with selectedBold, is bold only when selected).
package github.xuqk.kdtablayout.widget.tab

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import github.xuqk.kdtablayout.widget.KDTab

open class KDSizeMorphingTextTab(context: Context) : KDTab(context) {

    var text: String = ""

    /** Text sizes in dp. */
    var normalTextSize: Float = 14f
    var selectedTextSize: Float = 16f

    var normalTextColor: Int = Color.GRAY
    var selectedTextColor: Int = Color.BLACK

    /** With selectedBold the selected tab is drawn bold. */
    var selectedBold: Boolean = false
    var bold: Boolean = false

    /** The current text size in dp and the current colour. */
    var textSize: Float = normalTextSize
    var textColor: Int = normalTextColor

    val fontMetrics = Paint.FontMetrics()

    /** Puts the current text size (dp to px) and boldness on the paint, centred on x. */
    open fun updateTextSize() {
        paint.textSize = textSize * resources.displayMetrics.density
        paint.isFakeBoldText = bold
        paint.textAlign = Paint.Align.CENTER
    }

    override fun drawContent(canvas: Canvas) {
        updateTextSize()
        paint.color = textColor
        paint.getFontMetrics(fontMetrics)
        val baseline = (fontMetrics.descent - fontMetrics.ascent) / 2 + height / 2 - fontMetrics.descent
        canvas.drawText(text, (width / 2).toFloat(), baseline, paint)
    }

    override fun updateOffset(offset: Float, reversed: Boolean) {
        textSize = normalTextSize + (selectedTextSize - normalTextSize) * offset
        invalidate()
    }

    override fun showNormal() {
        textSize = normalTextSize
        textColor = normalTextColor
        if (selectedBold) bold = false
        invalidate()
    }

    override fun showSelected() {
        textSize = selectedTextSize
        textColor = selectedTextColor
        if (selectedBold) bold = true
        invalidate()
    }
}
