/*
 * Throttled click handler that forwards a tap to the fragment's handleButtonClick.
 */
package unnamed

import android.view.View

class MomentDoingClickListener(private val fragment: MomentDoingFragment) : ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        fragment.binding.root
        fragment.viewModel
        fragment.handleButtonClick()
    }
}
