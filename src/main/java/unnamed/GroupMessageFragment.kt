/*
 * Shows the group chats as a paged list: the view model's groupPager flow feeds
 * GroupHistoryAdapter, with a load-state footer under the rows. Pull-to-refresh runs
 * FragmentAction(this, 1), and the spinner stops whenever the adapter's pages update. A row's
 * delete button starts DeleteGroupChatCoroutine with that chat's id. A tap on its content goes
 * through GroupHistoryClickListener to the adapter's callback, which opens TalkActivity as a group
 * chat.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tellevia.talky.bean.group.GroupHistory
import com.tellevia.talky.databinding.FragmentGroupMessageBinding
import com.tellevia.talky.databinding.ItemGroupMessageBinding
import com.tellevia.talky.ui.activity.TalkActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The Chat tab's group chats (u/role_group/list/get); a tap opens the group chat, delete hides the row. */
class GroupMessageFragment : BaseBindingFragment<FragmentGroupMessageBinding>() {
    private val viewModel: ConversationPagingViewModel by viewModels()
    /**
     * The delete job runs in the fragment's lifecycle scope, so it is cancelled with the fragment;
     * a failure goes to the job's error listeners instead of being thrown.
     */
    val adapter = GroupHistoryAdapter { id -> lifecycleScope.launchSafety { DeleteGroupChatCoroutine(id, viewModel) } }.apply {
        // TalkActivity gets the chat's id plus is_group = true, which marks it as a group chat and
        // not a single role.
        callback = { startActivity(Intent(requireContext(), TalkActivity::class.java).putExtra("id", it.id).putExtra("is_group", true)) }
    }

    override fun init(savedInstanceState: Bundle?) {
        // The list's adapter is the wrapper that withLoadStateFooter returns, so the footer row
        // comes after the paged rows.
        binding.list.adapter = adapter.withLoadStateFooter(MessageLoadStateAdapter(adapter))
        binding.srlRefresh.setOnRefreshListener { FragmentAction(this, 1).invoke() }
        // Every page update clears the spinner, including the one that ends a refresh.
        adapter.addOnPagesUpdatedListener { binding.srlRefresh.isRefreshing = false }
        // collectLatest cancels the previous submitData when a new PagingData arrives; collection
        // stops when the view is destroyed, while the adapter, a fragment field, outlives it.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.groupPager.collectLatest { adapter.submitData(it) } }
    }
}

/** The group chats; a tapped row goes to callback (GroupHistoryClickListener), delete to onDelete. */
class GroupHistoryAdapter(private val onDelete: (Int) -> Unit) : PagingDataAdapter<GroupHistory, GroupHistoryAdapter.Holder>(object : DiffUtil.ItemCallback<GroupHistory>() {
    override fun areItemsTheSame(oldItem: GroupHistory, newItem: GroupHistory) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: GroupHistory, newItem: GroupHistory) = oldItem == newItem
}) {
    var callback: ((GroupHistory) -> Unit)? = null

    class Holder(val binding: ItemGroupMessageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemGroupMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * A null item (a placeholder) binds nothing, so the holder keeps what it last showed.
         */
        val item = getItem(position) ?: return
        with(holder.binding) {
            // Shows the avatars of the chat's roles; only when there are no roles does the group's
            // own avatar URL stand in.
            avatar.setAvatars(item.rolesDetail.map { it.avatar }.ifEmpty { listOf(item.avatar.url) })
            nameText.text = item.groupName
            latestMsgText.text = item.lastReply
            timeText.text = item.updateTime
            // The listeners are set on every bind, so a recycled holder acts on its current item
            // and not on an earlier one.
            contentLayout.setOnClickListener(GroupHistoryClickListener(this@GroupHistoryAdapter, item))
            deleteButton.setOnClickListener { onDelete(item.id) }
        }
    }
}
