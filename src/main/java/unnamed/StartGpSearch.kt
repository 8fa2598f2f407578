package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tellevia.talky.ui.activity.StartGPActivity
import com.funnyai.chatplay.R

/** StartGPActivity's tab titles: the example roles, then the user's own. */
class TabTitleConfigurator(private val activity: StartGPActivity) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = activity.getString(if (position == 0) R.string.gp_example_roles else R.string.gp_my_roles)
    }
}

/** The search button: filters both role tabs by the typed text. */
class GroupPlayClickListener(private val activity: StartGPActivity) : ThrottledClickListener() {
    override fun onThrottledClick(v: View) = activity.viewModel.search(activity.binding.searchView.text.toString())
}

/** Shows the clear button while there is text; an emptied field shows the whole lists again. */
class SearchTextWatcher(private val activity: StartGPActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        activity.binding.clear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (s.isNullOrBlank()) activity.viewModel.search("")
    }
}

/** The keyboard's enter key searches as the search button does. */
class SearchKeyListener(private val activity: StartGPActivity) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_ENTER) return false
        if (event.action == KeyEvent.ACTION_UP) activity.viewModel.search(activity.binding.searchView.text.toString())
        return true
    }
}
