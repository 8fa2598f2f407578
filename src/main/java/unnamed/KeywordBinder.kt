/*
 * Adapter that binds keyword strings to item rows. Each row shows its keyword text, and its remove
 * button gets a listener built from this adapter and that keyword.
 */
package unnamed

import androidx.viewbinding.ViewBinding

import com.tellevia.talky.databinding.ItemKeywordBinding

class KeywordBinder : BaseItemAdapter<String, ItemKeywordBinding>(null) {
    var itemCallback: KeywordCallback? = null

    override fun bindItem(binding: ItemKeywordBinding, item: String, position: Int) {
        val itemBinding = binding as ItemKeywordBinding
        itemBinding.text.setText(item)
        itemBinding.remove.setOnClickListener(KeywordRemoveListener(this, item))
    }
}
