/*
 * Handles a throttled click by launching TalkActivity through the application object, passing the
 * held item's id as the "id" extra.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.bean.Collect
import com.tellevia.talky.ui.activity.TalkActivity

class PurchaseClickHandler(
    val collect: Any
) : WindowInsetsHelper2.ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        val context = v as FrameLayout
        TalkyApplication.instance.apply {
            startActivity(
                Intent(this, TalkActivity::class.java).apply {
                    // collect is typed Any, so this cast throws if it is not a Collect.
                    putExtras(bundleOf("id" to (collect as Collect).id))
                    // Needed because the launch uses the application, not an Activity, as its
                    // context.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            )
        }
    }
}
