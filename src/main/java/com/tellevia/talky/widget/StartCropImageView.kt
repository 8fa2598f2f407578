/*
 * An image view that scales its drawable to the view's width, keeping the aspect ratio and
 * anchoring it to the top-left, so any extra height is cut off at the bottom. The matrix is
 * rebuilt whenever the size or the drawable changes.
 */
package com.tellevia.talky.widget

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView

class StartCropImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ImageFilterView(context, attrs, defStyleAttr) {
    fun scaleToWidth() {
        drawable?.let {
            val drawableWidth = it.intrinsicWidth
            val drawableHeight = it.intrinsicHeight

            // Drawables with no intrinsic size report non-positive values and are skipped, leaving
            // the scale type unchanged.
            if (drawableWidth > 0 && drawableHeight > 0) {
                // Example: a 1080 px wide view and a 540×960 drawable give a scale of 2, so the
                // image is drawn at 1080×1920 and shows from its top.
                val scale = width.toFloat() / drawableWidth

                val matrix = Matrix()
                matrix.setScale(scale, scale)

                // 顶部对齐
                matrix.postTranslate(0f, 0f)

                imageMatrix = matrix
                scaleType = ImageView.ScaleType.MATRIX
            }
        }
    }

    /**
     * Before layout the width is 0, which would give a scale of 0; recomputing here corrects it
     * once the real size is known.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scaleToWidth()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        scaleToWidth()
    }
}
