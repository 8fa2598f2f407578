/*
 * When invoked, starts MomentUnlockAction for the card through LaunchUtils in the fragment's
 * view-lifecycle scope. The fragment must have a view at that moment, or viewLifecycleOwner
 * throws.
 */
package unnamed

import androidx.lifecycle.lifecycleScope

import com.tellevia.talky.bean.MomentCard

class MomentCardLauncher(
    @JvmField val fragment: MomentFragment,
    @JvmField val momentCard: MomentCard
) : NoArgFunction {
    override fun invoke() {
        val lifecycleOwner = fragment.viewLifecycleOwner
        LaunchUtils.launch(
            fragment,
            lifecycleOwner.lifecycleScope,
            MomentUnlockAction(fragment, momentCard, null)
        )
    }
}
