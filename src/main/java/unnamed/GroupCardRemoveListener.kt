/*
 * Throttled click handler for a group card. It asks the fragment to show a confirm dialog, titled
 * with the remove_group_card string, and passes a ScopedCardLauncher for the card as the last
 * argument.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.tellevia.talky.bean.group.GroupCard
import com.funnyai.chatplay.R

class GroupCardRemoveListener(
    val fragment: GroupCardsFragment,
    val card: GroupCard
) : ThrottledClickListener() {

    override fun onThrottledClick(view: View) {
        val imageView = view as ImageView
        val title = fragment.getString(R.string.remove_group_card)
        fragment.showConfirmDialog(
            title,
            null,
            null,
            ScopedCardLauncher(fragment, card)
        )
    }
}
