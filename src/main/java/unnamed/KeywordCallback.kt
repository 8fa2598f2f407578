package unnamed

import android.view.View
import com.funnyai.chatplay.R

/** After a keyword is removed, the settings step shows the new count and allows adding again. */
class KeywordCallback(private val fragment: RobotSettingsFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val size = fragment.keywordAdapter.items.size
        fragment.binding.keyTitle.text = fragment.getString(R.string.keywords).plus("($size/5)")
        fragment.binding.addKeyword.visibility = if (size < 5) View.VISIBLE else View.GONE
        fragment.binding.keyword.isEnabled = size < 5
    }
}
