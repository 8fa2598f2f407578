/*
 * Feeds a paged list of HomeCenter items into two row layouts, roles and groups, chosen by rType.
 * getItemViewType decides which holder onCreateViewHolder inflates, and onBindViewHolder checks
 * the holder's class to fill the matching binding. The Diff object lets the paging library match
 * rows across page updates. Each bind also builds a fresh tag list and sets a click that starts
 * the profile screen for that item's id.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.funnyai.chatplay.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.tellevia.talky.bean.HomeCenter
import com.tellevia.talky.databinding.ItemCenterChildBinding
import com.tellevia.talky.databinding.ItemCenterGroupBinding
import com.tellevia.talky.ui.activity.GroupInfoActivity
import com.tellevia.talky.ui.activity.RoleInfoActivity

/** Home and search results: roles (r_type 0) and groups (r_type 1); a tap opens the profile. */
class PagingAdapter(context: Context? = null) : PagingDataAdapter<HomeCenter, RecyclerView.ViewHolder>(Diff) {
    object Diff : DiffUtil.ItemCallback<HomeCenter>() {
        /**
         * The same id can occur as a role and as a group, so a row is matched on id and rType
         * together; only then are the full contents compared.
         */
        override fun areItemsTheSame(oldItem: HomeCenter, newItem: HomeCenter) = oldItem.id == newItem.id && oldItem.rType == newItem.rType
        override fun areContentsTheSame(oldItem: HomeCenter, newItem: HomeCenter) = oldItem == newItem
    }

    class RoleHolder(val binding: ItemCenterChildBinding) : RecyclerView.ViewHolder(binding.root)
    class GroupHolder(val binding: ItemCenterGroupBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * peek reads the item without making the paging library load more. A null placeholder, or any
     * rType other than 1, is treated as a role row.
     */
    override fun getItemViewType(position: Int) = if (peek(position)?.rType == 1) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) GroupHolder(ItemCenterGroupBinding.inflate(inflater, parent, false)!!)
        else RoleHolder(ItemCenterChildBinding.inflate(inflater, parent, false)!!)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A placeholder position gives null, and the row keeps whatever it showed before.
        val item = getItem(position) ?: return
        // The tag adapter is created anew on every bind and holds only the tag names.
        val tagAdapter = CenterChildTagAdapter().apply { setItems(item.roleTag.map { it.tagName }) }
        if (holder is GroupHolder) with(holder.binding) {
            coverLayout.bindGroupCover(item.coverImage.url, false, item.rolesDetail)
            nickname.text = item.name
            content.text = item.description
            creator.text = "@" + item.userInfo.name
            hotCount.text = item.collectNum.toString()
            imgCount.text = item.cardNum.toString()
            tags.layoutManager = FlexboxLayoutManager(root.context)
            tags.adapter = tagAdapter
            root.setOnClickListener { it.context.startActivity(Intent(it.context, GroupInfoActivity::class.java).putExtra("id", item.id)) }
        } else with((holder as RoleHolder).binding) {
            // If the item has no cover URL, the avatar is shown instead. For example, a
            // coverImage.url of "" loads avatar.url.
            cover.load(item.coverImage.url.ifEmpty { item.avatar.url }) {
                placeholder(R.drawable.cover_holder); error(R.drawable.cover_holder); crossfade(300)
            }
            // A recycled role row may still show the label from earlier, so it is hidden on every
            // bind.
            nsLabel.isVisible = false
            nickname.text = item.name
            content.text = item.personality
            creator.text = "@" + item.userInfo.name
            hotCount.text = item.collectNum.toString()
            imgCount.text = item.cardNum.toString()
            // A new FlexboxLayoutManager is attached on each bind, so the tags wrap onto further
            // lines within the row.
            tags.layoutManager = FlexboxLayoutManager(root.context)
            tags.adapter = tagAdapter
            // Role profiles take the id under RoleInfoActivity's own key, while groups use the
            // plain "id" extra.
            root.setOnClickListener { it.context.startActivity(Intent(it.context, RoleInfoActivity::class.java).putExtra(RoleInfoActivity.KEY_CHARACTER_ROLE_ID, item.id)) }
        }
    }
}
