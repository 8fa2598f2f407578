/*
 * On each click, requests the notification permission through the fragment's host activity and its
 * permission launcher, without throttling.
 */
package unnamed

import android.view.View

class PickImageClickListener(
    private val fragment: MomentDoingFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        return NotificationPermissionHelper.requestNotificationPermission(
            fragment.requireActivity(),
            fragment.permissionLauncher
        )
    }
}
