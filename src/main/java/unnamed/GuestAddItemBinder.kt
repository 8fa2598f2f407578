/*
 * Seeds the adapter with a single empty-string item at construction, and binding doesn't use the
 * item, so the row shows only its layout.
 */
package unnamed

import unnamed.BaseItemAdapter.Companion.addItem
import com.tellevia.talky.databinding.ItemGuestAddBinding

class GuestAddItemBinder : BaseItemAdapter<String, ItemGuestAddBinding>(null) {
    init {
        addItem("")
    }
    override fun bindItem(binding: ItemGuestAddBinding, item: String, position: Int) {
        binding as ItemGuestAddBinding
    }
}
