package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.ui.activity.TaskActivity

/** The rating dialog's "rate" result: the evaluation task's points are claimed with the stars given. */
class RateResultHandler(private val activity: TaskActivity, @Suppress("UNUSED_PARAMETER") kind: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        activity.launchSafety(activity.lifecycleScope) { RatePointCoroutine(result.getInt("rate"), activity).run() }
    }
}
