/*
 * Adapter for selected options: each row shows the option's English name, and its delete button
 * gets an OptionClickListener holding this adapter, the item and the row position.
 */
package unnamed

import androidx.viewbinding.ViewBinding
import com.tellevia.talky.bean.OptionDetail
import com.tellevia.talky.databinding.ItemOtherSelectedBinding

class OtherSelectedItemBinder: BaseItemAdapter<OptionDetail, ItemOtherSelectedBinding>(null) {

    var clickListener: OtherOptionRemoveHandler? = null

    override fun bindItem(
        binding: ItemOtherSelectedBinding,
        item: OptionDetail,
        position: Int
    ) {
        binding.apply {
            content.text = item.nameEn
            // The position is captured when the row is bound.
            delete.setOnClickListener(OptionClickListener(this@OtherSelectedItemBinder, item, position))
        }
    }

}
