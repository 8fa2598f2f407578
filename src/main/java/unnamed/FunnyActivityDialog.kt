package unnamed

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.databinding.DialogFunnyActivityBinding

/**
 * The promotion: the current activity's animation; tapping it buys the activity's first product,
 * the close button (or an animation that fails to load) dismisses it.
 */
class FunnyActivityDialog : BaseDialogFragment<DialogFunnyActivityBinding>() {
    private val viewModel by viewModels<EnergyViewModel>()

    override fun setupViews() {
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
        val file = ActivityManager2.getConfigFile() ?: return dismissAllowingStateLoss()
        ActivityManager2.loadAnimation(binding.lottieAnim, file) { DialogDismisser(this).invoke() }
        binding.lottieAnim.setOnClickListener {
            val product = ActivityManager2.activityConfig?.actList?.firstOrNull()?.productList?.firstOrNull()
                ?: return@setOnClickListener
            viewModel.pay(requireActivity(), product)
        }
    }
}

typealias FunnyActivityDialogFragment = FunnyActivityDialog
typealias DialogHost = FunnyActivityDialog
typealias FunnyActivityManager = ActivityManager2
