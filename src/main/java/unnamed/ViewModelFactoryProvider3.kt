/*
 * Supplies a view-model factory on demand. It uses the producer's default factory when the
 * produced object has one, otherwise the fragment's own default factory.
 */
package unnamed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

class ViewModelFactoryProvider3(
    val viewBinding: BaseDialogFragment<ViewBinding>,
    val activityProducer: Lazy<BaseDialogFragment<ViewBinding>>,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        (activityProducer.value as? HasDefaultViewModelProviderFactory)
            ?.let { it.defaultViewModelProviderFactory } ?: viewBinding.defaultViewModelProviderFactory
}
