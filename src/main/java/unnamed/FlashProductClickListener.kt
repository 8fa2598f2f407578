/*
 * When onThrottledClick is called, it passes this row's product and its bind-time position to the
 * adapter's itemClickListener, if one is set.
 */
package unnamed

import android.view.View
import com.tellevia.talky.bean.FlashProduct
import com.bravonor.shape.widget.ShapeLinearLayout

internal class FlashProductClickListener(
        private val adapter: EnergyRechargeDialog.EnergyProductAdapter,
        private val product: FlashProduct,
        private val position: Int
) : ThrottledClickListener() {

    override fun onThrottledClick(v: View) {
        val layout = v as ShapeLinearLayout

        // 通知外部
        adapter.itemClickListener?.invoke(product, position)
    }
}
