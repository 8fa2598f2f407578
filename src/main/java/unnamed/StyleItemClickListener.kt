package unnamed

import com.tellevia.talky.bean.CreateModelStyle
import com.tellevia.talky.ui.activity.AiImageActivity
import kotlin.Pair as Pair2

/** A model tap: it becomes the model, and its styles are offered with the first one chosen. */
class StyleItemClickListener(private val activity: AiImageActivity) : TextOptionAdapter.OnItemClickListener {
    override fun onItemClick(position: Int, item: CreateModelStyle) {
        activity.selectedStyleName = item.value
        activity.subStyleAdapter.selectedPosition = 0
        activity.subStyleAdapter.setItems(item.styleList)
        item.styleList.firstOrNull()?.let { activity.selectedStyle = Pair2(it.value, it.weight) }
    }
}
