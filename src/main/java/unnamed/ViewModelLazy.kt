/*
 * Resolves a ViewModel on the first access to value and caches it; the store, factory and extras
 * producers run only then.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelLazy<VM : ViewModel>(
    private val key: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory,
    private val extrasProducer: () -> CreationExtras,
    private val onViewModelCreated: BaseViewModel.() -> Unit,
) : Lazy<VM> {
    private var cached: VM? = null

    override val value: VM
        get() {
            val viewModel = cached
            if (viewModel == null) {
                // 初始化 ViewModel
                val store = storeProducer()
                val factory = factoryProducer()
                val extras = extrasProducer()

                // ViewModelProvider returns the instance already held in the store for this class,
                // so onViewModelCreated runs once per ViewModelLazy, and a second lazy over the
                // same store runs it again on that same object.
                val newViewModel =
                    ViewModelProvider.create(store, factory, extras).get(key)
                cached = newViewModel

                // 如果是 BaseViewModel，执行初始化回调
                if (newViewModel is BaseViewModel) {
                    onViewModelCreated(newViewModel)
                }

                return newViewModel
            }
            return viewModel
        }

    override fun isInitialized(): Boolean = cached != null
}
