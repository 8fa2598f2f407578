/*
 * Supplies the lazily resolved dialog fragment's default creation extras, or CreationExtras.Empty
 * when it has no default factory.
 */
package unnamed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding

class ViewModelExtrasProvider(
    val lazyViewModel: Lazy<BaseDialogFragment<ViewBinding>>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading value triggers the lazy initialization on the first call.
        val viewModel = lazyViewModel.value as? HasDefaultViewModelProviderFactory
        return viewModel?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
