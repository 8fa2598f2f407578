package unnamed

import android.widget.EditText
import androidx.fragment.app.Fragment

/** Inserts a quick-input tag at the cursor of the field focused in the owner's view. */
class QuickInputListener(private val owner: Fragment, private val kind: Int) : (String) -> Unit {
    override fun invoke(tag: String) {
        val edit = owner.view?.findFocus() as? EditText ?: return
        val text = edit.text ?: return
        text.replace(maxOf(edit.selectionStart, 0), maxOf(edit.selectionEnd, 0), tag)
    }
}
