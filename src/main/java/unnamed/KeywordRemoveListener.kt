package unnamed

import android.view.View

/** Removes its keyword from the list. */
class KeywordRemoveListener(private val adapter: KeywordBinder, private val item: String) : ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        adapter.remove(item)
        adapter.itemCallback?.invoke()
    }
}
