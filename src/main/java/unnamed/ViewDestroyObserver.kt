/*
 * When the observed lifecycle is destroyed, passes the host activity's content root view to
 * ContentViewReleaser.
 */
package unnamed

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ViewDestroyObserver(val host: KeyboardInsetsHelper) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        ContentViewReleaser.release(host.activity.findViewById<View>(android.R.id.content))
    }
}
