/*
 * Forwards a throttled row click to the adapter's item listener with the product and its index,
 * doing nothing when none is set.
 */
package unnamed

import com.tellevia.talky.bean.FlashProduct
import com.bravonor.shape.widget.ShapeLinearLayout

class FlashProductClickListener2(
    val owner: BaseItemAdapter<FlashProduct, *>,
    val product: FlashProduct,
    val index: Int,
) : ClickUtils.ClickListener<ShapeLinearLayout>() {
    override fun onThrottledClick(view: ShapeLinearLayout) {
        owner.itemClickListener?.invoke(product, index)
    }
}
