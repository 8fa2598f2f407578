/*
 * Throttled click that makes the owning dialog call showCirclePicker with true and a
 * CreatePickerCallback bound to that dialog.
 */
package unnamed

import android.view.View

class ImageFilterClickListener(private val owner: CreateRoleDialogFragment): ThrottledClickListener() {

    override fun onThrottledClick(view: View) {
        owner.showCirclePicker(true, CreatePickerCallback(owner))
    }
}
