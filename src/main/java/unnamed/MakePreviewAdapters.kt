/*
 * Two RecyclerView adapters render a bot draft on the preview screen: keywords as wrapping tags
 * and photo cards as images. Both share a base that keeps rows in one list, replaced wholesale by
 * setItems. Neither holder stores its binding; each bind re-binds the generated view binding to
 * the holder's itemView.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.flexbox.FlexboxLayoutManager
import com.funnyai.chatplay.R
import com.tellevia.talky.bean.MakeCard
import com.tellevia.talky.databinding.ItemMakePreviewCardBinding
import com.tellevia.talky.databinding.ItemMakePreviewKeywordBinding
import com.tellevia.talky.ui.activity.MakePreviewActivity

/** A plain list adapter for the preview's rows: items set at once, one view binding per row. */
abstract class PreviewListAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<T>()

    fun setItems(list: List<T>) {
        items.clear()
        items.addAll(list)
        // Redraws every row on each call, since no per-item difference is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size
}

/** The draft's keywords as wrapping tags. */
class MakePreviewStepListAdapter(private val activity: MakePreviewActivity) : PreviewListAdapter<String>() {
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // A layout manager the screen already set is kept; otherwise a flex layout lets tags wrap
        // onto new lines.
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = FlexboxLayoutManager(activity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        ItemMakePreviewKeywordBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        ItemMakePreviewKeywordBinding.bind(holder.itemView).item.text = items[position]
    }
}

/** The draft's photo cards: uploaded ones by url, new ones from their local file. */
class MakePreviewCardAdapter(private val activity: MakePreviewActivity) : PreviewListAdapter<MakeCard>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        ItemMakePreviewCardBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = items[position]
        // An empty url means the card is not uploaded yet, so its local path is loaded; "" falls
        // back to localePath, a set url wins. Loading and failure both show collect_avatar_holder.
        ItemMakePreviewCardBinding.bind(holder.itemView).image.load(card.url.ifEmpty { card.localePath }) {
            placeholder(R.drawable.collect_avatar_holder)
            error(R.drawable.collect_avatar_holder)
        }
    }
}
