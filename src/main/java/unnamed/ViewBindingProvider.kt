/*
 * Function object that returns the dialog fragment it was built with, on every call.
 */
package unnamed

import androidx.viewbinding.ViewBinding

class ViewBindingProvider(
    private val bindingFactory: BaseDialogFragment<ViewBinding>
) : () -> BaseDialogFragment<ViewBinding> {
    override fun invoke(): BaseDialogFragment<ViewBinding> {
        return bindingFactory
    }
}
