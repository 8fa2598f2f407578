package unnamed

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.funnyai.chatplay.R
import com.tellevia.talky.db.MakeRobot
import kotlinx.coroutines.launch

/**
 * One step of the bot wizard. It shares the activity's MakeViewModel, gets the loaded robot and the
 * keyboard height (posted on the view model's errors flow) from it, and in edit mode ("edit"
 * argument, opened over MakePreviewActivity) leaves by hiding itself.
 */
abstract class BaseCreateFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {
    val makeViewModel: MakeViewModel by activityViewModels()

    abstract fun setupViews(savedInstanceState: Bundle?)
    open fun onEnabled() {}
    open fun hasChanges(): Boolean = false
    open fun onIndexChanged(index: Int) {}
    open fun onRobotLoaded(robot: MakeRobot) {}

    fun isReady(): Boolean = ArgumentLambda(this, 0).invoke() as Boolean

    final override fun init(savedInstanceState: Bundle?) {
        setupViews(savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { makeViewModel.loaded.collectFlow { onRobotLoaded(it) } }
        viewLifecycleOwner.lifecycleScope.launch { makeViewModel.errors.collectFlow { if (it is Int) onIndexChanged(it) } }
    }

    fun registerBackCallback() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (!isHidden) popWithAnimation() else { isEnabled = false; requireActivity().onBackPressedDispatcher.onBackPressed(); isEnabled = true }
        }
    }

    fun popWithAnimation() {
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.make_right_enter, R.anim.make_left_exit)
            .hide(this).setMaxLifecycle(this, Lifecycle.State.STARTED)
            .commitAllowingStateLoss()
    }
}
