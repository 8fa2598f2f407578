/*
 * Throttled click that shows a confirm dialog with the remove-group-card text, running
 * RemoveGroupCardAction for this card as its action.
 */
package unnamed

import android.view.View
import com.tellevia.talky.bean.MomentCard
import com.funnyai.chatplay.R

class RemoveGroupCardListener(
    private val activity: AlbumRoleFragment,
    private val card: MomentCard,
) : ThrottledClickListener() {

    override fun onThrottledClick(view: View) {
        activity.showConfirmDialog(activity.getString(R.string.remove_group_card), action = RemoveGroupCardAction(activity, card))
    }

}
