/*
 * A radio button that hands its attributes to a CheckableTextView helper. It refreshes that helper
 * after every layout pass and tells it of each checked change once the button itself has applied
 * that change.
 */
package com.bravonor.shape.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatRadioButton
import unnamed.CheckableTextView

open class ShapeRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyle) {

    /** Null while the superclass constructor runs, hence the ?. in the overrides. */
    private val helper = CheckableTextView(context, this, attrs)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after super.onLayout, so the helper works on this pass's bounds.
        helper.updateLayout()
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        helper?.onCheckedChanged(checked)
    }

    fun getHelper() = helper
}
