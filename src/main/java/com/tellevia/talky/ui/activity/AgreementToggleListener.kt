/*
 * Flips the view's selected state each time onThrottledClick runs, so the view acts as an on/off
 * checkbox.
 */
package com.tellevia.talky.ui.activity

import com.bravonor.shape.widget.ShapeTextView
import unnamed.ClickUtils.ClickListener as ThrottledClickListener

class AgreementToggleListener : ThrottledClickListener<ShapeTextView>() {
    override fun onThrottledClick(view: ShapeTextView) {
        view.isSelected = !view.isSelected
    }
}
