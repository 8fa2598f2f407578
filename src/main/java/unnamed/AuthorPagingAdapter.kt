/*
 * Binds a paged list of one author's roles into home-list rows, showing cover, name, personality,
 * author handle and two counts; a tap opens the role's profile. Diff treats roles with the same id
 * as the same row, so reloads animate only real changes. authorName is mutable and read at bind
 * time, so a new name shows only on rows bound afterward.
 */
package unnamed

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.funnyai.chatplay.R
import com.tellevia.talky.bean.AuthorRole
import com.tellevia.talky.databinding.ItemCenterChildBinding
import com.tellevia.talky.ui.activity.RoleInfoActivity

/** The author's roles, in the home-list style; a tap opens the role's profile. */
class AuthorPagingAdapter(var authorName: String) : PagingDataAdapter<AuthorRole, AuthorPagingAdapter.Holder>(Diff) {
    class Holder(val binding: ItemCenterChildBinding) : RecyclerView.ViewHolder(binding.root)

    object Diff : DiffUtil.ItemCallback<AuthorRole>() {
        override fun areItemsTheSame(oldItem: AuthorRole, newItem: AuthorRole) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: AuthorRole, newItem: AuthorRole) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemCenterChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)!!)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // A not-yet-loaded item is skipped.
        val role = getItem(position) ?: return
        with(holder.binding) {
            cover.load(role.coverImage.url) { placeholder(R.drawable.cover_holder); error(R.drawable.cover_holder); crossfade(300) }
            // The nsfw label and the tags row are hidden for every role in this list.
            nsLabel.isVisible = false
            nickname.text = role.name
            content.text = role.personality
            // The author's name comes from the adapter, not from the role.
            creator.text = "@$authorName"
            // Both counts are shown as plain numbers, unformatted.
            hotCount.text = role.collectNum.toString()
            imgCount.text = role.cardNum.toString()
            tags.isVisible = false
            root.setOnClickListener {
                // RoleInfoActivity by name; it reads the id under KEY_CHARACTER_ROLE_ID = "id".
                it.context.startActivity(Intent(it.context, RoleInfoActivity::class.java).putExtra(RoleInfoActivity.KEY_CHARACTER_ROLE_ID, role.id))
            }
        }
    }
}
