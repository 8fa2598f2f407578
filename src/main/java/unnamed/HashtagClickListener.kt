/*
 * A throttled click opens SearchActivity with the keyword, prefixed by "#", as the "search_key"
 * extra.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.ui.activity.SearchActivity

class HashtagClickListener(val keyword: String) : ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        val searchIntent = Intent(TalkyApplication.instance, SearchActivity::class.java).apply {
            // Needed because the activity is started from the application context, not an
            // Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra("search_key", "#$keyword")
        }
        TalkyApplication.instance.startActivity(searchIntent)
    }
}
