/*
 * A ShapeTextView that measures itself about 3 dp wider than its text needs, keeping the measured
 * height.
 */
package com.tellevia.talky.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import com.bravonor.shape.widget.ShapeTextView

@SuppressLint("AppCompatCustomView")
class TalkTextView(
    context: Context,
    attrs: AttributeSet?,
) : ShapeTextView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            measuredWidth + (3f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
            measuredHeight
        )
    }
}
