/*
 * Shows the finished moment as a page over the chat, using the same pager and save path as
 * MomentImageDialog. Both back buttons remove the page through goBack. Report opens
 * FeedbackActivity with the role id. A successful save shows a toast.
 */
package unnamed

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.funnyai.chatplay.R
import com.tellevia.talky.bean.MomentImage
import com.tellevia.talky.databinding.FragmentMomentResultBinding
import com.tellevia.talky.ui.activity.FeedbackActivity
import com.tellevia.talky.ui.activity.saveImageToGallery

/** The finished moment as a page over the chat ("images", "id", "isGroup"): its pictures, report, back and save. */
class MomentPreviewFragment : BindingFragment<FragmentMomentResultBinding>() {
    /**
     * Read once, on first access; a missing "images" argument gives an empty list.
     */
    @Suppress("DEPRECATION")
    private val images by lazy { requireArguments().getParcelableArrayList<MomentImage>("images").orEmpty() }
    /** Below Android 10 the gallery copy needs the storage permission first. */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { if (it) download() }

    override fun init(savedInstanceState: Bundle?) {
        binding.viewPager2.showMoments(images, binding.indicator)
        binding.back.setOnClickListener(ThrottledClickListener { goBack() })
        // The second back button does the same as the first.
        binding.back1.setOnClickListener(ThrottledClickListener { goBack() })
        binding.report.setOnClickListener(ThrottledClickListener {
            // params reads the fragment's arguments; Bundle.getInt gives 0 when "id" is absent.
            startActivity(Intent(requireContext(), FeedbackActivity::class.java).putExtras(bundleOf("botId" to params.id)))
        })
        binding.save.setOnClickListener(ThrottledClickListener {
            // Below API 29, download runs only after the storage permission is granted.
            if (Build.VERSION.SDK_INT < 29) permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE) else download()
        })
    }

    /** Saves the shown picture, then says so. */
    private fun download() {
        launchSafety(lifecycleScope) {
            // Saves the picture of the page currently shown.
            requireContext().saveImageToGallery(images[binding.viewPager2.currentItem].url)
            showToast(getString(R.string.download_successfully))
        }
    }
}
