package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/** Leaving the generating dialog asks whether to stop the generation. */
class TerminationResultListener(private val fragment: RobotSettingsFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        SmartTerminationDialog().showSafely(fragment.childFragmentManager)
    }
}
