/*
 * Throttled click handler that shows a CardPreviewFragment for one moment card. The card is passed
 * under the data key, using the host fragment's child fragment manager.
 */
package unnamed

import unnamed.ClickUtils.ClickListener as ThrottledClickListener
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.tellevia.talky.bean.MomentCard

class ShowCardClickListener(private val host: MomentCardFragment, private val card: MomentCard) : ThrottledClickListener<ImageView>() {
    override fun onThrottledClick(view: ImageView) {
        CardPreviewFragment().apply {
            arguments = bundleOf("data" to card)
        }.showSafely(host.childFragmentManager)
    }
}
