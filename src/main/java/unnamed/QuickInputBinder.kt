package unnamed

import androidx.viewbinding.ViewBinding
import com.tellevia.talky.databinding.ItemQuickInputBinding

class QuickInputBinder : BaseItemAdapter<String>(null) {
    override fun bindItem(
        viewBinding: ViewBinding,
        item: String,
        position: Int
    ) {
        // Throws ClassCastException for any other binding type; after this line the binding is
        // smart-cast.
        viewBinding as ItemQuickInputBinding
        viewBinding.item.text = item
    }
}
