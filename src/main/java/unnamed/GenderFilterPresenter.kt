/*
 * Dialog with a radio group for the gender filter. It starts from the user's saved value, and save
 * hands the choice to GenderSwitchApplyCoroutine.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.databinding.DialogGenderSwitchBinding

/** Settings' gender filter (all 3, male 1, female 2): saved to the server by GenderSwitchApplyCoroutine. */
class GenderFilterPresenter : BaseDialogFragment<DialogGenderSwitchBinding>() {
    /**
     * A missing or out-of-range saved value, e.g. 0, falls back to 3 (all).
     */
    var selectedGender: Int = AppSettings.appUser?.genderFilter?.takeIf { it in 1..3 } ?: 3

    fun setGender(gender: Int) {
        selectedGender = gender
    }

    override fun setupViews() {
        binding.group.check(
            when (selectedGender) {
                1 -> binding.male.id
                2 -> binding.female.id
                else -> binding.all.id
            }
        )
        // Set after check, so the initial selection doesn't reach the listener.
        binding.group.setOnCheckedChangeListener(GenderCheckedListener(this))
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
        binding.save.setOnClickListener(ThrottledClickListener {
            // Runs within the dialog's lifecycle scope.
            launchSafety(lifecycleScope) { GenderSwitchApplyCoroutine(this@GenderFilterPresenter) }
        })
    }
}
