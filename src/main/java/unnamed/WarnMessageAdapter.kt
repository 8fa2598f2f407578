package unnamed

import androidx.viewbinding.ViewBinding
import com.tellevia.talky.databinding.ItemMessageWarnBinding

class WarnMessageAdapter: BaseItemAdapter<String>() {

    init {
        // Starts with one placeholder item so the warning row shows once. The item's text is never
        // bound.
        addItem(this,"")
    }


    override fun bindItem(binding: ViewBinding, item: String, position: Int) {
        binding as ItemMessageWarnBinding
    }
}
