/*
 * On a throttled click of any view it is attached to, dismisses the given RelationDialogFragment.
 */
package unnamed

import android.view.View

class DismissClickListener(val dialog: RelationDialogFragment) : WindowInsetsHelper2.ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        dialog.dismiss()
    }
}
