/*
 * Shows the user's server bots page by page, one card each with a cover, name, personality, search
 * tag, card and collect counts, and a status icon. Tapping a card's edit button turns its item
 * into a MakeRobot draft with toRobot, then runs startCloud in the lifecycle scope of the card's
 * view tree. Rows are diffed by whole equality.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.tellevia.talky.bean.MakesItem
import com.tellevia.talky.databinding.ItemCloudMakeBinding
import com.tellevia.talky.db.MakeRobot
import kotlinx.coroutines.launch

/**
 * Another name for the same class, so any change here applies under both names.
 */
typealias NormalRoleAdapter = MakesPagingAdapter

/** My bots from the server (user/my_bot); the edit button takes one into a draft and opens its preview. */
class MakesPagingAdapter(private val kind: Int = 0) : PagingDataAdapter<MakesItem, MakesPagingAdapter.Holder>(SameId()) {
    class Holder(val binding: ItemCloudMakeBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Two items count as the same row only when they are fully equal, so DiffUtil handles any
     * changed field as a removal plus an insertion, not as an in-place rebind.
     */
    class SameId<T : Any> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemCloudMakeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // A null item (a placeholder not loaded yet) leaves the row as it is.
        val item = getItem(position) ?: return
        with(holder.binding) {
            // An empty cover URL falls back to the avatar; for example, url "" loads item.avatar
            // instead.
            cover.load(item.coverImage.url.ifEmpty { item.avatar })
            nickname.text = item.name
            content.text = item.personality
            creator.text = item.searchTag
            imgCount.text = item.cardNum.toString()
            hotCount.text = item.collectNum.toString()
            nsLabel.isVisible = false
            // The icon shows for every status except 1.
            stateIcon.isVisible = item.status != 1
            // The listener is set again on each bind, so it always captures the item now bound to
            // this row.
            edit.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View) {
                    // Without a lifecycle owner on the view tree the tap does nothing.
                    v.findViewTreeLifecycleOwner()?.lifecycleScope?.launch { startCloud(item, item.toRobot()) }
                }
            })
        }
    }
}

/** A server bot as a draft of the wizard: createId/botId point the submit at user/update_bot. */
fun MakesItem.toRobot() = MakeRobot(
    id = id, nickName = name, avatar = avatar, gender = gender, `public` = privacy != 2, category = category,
    introduction = personality, keywords = searchTag.split(",").filter { it.isNotBlank() }, description = description,
    scenario = scenario, firstMessage = firstMessage, chatExample = chatExample, createId = id, botId = botId,
    status = status, statusReply = rejectMsg, scenarioList = scenarioList,
)
