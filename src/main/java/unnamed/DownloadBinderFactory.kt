package unnamed

import android.annotation.SuppressLint
import android.view.View
import coil.load
import com.tellevia.talky.databinding.ItemAiDownloadBinding

/** Makes DownloadAiActivity's list of result images (item_ai_download); a tap on an image selects it for download. */
class DownloadBinderFactory : () -> DownloadBinderFactory.Adapter {
    override fun invoke() = Adapter()

    class Adapter : BaseItemAdapter<String, ItemAiDownloadBinding>(null) {
        val selectedUrls = ArrayList<String>()
        /** A tap on the image at a position. */
        var selectionListener: ((Int) -> Unit)? = null
        /** The selected urls, after each change. */
        var downloadListener: ((List<String>) -> Any?)? = null

        @SuppressLint("NotifyDataSetChanged")
        fun toggle(position: Int) {
            val url = items[position]
            if (!selectedUrls.remove(url)) selectedUrls.add(url)
            notifyItemChanged(position)
            downloadListener?.invoke(ArrayList(selectedUrls))
        }

        override fun bindItem(binding: ItemAiDownloadBinding, item: String, position: Int) {
            binding.image.load(item)
            binding.selector.isSelected = item in selectedUrls
            binding.image.setOnClickListener(ThrottledClickListener { selectionListener?.invoke(position) })
        }
    }
}
