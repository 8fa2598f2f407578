package unnamed

import android.content.Context
import android.graphics.Canvas
import androidx.core.graphics.drawable.DrawableCompat
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * The shape of a com.bravonor.shape widget: a rounded rectangle with a solid colour and a stroke,
 * and optional drawables for the normal and the selected state. Until one of these is set the
 * helper shows nothing, so the view keeps its own background. A view group draws the shape under
 * its children (drawBackground); a text view gets it as its background (EditTextShapeHelper).
 */
open class ShapeHelper(context: Context?, open val view: View, attrs: AttributeSet?) {
    var solidColor: Int? = null
    var strokeColor = 0
    var strokeWidth = 0
    var radius = 0f
    var normalDrawable: Drawable? = null
    var selectedDrawable: Drawable? = null
    /** Whether the normal and selected drawables follow the view's selected state. */
    var stateFlag = false
    protected var shape: Drawable? = null

    fun setSolidColor(color: Int) {
        solidColor = color
        refresh()
    }

    /** Short form of [setSolidColor]. */
    fun h(color: Int) = setSolidColor(color)

    /** Rebuilds the shape from the colour, stroke and radius; none set means no shape. */
    fun updateDrawable() {
        val solid = solidColor
        shape = if (solid == null && strokeWidth <= 0) null else GradientDrawable().apply {
            setColor(solid ?: 0)
            if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
            cornerRadius = radius
        }
    }

    /** The state drawable, if any, takes the place of the shape. */
    fun updateStateDrawable() {
        val state = if (stateFlag || selectedDrawable != null) {
            if (view.isSelected || isChecked()) selectedDrawable ?: normalDrawable else normalDrawable
        } else null
        if (state != null) shape = state
    }

    open fun applyToView() = view.invalidate()

    fun refresh() {
        updateDrawable()
        updateStateDrawable()
        applyToView()
    }

    open fun drawBackground(canvas: Canvas) {
        shape?.let {
            it.setBounds(0, 0, view.width, view.height)
            it.draw(canvas)
        }
    }

    /** The specs the view measures with: unchanged, the shape has no size of its own. */
    fun measureSize(widthMeasureSpec: Int, heightMeasureSpec: Int) = intArrayOf(widthMeasureSpec, heightMeasureSpec)

    fun updateLayout() = applyToView()

    fun onSelectedChanged(selected: Boolean) {
        if (selectedDrawable != null || stateFlag) view.post { refresh() }
    }

    /** A checkable view shows its selected drawable while checked. */
    fun onCheckedChanged(checked: Boolean) = onSelectedChanged(checked)

    fun onEnabledChanged(enabled: Boolean) = applyToView()

    open fun isChecked(): Boolean = false

    fun handleTouch(event: MotionEvent) = Unit
}

/** For text views, which draw their background themselves: a set shape becomes that background. */
open class EditTextShapeHelper(context: Context?, override val view: TextView, attrs: AttributeSet?) :
    ShapeHelper(context, view, attrs) {
    override fun applyToView() {
        shape?.let { if (view.background !== it) view.background = it }
        view.invalidate()
    }

    override fun drawBackground(canvas: Canvas) = Unit

    fun drawBorder() = applyToView()

    /** A drawable shown at the end of the text (e.g. a gender sign), tinted with drawableTint when that is not 0. */
    var drawableTint = 0
    var drawable: Drawable? = null
    fun isDrawableEnabled() = true
    fun applyDrawable(d: Drawable?) = view.setCompoundDrawablesRelative(null, null, d, null)
    fun updateDrawables() = view.invalidate()

    companion object {
        fun tintDrawable(d: Drawable, tint: Int): Drawable = DrawableCompat.wrap(d.mutate()).also { DrawableCompat.setTint(it, tint) }
    }
}
