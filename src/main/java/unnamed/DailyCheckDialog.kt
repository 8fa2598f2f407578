package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.funnyai.chatplay.R
import com.tellevia.talky.bean.DailyCheckIn
import com.tellevia.talky.databinding.DialogDailyCheckBinding
import com.tellevia.talky.databinding.ItemCheckBinding

/**
 * The daily check-in: this week's days and rewards, a plain claim and, when the sign-in ad
 * placement is on, a claim doubled by a rewarded ad. The server refuses a second check-in the
 * same day; its message is shown.
 */
class DailyCheckDialog : BaseDialogFragment<DialogDailyCheckBinding>() {
    private val adapter = DayAdapter()

    override fun setupViews() {
        binding.closeImage.setOnClickListener { dismissAllowingStateLoss() }
        binding.dayList.adapter = adapter
        binding.doubleEnergyButton.isVisible = AdType.SIGN.enabled
        binding.adFlag.isVisible = AdType.SIGN.enabled
        launchSafety(viewLifecycleScope) {
            ApiClients.primaryApi.getSignList()?.data?.let {
                adapter.setItems(it.days)
                binding.root.findViewById<TextView>(R.id.check_days)?.text = getString(R.string.check_in_days, it.checkedDay)
            }
        }
        binding.betEnergyButton.setOnClickListener { launchSafety(viewLifecycleScope) { normalGet() } }
        binding.doubleEnergyButton.setOnClickListener { launchSafety(viewLifecycleScope) { doubleGet(this@DailyCheckDialog) } }
    }

    /** Checks in, doubled after a watched ad; the reward goes to the balance. */
    suspend fun getEnergy(ad: Boolean) {
        val energy = ApiClients.primaryApi.sign(if (ad) 1 else 0)?.data ?: return
        showToast(getString(R.string.congratulations_energy, energy.flash))
        AppUserManager.updateUserEnergy(energy.surplus)
        dismissAllowingStateLoss()
    }

    class DayAdapter : BaseItemAdapter<DailyCheckIn, ItemCheckBinding>(null) {
        override fun bindItem(binding: ItemCheckBinding, item: DailyCheckIn, position: Int) {
            binding.dayNum.text = item.day.toString()
            binding.energy.text = item.flashNum.toString()
            binding.coverIcon.visibility = if (item.hasChecked) View.VISIBLE else View.GONE
        }
    }
}

typealias CheckInDialog = DailyCheckDialog
