/*
 * Throttled click handler that makes its order type the dialog's selection and redraws every row.
 */
package unnamed

import android.view.View

class OrderTypeClickListener(
    private val binder: OrderTypeDialog,
    private val orderType: OrderType,
    private val adapter: OrderTypeDialog.Adapter,
) : WindowInsetsHelper2.ThrottledClickListener() {

    override fun onThrottledClick(view: View) {
        binder.selectedOrderType = orderType
        adapter.notifyDataSetChanged()
    }
}
