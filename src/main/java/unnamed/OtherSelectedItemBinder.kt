package unnamed

import androidx.viewbinding.ViewBinding
import com.tellevia.talky.bean.OptionDetail
import com.tellevia.talky.databinding.ItemOtherSelectedBinding

class OtherSelectedItemBinder: BaseItemAdapter<OptionDetail>(null) {

    var clickListener: OtherOptionRemoveHandler? = null

    override fun bindItem(
        binding: ViewBinding,
        item: OptionDetail,
        position: Int
    ) {
        (binding as ItemOtherSelectedBinding).apply {
            content.text = item.nameEn
            // The item and position are captured at bind time for the delete tap.
            delete.setOnClickListener(OptionClickListener(this@OtherSelectedItemBinder, item, position))
        }
    }

}
