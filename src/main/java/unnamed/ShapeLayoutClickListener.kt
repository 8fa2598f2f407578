/*
 * On a throttled click, casts the view to ShapeLinearLayout, which throws for any other type, then
 * opens the target's relation dialog.
 */
package unnamed

import android.view.View
import com.bravonor.shape.widget.ShapeLinearLayout

class ShapeLayoutClickListener(private val target: FreshGroupFragment) :
    ThrottledClickListener() {
    override fun onThrottledClick(view: View) {
        view as ShapeLinearLayout
        target.showRelationDialog(-1, null)
    }
}
