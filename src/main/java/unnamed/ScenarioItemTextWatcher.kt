/*
 * Reacts only after each edit. afterTextChanged refreshes the scenario field's counter with the
 * fixed values 1000 and 50, then fires the layout's content-change listener. The other two
 * callbacks do nothing.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.tellevia.talky.widget.ScenarioItemLayout

class ScenarioItemTextWatcher(
    private val layout: ScenarioItemLayout
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val b = layout.binding
        layout.updateCounter(b.scenario, b.scenarioCount, 1000, 50)
        layout.onContentChangeListener.invoke()
    }
}
