/*
 * Opens the large-photo viewer from an album card. It passes every loaded card in the adapter's
 * snapshot and the tapped card's position among them.
 */
package unnamed

import android.view.View

import com.tellevia.talky.bean.MomentCard
import com.tellevia.talky.ui.activity.LargePhotoActivity

class PhotoClickListener(
    private val adapter: AlbumRoleFragment.CardAdapter,
    private val fragment: AlbumRoleFragment,
    private val card: MomentCard,
) : ClickUtils.ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        // Null placeholders are dropped, and if the tapped card isn't in the list, indexOf gives
        // -1.
        val images = adapter.snapshot().filterNotNull()
        val imageBeans: List<LargeCard> = images.map {
            LargeCard(it.imgUrl, it.cardId, it.roleId, it.name)
        }
        LargePhotoActivity.Navigator.start(fragment.requireActivity(), images.indexOf(card), imageBeans, false, false)
    }
}
