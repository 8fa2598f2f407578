/*
 * Shows paged remote groups as cards. It fills each card with the cover, the counts, a status icon
 * and click listeners for editing and details.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tellevia.talky.bean.group.RemoteGroup
import com.tellevia.talky.databinding.ItemCenterGroupBinding
import com.funnyai.chatplay.R

class GroupListAdapter : PagingDataAdapter<RemoteGroup, GroupListAdapter.GroupViewHolder>(
    object : DiffUtil.ItemCallback<RemoteGroup>() {
        /**
         * Both callbacks return false, so DiffUtil treats every item as changed and rebinds it on
         * each page update.
         */
        override fun areItemsTheSame(oldItem: RemoteGroup, newItem: RemoteGroup): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: RemoteGroup, newItem: RemoteGroup): Boolean {
            return false
        }
    }
) {

    class GroupViewHolder(val binding: ItemCenterGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            ItemCenterGroupBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )!!
        )
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        // Placeholder positions return null from getItem and are left unbound.
        val item = getItem(position) ?: return
        val binding = holder.binding
        // An empty group avatar falls back to the group background image for the cover.
        var avatar = item.groupAvatar
        if (avatar.isEmpty()) {
            avatar = item.background
        }
        binding.coverLayout.bindGroupCover(avatar, item.type == 1, item.rolesDetail)
        // The creator label shows the current app user's name, not a field of the group; with no
        // user it shows only "@".
        binding.creator.text =
            "@" + (AppSettings.appUser?.name ?: "")
        val showBackground = item.showBackground
        binding.content.text = showBackground
        binding.imgCount.text = "${item.cardNum}"
        binding.nickname.text = item.name
        val conservationCount = item.collectNum
        // The count is truncated by integer division: 999 shows "999", 1500 shows "1K" and
        // 2,500,000 shows "2M".
        binding.hotCount.text = if (conservationCount < 1000) {
            "$conservationCount"
        } else if (conservationCount < 1000000) {
            "${conservationCount / 1000}K"
        } else {
            "${conservationCount / 1000000}M"
        }
        binding.tags.visibility = View.GONE
        binding.stateIcon.visibility = View.VISIBLE
        // Status 1 shows the review icon and 2 shows the pass icon; any other value shows the
        // reject icon.
        binding.stateIcon.setImageResource(
            when (item.status) {
                1 -> R.drawable.make_state_review
                2 -> R.drawable.make_state_pass
                else -> R.drawable.make_state_reject
            }
        )
        binding.edit.visibility = View.VISIBLE
        binding.edit.setOnClickListener(GroupEditClickListener(item))
        // Each bind sets new listeners on the row, so a recycled row never keeps the previous
        // item's click targets.
        binding.root.setOnClickListener(GroupInfoClickListener(item))
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): GroupViewHolder {
        return GroupViewHolder(group)
    }
}
