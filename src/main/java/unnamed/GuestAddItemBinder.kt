package unnamed

import androidx.viewbinding.ViewBinding
import com.tellevia.talky.databinding.ItemGuestAddBinding

class GuestAddItemBinder : ItemAdapter<String>(null) {
    init {
        addItem("")
    }
    override fun bindItem(binding: ViewBinding, item: String, position: Int) {
        binding as ItemGuestAddBinding
    }
}
