package unnamed

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.tellevia.talky.ui.activity.MakePreviewActivity
import android.os.Bundle
import android.view.View

/** Once the bot is submitted, the preview closes and tells the wizard to finish too. */
suspend fun initPageConfig(activity: MakePreviewActivity) = activity.viewModel.submitState.collectFlow {
    if (it) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("finish", true))
        activity.finish()
    }
}

/** Shows the stored draft as it changes. */
suspend fun makePreviewInitPageConfig(activity: MakePreviewActivity) = MakePreviewInitPageConfigCoroutine(activity)(null)

/** An edit step opened over the preview starts from the draft the preview shows. */
class PreviewFragmentLifecycleCallbacks(private val activity: MakePreviewActivity) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        if (f is BaseCreateFragment<*>) f.onRobotLoaded(activity.viewModel.robot)
    }
}
