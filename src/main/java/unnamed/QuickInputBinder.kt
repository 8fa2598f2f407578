/*
 * Shows each String item as the text of the row binding's item view, whatever its position.
 */
package unnamed

import com.tellevia.talky.databinding.ItemQuickInputBinding

class QuickInputBinder : BaseItemAdapter<String, ItemQuickInputBinding>(null) {
    override fun bindItem(
        viewBinding: ItemQuickInputBinding,
        item: String,
        position: Int
    ) {
        viewBinding as ItemQuickInputBinding
        viewBinding.item.text = item
    }
}
