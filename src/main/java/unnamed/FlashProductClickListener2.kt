package unnamed

import com.tellevia.talky.bean.FlashProduct
import com.tellevia.talky.ui.activity.EnergyActivity.FlashProductAdapter
import com.bravonor.shape.widget.ShapeLinearLayout

class FlashProductClickListener2(
    val owner: FlashProductAdapter,
    val product: FlashProduct,
    val index: Int,
) : ClickListener<ShapeLinearLayout>() {
    override fun onThrottledClick(view: ShapeLinearLayout) {
        // Does nothing when the adapter has no callback; passes the product with its position.
        owner.onItemClick?.invoke(product, index)
    }
}
