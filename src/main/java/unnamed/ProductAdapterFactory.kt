package unnamed

import com.tellevia.talky.ui.activity.EnergyActivity

/** Hands out the energy screen's product adapter. */
class ProductAdapterFactory(private val activity: EnergyActivity, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> BaseItemAdapter<*, *> {
    override fun invoke() = activity.productAdapter
}
