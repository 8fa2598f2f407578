/*
 * Binds a list of cover images, each loaded asynchronously into its cover view with a shimmer
 * effect while it is pending. The first row gets a different focus icon. Tapping focus moves an
 * item to the front, and tapping remove deletes it and reports it through onItemClick.
 */
package unnamed

import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import com.tellevia.talky.databinding.ItemSixBinding
import com.funnyai.chatplay.R
import com.facebook.shimmer.Shimmer

class CoverImageAdapter : BaseItemAdapter<ImageUri, ItemSixBinding>(null) {
    override fun getItemCount(): Int {
        // Caps the shown rows at 50; items past index 49 stay in the list but are not displayed.
        return items.size.coerceAtMost(50)
    }

    var onItemClick: ((ImageUri) -> Unit)? = null

    override fun bindItem(binding: ItemSixBinding, item: ImageUri, position: Int) {
        val blur = binding.blur
        val foc = binding.focus
        foc.setImageResource(if (position == 0) {
            R.drawable.six_focus
        } else {
            R.drawable.six_focus2
        })
        blur.visibility = if (position == 0) View.GONE else View.VISIBLE

        val view = binding.cover
        val uri = item.uri
        val holder = ContextCompat.getDrawable(view.context, R.drawable.cover_holder)?.mutate()

        val drawable = ImageLoadCallback()
        drawable.setShimmer(Shimmer.AlphaHighlightBuilder().build())
        view.setLayerType(View.LAYER_TYPE_HARDWARE, Paint())
        drawable.setCallback(view)
        val loader = ImageLoaders.get(view.context)
        val request = ImageLoadRequest.Builder(view.context)
        request.data = uri
        request.target(view)
        request.crossfade(300)
        request.callback(drawable)
        request.placeholder(holder)
        request.listener = ImageLoadListener(drawable, drawable, drawable, drawable)
        loader.enqueue(request.build())
        binding.remove.setOnClickListener { view ->
            val pos = items.indexOf(item)
            if (pos < 0) return@setOnClickListener
            val url = item ?: return@setOnClickListener
            items.removeAt(pos)
            onItemClick?.invoke(url)
            notifyItemRemoved(pos)
        }
        foc.setOnClickListener {
            val index = items.indexOf(item)
            if (index < 0) return@setOnClickListener
            // Removing the item and reinserting it at 0 moves it to the front: for example, index
            // 3 goes to 0 and items 0 to 2 shift down by one.
            items.add(0, items.removeAt(index))
            notifyItemMoved(index, 0)
        }
        blur.setBlurEnabled(false)
        blur.visibility = View.GONE
    }
}
