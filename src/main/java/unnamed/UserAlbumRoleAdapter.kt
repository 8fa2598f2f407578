package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.funnyai.chatplay.R
import com.tellevia.talky.bean.MomentCard
import com.tellevia.talky.ui.activity.LargePhotoActivity

/**
 * The rows AlbumRoleFragment adds after my photos of a role (none), and its photo actions: delete one
 * from my album after a confirmation, or open them large.
 */
class UserAlbumRoleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

    companion object {
        fun showDeleteAlbum(fragment: AlbumRoleFragment, card: MomentCard) {
            (fragment.requireActivity() as BaseActivity<*>).showAlert(fragment.getString(R.string.remove_group_card), singleButton = false,
                rightCallback = { fragment.lifecycleScope.launchSafety { removeCard(card.cardId, fragment.bindingRoot) } })
        }

        fun showRoleAlbum(adapter: PagingDataAdapter<MomentCard, *>, fragment: AlbumRoleFragment, card: MomentCard) {
            val cards = adapter.snapshot().items
            LargePhotoActivity.Navigator.start(fragment.requireActivity(), cards.indexOf(card),
                cards.map { LargeCard(it.imgUrl, it.cardId, it.roleId, it.name) }, false, false)
        }
    }
}
