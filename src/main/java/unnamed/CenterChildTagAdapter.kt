/*
 * Shows tag strings, each bound into a tag view with symmetric padding and a click handler
 * carrying that tag's text.
 */
package unnamed

import android.content.res.Resources
import androidx.viewbinding.ViewBinding
import com.tellevia.talky.databinding.ItemCenterChildTagBinding

/**
 * Padding defaults are dp converted to pixels with the system density, rounded by adding 0.5 and
 * truncating; at density 3, 2dp gives 6 px and 0dp gives 0.
 */
class CenterChildTagAdapter(
    val verticalPadding: Int = (0.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
    val horizontalPadding: Int = (2.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
) : BaseItemAdapter<String, ItemCenterChildTagBinding>(null) {

    override fun bindItem(binding: ItemCenterChildTagBinding, item: String, position: Int) {
        (binding as ItemCenterChildTagBinding).apply {
            tag.apply {
                text = item
                root.setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )
                setOnClickListener(HashtagClickListener(item))
            }
        }
    }
}
