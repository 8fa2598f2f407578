/*
 * Shows chat export rows in a paged list. Each bind clamps the position, loads the row's avatar
 * with Coil and fills the file name. It then turns the row's status code (-1, 0, 1, 2 or 3) into
 * the enabled state of the download control, which of the text, progress and open views are
 * visible, and a status icon. Taps on the download text go to `itemListener`, and taps on open go
 * to a `FileOpenClickListener` built for that row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.bean.ChatDownLoad
import com.tellevia.talky.databinding.ItemChatDownloadBinding
import com.funnyai.chatplay.R

class ChatDownloadAdapter(val owner: Any? = null) : PagingDataAdapter<ChatDownLoad, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<ChatDownLoad>() {
        /**
         * Rows count as the same item when their ids match; `areContentsTheSame` then uses full
         * equality to decide whether the row is rebound.
         */
        override fun areItemsTheSame(oldItem: ChatDownLoad, newItem: ChatDownLoad): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ChatDownLoad, newItem: ChatDownLoad): Boolean {
            return oldItem == newItem
        }
    }
) {
    // Only the `ViewGroup` constructor is public; it inflates the row without attaching it, since
    // RecyclerView attaches the holder's root itself.
    class ChatDownloadViewHolder private constructor(val binding: ItemChatDownloadBinding) :
        RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            binding = ItemChatDownloadBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /** Told when the user asks to download a finished export. */
    fun interface ItemListener { fun onDownloading(load: ChatDownLoad) }

    // Null until `setOnDownloadClick` runs; while null, taps on the download text do nothing.
    @JvmField
    var itemListener: ItemListener?=null

    fun setOnDownloadClick(listener: ItemListener) { itemListener = listener }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ChatDownloadViewHolder
        // Clamps the position into 0..itemCount-1, so position 5 with 3 items reads item 2. A null
        // item, such as a paging placeholder, returns early and leaves the holder showing whatever
        // it last displayed.
        val index = if (position < 0) 0 else position
        val temp = getItem(if (index > itemCount - 1) itemCount - 1 else index) ?: return
        holder.binding.run {
            // Mutated so that per-view changes to this placeholder are not shared with other users
            // of the same drawable resource.
            val placeholder = ContextCompat.getDrawable(image.context, R.drawable.square_holder)?.mutate()
            val request = ImageRequest.Builder(image.context)
                .data(temp.avatar)
                .target(image)
                .crossfade(300)
                .placeholder(placeholder)
                .build()
            image.context.imageLoader.enqueue(request)
            fileName.text = TalkyApplication.instance.getString(R.string.who_chat_file, temp.roleName)
            // Statuses 0 and -1 disable the download control; 1, 2 and 3 enable it.
            download.isEnabled = temp.resolveStatus() != 0 && temp.resolveStatus()!=-1
            // Exactly one of text, progress and open is visible: progress for status 2, open for
            // status 3, and the download text for every other status.
            downloadText.isVisible = temp.resolveStatus() != 2 && temp.resolveStatus()!=3
            downloading.isVisible = temp.resolveStatus() == 2
            open.isVisible =  temp.resolveStatus() == 3
            // Set again on every bind, so the lambda captures this row's current item rather than
            // one from a recycled binding.
            downloadText.setOnClickListener{
                itemListener?.onDownloading(temp)
            }
            open.setOnClickListener(FileOpenClickListener(temp))
            // A status outside -1..3 sets no icon, so a recycled view keeps its previous image.
            if (temp.resolveStatus() == -1) {
                status.setImageResource(R.drawable.chat_down_fail)
            }else if (temp.resolveStatus() == 0) {
                status.setImageResource(R.drawable.chat_downing)
            } else if (temp.resolveStatus()==1) {
                status.setImageResource(R.drawable.chat_gen_ok)
            }else if (temp.resolveStatus()==2) {
                status.setImageResource(R.drawable.chat_downing)
            }else if (temp.resolveStatus()==3) {
                status.setImageResource(R.drawable.chat_down_ok)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChatDownloadViewHolder(parent)
    }
}
