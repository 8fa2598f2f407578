/*
 * Listeners and a factory that CreateRoleDialogFragment attaches to its views. Each holds the
 * dialog and works on its binding and fields, so it expects the dialog's view to exist when it
 * runs; the ones that change input end with updateSubmitState, so the submit button follows every
 * edit.
 */
package unnamed

import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RadioGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import coil.load
import com.funnyai.chatplay.R

/** CreateRoleDialogFragment shares the screen's GroupCreateViewModel; without one, a view model of its "group_id". */
class CreateRoleViewModelFactoryProducer(private val dialog: CreateRoleDialogFragment) : () -> ViewModelProvider.Factory {
    /**
     * create ignores modelClass and returns whatever GroupIdFactory builds, cast unchecked, so
     * callers must ask for that view model's class.
     */
    override fun invoke() = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            GroupIdFactory(dialog).invoke(null) as T
    }
}

/** The sheet's content moves above the keyboard. */
class CreateRoleInsetsListener(private val dialog: CreateRoleDialogFragment) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The bottom padding equals the keyboard's height, 0 while it is hidden; the insets are
        // returned unconsumed so child views still receive them.
        dialog.binding.root.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
        return insets
    }
}


/** The description counter: at least 100 of 5000 characters. */
class DescriptionCounterWatcher(private val dialog: CreateRoleDialogFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // The length, the 5000 maximum and the 100 minimum fill the counter string, e.g. 42 typed
        // characters give 42, 5000, 100; a null Editable counts as 0.
        dialog.binding.descCount.text = dialog.getString(R.string.group_input_min, s?.length ?: 0, 5000, 100)
        dialog.updateSubmitState()
    }
}

class DismissDialogClickListener(private val dialog: CreateRoleDialogFragment) : ThrottledClickListener() {
    /**
     * Throttled, so a quick double tap dismisses only once.
     */
    override fun onThrottledClick(v: View) = dialog.dismiss()
}

typealias ShadowClickListener = DismissDialogClickListener


/** The picked, round-cropped picture becomes the role's avatar. */
class CreatePickerCallback(private val dialog: CreateRoleDialogFragment) : (PickedImage) -> Unit {
    override fun invoke(picked: PickedImage) {
        // The path is parsed into the URI the dialog keeps for the new role, while the image view
        // loads the same path directly.
        dialog.avatarUri = Uri.parse(picked.path)
        dialog.binding.avatar.load(picked.path)
        dialog.updateSubmitState()
    }
}
