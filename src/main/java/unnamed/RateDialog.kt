/*
 * Bottom-sheet dialog where the user taps one of five stars and confirms. Each star tap goes
 * through onClick to setRating, which stores the count and restyles all five stars. Confirm
 * publishes the count as the fragment result "rate". For four or five stars it then tries to open
 * the app's store page before dismissing.
 */
package unnamed

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.fragment.app.setFragmentResult
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.databinding.DialogRateBinding
import com.funnyai.chatplay.R

/**
 * Rating弹窗
 */
class RateDialog : BaseDialogFragment<DialogRateBinding>(), View.OnClickListener {
    /**
     * Zero until a star is tapped, so confirming without a tap still sends 0.
     */
    var rating = 0

    override fun isBottomSheet(): Boolean {
        return true
    }

    override fun setupViews() {
        with(binding) {
            // The second string follows a space and is drawn bold in the accent color.
            tipText.text = buildSpannedString {
                append(getString(R.string.rate1))
                append(" ")
                bold {
                    color(Color.parseColor("#FFA567FF")) {
                        append(getString(R.string.rate2))
                    }
                }
            }
            closeImage.onClick {
                dismiss()
            }
            confirmButton.onClick {
                // Sent before the branch, so the result listener gets every rating, including low
                // ones and 0.
                setFragmentResult("rate", bundleOf("rate" to rating))
                // Only 4 or 5 stars lead to the store; 0 to 3 just close the dialog.
                if (rating > 3) {
                    // If the store app cannot be launched, the failure falls through to a web-page
                    // attempt, and a failure there is swallowed as well.
                    runCatching {
                        val intent = Intent(Intent.ACTION_VIEW);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.data = Uri.parse("market://details?id=${TalkyApplication.instance.packageName}")
                        intent.setPackage("com.android.vending");
                        TalkyApplication.instance.startActivity(intent);
                    }.onFailure {
                        runCatching {
                            val intent = Intent()
                            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=${TalkyApplication.instance.packageName}")
                            startActivity(intent);
                        }
                    }
                    dismissAllowingStateLoss()
                } else {
                    dismissAllowingStateLoss()
                }
            }
            // All five stars are routed back to this dialog's onClick, which tells them apart by
            // comparing views.
            rate1Image.setOnClickListener(ClickListenerWrapper(this@RateDialog))
            rate2Image.setOnClickListener(ClickListenerWrapper(this@RateDialog))
            rate3Image.setOnClickListener(ClickListenerWrapper(this@RateDialog))
            rate4Image.setOnClickListener(ClickListenerWrapper(this@RateDialog))
            rate5Image.setOnClickListener(ClickListenerWrapper(this@RateDialog))
        }
    }

    /**
     * The JVM name differs from the Kotlin name, so Java callers use applyRating.
     */
    @JvmName("applyRating")
    fun setRating(value: Int) {
        rating = value

        with(binding) {
            // 未选中的星星缩进 10dp
            rate1Image.isSelected = rating >= 1
            // Unselected stars get 10dp of padding on each side, computed from the system display
            // density. At density 2.75 that is 27.5 + 0.5, truncated to 28 px; selected stars get
            // 0. Rating 3 therefore selects stars 1 to 3 and pads stars 4 and 5.
            val padding1 = if (rating >= 1) 0 else (Resources.getSystem().displayMetrics.density * 10f + 0.5f).toInt()
            rate1Image.setPadding(padding1, padding1, padding1, padding1)

            rate2Image.isSelected = rating >= 2
            val padding2 = if (rating >= 2) 0 else (Resources.getSystem().displayMetrics.density * 10f + 0.5f).toInt()
            rate2Image.setPadding(padding2, padding2, padding2, padding2)

            rate3Image.isSelected = rating >= 3
            val padding3 = if (rating >= 3) 0 else (Resources.getSystem().displayMetrics.density * 10f + 0.5f).toInt()
            rate3Image.setPadding(padding3, padding3, padding3, padding3)

            rate4Image.isSelected = rating >= 4
            val padding4 = if (rating >= 4) 0 else (Resources.getSystem().displayMetrics.density * 10f + 0.5f).toInt()
            rate4Image.setPadding(padding4, padding4, padding4, padding4)

            rate5Image.isSelected = rating >= 5
            val padding5 = if (rating >= 5) 0 else (10f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            rate5Image.setPadding(padding5, padding5, padding5, padding5)
        }
    }

    /**
     * A click on any other view falls through and leaves the rating unchanged.
     */
    override fun onClick(v: View) {
        if (v == binding.rate1Image) {
            setRating(1)
            return
        }
        if (v == binding.rate2Image) {
            setRating(2)
            return
        }
        if (v == binding.rate3Image) {
            setRating(3)
            return
        }
        if (v == binding.rate4Image) {
            setRating(4)
            return
        }
        if (v == binding.rate5Image) {
            setRating(5)
            return
        }
    }
}
