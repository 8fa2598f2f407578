/*
 * Turns the ShapeTextView into a button: sets the helper's stateFlag, calls refresh() after it,
 * centers the text and makes the view clickable.
 */
package com.bravonor.shape.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

open class ShapeButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.textViewStyle
) : ShapeTextView(context, attrs, defStyle) {

    init {
        val helper = getHelper()
        helper.stateFlag = true
        helper.refresh()
        gravity = Gravity.CENTER
        isClickable = true
    }

}
