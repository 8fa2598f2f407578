package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tellevia.talky.bean.MomentCard
import com.tellevia.talky.ui.activity.LargePhotoActivity

/**
 * The rows AlbumRoleFragment adds after my photos of a role (none), and its photo action: open them
 * large (RemoveGroupCardListener deletes one).
 */
class UserAlbumRoleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

    companion object {
        fun showRoleAlbum(adapter: PagingDataAdapter<MomentCard, *>, fragment: AlbumRoleFragment, card: MomentCard) {
            val cards = adapter.snapshot().items
            LargePhotoActivity.Navigator.start(fragment.requireActivity(), cards.indexOf(card),
                cards.map { LargeCard(it.imgUrl, it.cardId, it.roleId, it.name) }, false, false)
        }
    }
}
