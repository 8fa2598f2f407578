/*
 * Supplies a fragment's ViewModelStore on demand. The lazy fragment is resolved at the first
 * invoke, not at construction.
 */
package unnamed

import androidx.lifecycle.ViewModelStore
import androidx.viewbinding.ViewBinding

class ViewModelStoreProvider(
    val bindingProvider: Lazy<BaseDialogFragment<ViewBinding>>
) : () -> Any {

    override fun invoke(): Any {
        val binding = bindingProvider.value
        val viewModelStore: ViewModelStore = binding.viewModelStore
        return viewModelStore
    }
}
