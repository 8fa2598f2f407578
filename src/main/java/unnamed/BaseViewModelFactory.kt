package unnamed

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/** Builds a view model that takes the screen's "id" argument (null when absent), e.g. a class tab's id. */
class BaseViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val args = extras[DEFAULT_ARGS_KEY]
        val id = if (args != null && args.containsKey("id")) args.getInt("id") else null
        return modelClass.getConstructor(Integer::class.java).newInstance(id)
    }
}
