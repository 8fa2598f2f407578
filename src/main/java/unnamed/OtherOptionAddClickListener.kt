/*
 * Handles the add button for a typed value. It builds an OptionDetail with id -1 and the text as
 * both names, then passes it to OtherOptionAdapter.addSelection with the chosen set, the limit and
 * the adapters.
 */
package unnamed

import android.view.View
import com.tellevia.talky.bean.OptionDetail
import com.tellevia.talky.bean.OtherOption
import com.tellevia.talky.databinding.ItemOtherBinding

/** The add button: the typed text becomes a chosen value of the option (within its limit). */
class OtherOptionAddClickListener(
    private val maxCount: Int, private val adapter: OtherOptionAdapter,
    private val selectedAdapter: Lazy<OtherSelectedItemBinder>, private val optionAdapter: Lazy<OptionDetailAdapter>,
    private val option: OtherOption, private val binding: ItemOtherBinding, private val selected: LinkedHashSet<OptionDetail>
) : ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        val text = binding.input.text.toString()
        // Only empty input is ignored; text made only of spaces is still added, since it is not
        // trimmed.
        if (text.isEmpty()) return
        // The lazy adapters are passed on as they are, without being forced here.
        OtherOptionAdapter.addSelection(selected, maxCount, binding, adapter, option, selectedAdapter, optionAdapter,
            OptionDetail(-1, 0, "", text, text, 0, 0))
    }
}
