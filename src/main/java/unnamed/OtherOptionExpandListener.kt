package unnamed

import android.view.View
import com.tellevia.talky.databinding.ItemOtherBinding

/** Shows or hides an option's value grid and turns the arrow. */
class OtherOptionExpandListener(private val binding: ItemOtherBinding) : ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        val show = binding.optionLayout.visibility != View.VISIBLE
        binding.optionLayout.visibility = if (show) View.VISIBLE else View.GONE
        binding.switchExpand.rotation = if (show) 180f else 0f
    }
}
