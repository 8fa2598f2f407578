/*
 * Text watcher that acts only after an edit: it refreshes the layout's first-message counter and
 * then notifies its content-change listener.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.tellevia.talky.widget.ScenarioItemLayout

class ScenarioTextWatcher(private val layout: ScenarioItemLayout) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        // Called with 500 and 2 before the listener fires, so the counter update always runs ahead
        // of any listener code.
        layout.updateCounter(layout.binding.firstMessage, layout.binding.firstCount, 500, 2)
        layout.onContentChangeListener.invoke()
    }
}
