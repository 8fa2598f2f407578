package unnamed

import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.bean.MomentCard

/**
 * The confirmed removal of one of my photos of a role, in the fragment's scope: deleted on the
 * server, then hidden in AlbumRoleFragment's list.
 */
class RemoveGroupCardAction(private val fragment: AlbumRoleFragment, private val card: MomentCard) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launchSafety { removeCard(card.cardId, fragment.bindingRoot) }
    }
}
