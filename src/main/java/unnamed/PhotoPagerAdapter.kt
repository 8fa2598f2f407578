/*
 * Holds the LargeCard list that submit replaces all at once. Each page loads its card's photo and
 * shows the lock cover, blur and point price while the card is locked. A tap on the photo calls
 * the shared onItemClick callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.funnyai.chatplay.R
import com.tellevia.talky.databinding.ItemLargePhotoBinding

/** LargePhotoActivity's pages: one zoomable photo each; a locked one is covered until unlocked. */
class PhotoPagerAdapter : RecyclerView.Adapter<PhotoPagerAdapter.Holder>() {
    private var items: List<LargeCard> = emptyList()
    var onItemClick: (() -> Unit)? = null

    /**
     * The whole list is replaced, so every page is redrawn. A single changed card can be refreshed
     * with notifyItemChanged instead.
     */
    fun submit(list: List<LargeCard>) {
        items = list
        notifyDataSetChanged()
    }

    class Holder(val binding: ItemLargePhotoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemLargePhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val card = items[position]
        with(holder.binding) {
            image.load(card.cardUrl) { placeholder(R.drawable.cover_holder); error(R.drawable.cover_holder) }
            // Both views follow locked on every bind, so a recycled page never keeps an old lock
            // state.
            unlockLayout.isVisible = card.locked
            blur.isVisible = card.locked
            unlockBtn.text = card.point.toString()
            image.setOnClickListener { onItemClick?.invoke() }
        }
    }
}
