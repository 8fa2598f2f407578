/*
 * Holds a single empty-string item and binds nothing, so the list shows one row exactly as its
 * layout is inflated.
 */
package unnamed

import androidx.viewbinding.ViewBinding
import com.tellevia.talky.databinding.ItemMessageWarnBinding

class WarnMessageAdapter: BaseItemAdapter<String, ItemMessageWarnBinding>(null) {

    init {
        addItem("")
    }


    override fun bindItem(binding: ItemMessageWarnBinding, item: String, position: Int) {
    }
}
