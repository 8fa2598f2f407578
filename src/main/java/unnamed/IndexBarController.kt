/*
 * Keeps the drawing settings and geometry for a fast-scroll index bar on an
 * IndexFastScrollRecyclerView and maps touch positions to sections. The constructor copies sizes,
 * colors and transparency from the view, converts dp sizes to px and installs a
 * LinearLayoutManager. When the adapter implements SectionIndexer, it also registers as that
 * adapter's data observer and caches its sections. indexBarRect must be set before
 * isInsideIndexBar or getSectionIndexAt is called, and scrollToSection scrolls to whatever
 * currentSection holds, so callers set currentSection first.
 */
package unnamed

import android.content.Context
import android.graphics.RectF
import android.graphics.Typeface
import android.widget.SectionIndexer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellevia.talky.widget.index.IndexFastScrollRecyclerView

class IndexBarController(context: Context, recyclerView: IndexFastScrollRecyclerView) : RecyclerView.AdapterDataObserver() {

    var selectedIndex = 0
    var previousIndex = 0
    var isDragging = false

    var indexBarRect: RectF? = null
    var previewTypeface: Typeface? = null
    var isPreviewVisible: Boolean = false
    /**
     * Starts at -1, and that value is what scrollToSection passes on if it is called before a
     * section is chosen.
     */
    var currentSection = -1

    var isIndexBarVisible: Boolean = true
    var isPreviewEnabled: Boolean = true
    var isAutoHide: Boolean = true

    var indexTextSize: Int = 0
    var previewPadding: Int = 0
    var previewTextSize: Int = 0
    var previewBackgroundColor: Int = 0
    var previewTextColor: Int = 0
    var previewAlpha: Int = 0
    var indexBarStrokeColor: Int = 0
    var indexBarStrokeWidth: Int = 0
    var indexBarCornerRadius: Int = 0
    var indexBarBackgroundColor: Int = 0
    var indexBarTextColor: Int = 0
    var indexBarHighlightTextColor: Int = 0
    var indexBarAlpha: Int = 0

    val density: Float
    val scaledDensity: Float

    val recyclerView: IndexFastScrollRecyclerView
    var sectionIndexer: SectionIndexer? = null
    var sections: Array<String>? = null
    var fastScrollAdapter: ActionRunnable? = null

    // dp转px后的缓存值
    var indexBarWidthPx: Float = 0f
    var marginLeftPx: Float = 0f
    var marginRightPx: Float = 0f
    var marginTopPx: Float = 0f
    var marginBottomPx: Float = 0f
    val previewPaddingPx: Float

    init {
        indexTextSize = recyclerView.getSetIndexTextSize()

        val indexBarWidth = recyclerView.getMIndexBarWidth()
        val indexBarMarginLeft = recyclerView.getMIndexBarMarginLeft()
        val indexBarMarginRight = recyclerView.getMIndexBarMarginRight()
        val indexBarMarginTop = recyclerView.getMIndexBarMarginTop()
        val indexBarMarginBottom = recyclerView.getMIndexBarMarginBottom()

        previewPadding = recyclerView.getMPreviewPadding()
        previewTextSize = recyclerView.getMPreviewTextSize()
        previewBackgroundColor = recyclerView.getMPreviewBackgroundColor()
        previewTextColor = recyclerView.getMPreviewTextColor()
        // Transparency is scaled to a 0–255 alpha and truncated. For example, 0.6 gives 0.6 × 255
        // = 153.
        previewAlpha = (recyclerView.getMPreviewTransparentValue() * 255).toInt()

        indexBarStrokeColor = recyclerView.getMSetIndexBarStrokeColor()
        indexBarStrokeWidth = recyclerView.getMIndexBarStrokeWidth()
        indexBarCornerRadius = recyclerView.getMIndexBarCornerRadius()
        indexBarBackgroundColor = recyclerView.getMIndexBarBackgroundColor()
        indexBarTextColor = recyclerView.getMIndexBarTextColor()
        indexBarHighlightTextColor = recyclerView.getMIndexBarHighLightTextColor()
        indexBarAlpha = (recyclerView.getMIndexBarTransparentValue() * 255).toInt()

        density = context.resources.displayMetrics.density
        scaledDensity = context.resources.displayMetrics.scaledDensity

        this.recyclerView = recyclerView
        // This replaces any layout manager the view already had, so scrollToSection normally takes
        // the LinearLayoutManager branch.
        this.recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = this.recyclerView.adapter
        // The adapter is read only once, here. Without SectionIndexer, sectionIndexer and sections
        // stay null, getSectionIndexAt returns 0 and scrollToSection does nothing.
        if (adapter is SectionIndexer) {
            adapter.registerAdapterDataObserver(this)
            sectionIndexer = adapter
            sections = adapter.sections as Array<String>
        }

        // 预计算dp转px的值
        indexBarWidthPx = indexBarWidth * density
        marginLeftPx = indexBarMarginLeft * density
        marginRightPx = indexBarMarginRight * density
        marginTopPx = indexBarMarginTop * density
        marginBottomPx = indexBarMarginBottom * density
        previewPaddingPx = previewPadding * density
    }

    fun isInsideIndexBar(x: Float, y: Float): Boolean {
        // True when x is at or to the right of the bar's left edge and y lies between its top and
        // bottom, inclusive.
        return if (x >= indexBarRect!!.left && y >= indexBarRect!!.top && y <= indexBarRect!!.top + indexBarRect!!.height()) {
            true
        } else {
            false
        }
    }

    fun getSectionIndexAt(y: Float): Int {
        // With no sections the result is 0. A y above the top margin clamps to 0, and a y at or
        // below the bottom margin clamps to the last index.
        if (sections == null || sections!!.isEmpty()) return 0

        if (y < indexBarRect!!.top + marginTopPx) return 0
        if (y >= indexBarRect!!.top + indexBarRect!!.height() - marginBottomPx) {
            return sections!!.size - 1
        }

        // The height between the margins is split evenly. For example, top 100, height 600,
        // margins 20 and 20 and 28 sections give 560 / 28 = 20 px each, so y = 250 maps to (250 −
        // 120) / 20 = 6.5, truncated to 6.
        return ((y - indexBarRect!!.top - marginTopPx) /
                ((indexBarRect!!.height() - marginBottomPx - marginTopPx) / sections!!.size)).toInt()
    }

    fun scrollToSection() {
        try {
            val position = sectionIndexer?.getPositionForSection(currentSection)

            when (val layoutManager = recyclerView.layoutManager) {
                is LinearLayoutManager -> {
                    // Offset 0 puts the section's first item at the top of the list, whereas
                    // scrollToPosition only brings it into view.
                    position?.let { layoutManager.scrollToPositionWithOffset(it, 0) }
                }
                
                else -> {
                    position?.let { layoutManager?.scrollToPosition(it) }
                }
            }
        } catch (e: Exception) {
            // 忽略滚动异常
        }
    }

    override fun onChanged() {
        super.onChanged()
        // Sections are reloaded on each adapter change, so hit-testing divides by the current
        // count.
        sections = sectionIndexer?.getSections() as Array<String>
    }
}
