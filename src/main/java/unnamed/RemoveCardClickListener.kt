/*
 * Throttled click that shows a remove_group_card alert and passes a MomentCardLauncher for this
 * fragment and card as its callback.
 */
package unnamed

import android.view.View
import com.tellevia.talky.bean.MomentCard
import com.funnyai.chatplay.R

class RemoveCardClickListener(private val fragment: GroupCardFragment, private val card: MomentCard) : ThrottleClickHelper.ThrottledClickListener() {
    override fun onThrottledClick(it: View) {
        fragment.showAlert(fragment.getString(R.string.remove_group_card
        ), callback = MomentCardLauncher(fragment, card))
    }
}
