/*
 * Paged RecyclerView adapter for the conversation list. Each row shows a name, the last reply, a
 * reply time formatted by how recent it is, an unread badge and an avatar loaded with Coil.
 * DiffUtil matches rows by id and then by full equality, so a changed conversation is rebound in
 * place. A tap on a row goes to MessageClickListener and a tap on delete goes to the owner
 * callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.tellevia.talky.bean.Message
import com.tellevia.talky.databinding.ItemMessageBinding
import com.funnyai.chatplay.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MessageListAdapter :
    PagingDataAdapter<Message, MessageListAdapter.MessageViewHolder>(diffCallback = object : DiffUtil.ItemCallback<Message>() {
        override fun areItemsTheSame(
            oldItem: Message,
            newItem: Message
        ): Boolean {
            // The same id means the same conversation, so a row whose fields change is updated,
            // not replaced.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: Message,
            newItem: Message
        ): Boolean {
            // Relies on Message.equals, so any field it compares triggers a rebind when it
            // changes.
            return oldItem == newItem
        }

    }) {
    var clickHandler: ((Message) -> Unit)? = null
    /** Hides a conversation the user removed from the list. */
    var owner: ((Message) -> Unit)? = null

    class MessageViewHolder private constructor(val binding: ItemMessageBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        constructor(parent: ViewGroup) : this(
            ItemMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MessageViewHolder {
        return MessageViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: MessageViewHolder,
        position: Int
    ) {
        // getItem returns null for placeholders that have not loaded, and such rows keep whatever
        // they showed before.
        val item: Message? = getItem(position)
        item?.let {
            val unreadCount = it.unreadNum
            val timeL = item.replyTime
            val binding = holder.binding
            val userAvatar = binding.avatar
            val messageNumText = binding.unreadCount
            val timeText = binding.time
            binding.name.setText(item.name)
            binding.latestMsg.setText(item.lastReply)

            // replyTime is in seconds, hence the * 1000L. lastDate is compared as a string with
            // AppSettings.today, so both must use the yyyy-MM-dd pattern. Example: a reply today
            // shows "14:05", one earlier this year shows "03-07 14:05", and one from an earlier
            // year shows "2019-03-07 14:05".
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val lastDate = simpleDateFormat.format(timeL * 1000L)
            val lastYear =
                SimpleDateFormat("yyyy", Locale.getDefault()).format(timeL * 1000L)
            val today = AppSettings.today
            val format = if (lastDate == today) {
                "HH:mm"
            } else {
                val newYear =
                    SimpleDateFormat("yyyy", Locale.getDefault()).format(Date())
                if (lastYear == newYear) {
                    "MM-dd HH:mm"
                } else {
                    "yyyy-MM-dd HH:mm"
                }
            }
            timeText.setText(
                SimpleDateFormat(format, Locale.getDefault()).format(
                    timeL * 1000L
                )
            )
            // A zero time is still formatted above, giving the epoch date, but it is hidden here.
            timeText.setVisibility(if (timeL > 0) View.VISIBLE else View.GONE)
            messageNumText.setVisibility(if (unreadCount > 0) View.VISIBLE else View.GONE)

            // Load the avatar with the placeholder drawable
            val placeholder = ContextCompat.getDrawable(userAvatar.context, R.drawable.message_avatar_holder)?.mutate()
            // A shimmer shows while the avatar loads, and the mutated placeholder drawable shows
            // only on error. mutate() keeps changes to it from affecting other users of that
            // resource.
            val imageOption = ShimmerDrawable().apply { setShimmer(Shimmer.AlphaHighlightBuilder().build()) }
            val imageLoader = userAvatar.context.imageLoader
            val requestBuilder = ImageRequest.Builder(userAvatar.context)
            requestBuilder.data(item.avatar.url)
            requestBuilder.target(userAvatar)
            requestBuilder.crossfade(300)
            requestBuilder.placeholder(imageOption)
            requestBuilder.error(placeholder)
            imageLoader.enqueue(requestBuilder.build())

            // Example: 150 shows "99+" and 42 shows "42". A count of zero is set as "0" but hidden
            // by the visibility check above.
            if (unreadCount > 99) {
                messageNumText.setText("99+")
            } else {
                messageNumText.setText(unreadCount.toString())
            }
            // Listeners are reset on every bind so that a recycled holder always acts on its
            // current item.
            binding.content.setOnClickListener(MessageClickListener(this, item))
            binding.delete.setOnClickListener { owner?.invoke(item) }
        }
    }
}
