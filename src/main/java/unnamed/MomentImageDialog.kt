/*
 * Shows a finished moment's pictures in a pager, with a page indicator, as a dialog. Save copies
 * the picture on the current page to the gallery and then runs MomentDownloadSuccessCoroutine.
 * Below API 29 it asks for the storage permission first. showMoments builds the pager and is also
 * used by MomentPreviewFragment.
 */
package unnamed

import android.Manifest
import android.os.Build
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.load
import com.funnyai.chatplay.R
import com.tellevia.talky.bean.MomentImage
import com.tellevia.talky.databinding.DialogMomentResultBinding
import com.tellevia.talky.moment.MomentPageIndicator
import com.tellevia.talky.ui.activity.saveImageToGallery

/** The finished moment over the chat: its pictures ("images"), back and save. */
class MomentImageDialog : BaseDialogFragment<DialogMomentResultBinding>() {
    /**
     * Read once, on first access; a missing "images" argument gives an empty list.
     */
    @Suppress("DEPRECATION")
    private val images by lazy { requireArguments().getParcelableArrayList<MomentImage>("images").orEmpty() }
    /** Below Android 10 the gallery copy needs the storage permission first. */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { if (it) download() }

    override fun setupViews() {
        binding.pager.showMoments(images, binding.indicator)
        binding.back.setOnClickListener(ThrottledClickListener { dismiss() })
        binding.save.setOnClickListener(ThrottledClickListener {
            // When the permission is refused, the launcher callback skips the download and nothing
            // happens.
            if (Build.VERSION.SDK_INT < 29) permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE) else download()
        })
    }

    /** Saves the shown picture, then says so. */
    private fun download() {
        launchSafety(lifecycleScope) {
            // Saves the picture of the page the pager shows at the moment of the tap.
            requireContext().saveImageToGallery(images[binding.pager.currentItem].url)
            // Runs only once the save call has returned.
            MomentDownloadSuccessCoroutine(this@MomentImageDialog)
        }
    }
}

/** One picture a page; the indicator follows the pages. */
fun ViewPager2.showMoments(images: List<MomentImage>, indicator: MomentPageIndicator) {
    // Every page is a bare ImageView that fills the pager and is center-cropped.
    adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = images.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }) {}
        // cover_holder stands in both while the picture loads and when it fails to load.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as ImageView).load(images[position].url) { placeholder(R.drawable.cover_holder); error(R.drawable.cover_holder) }
        }
    }
    // The count is set once from the list size and does not follow later changes.
    indicator.pageCount = images.size
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        // position is the left page and positionOffset the fraction scrolled toward the next one;
        // for example, halfway from page 0 to page 1 gives 0 and 0.5, so the indicator can draw
        // between the dots.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            indicator.currentPage = position
            indicator.pageOffset = positionOffset
            // The fields are set directly, so the view has to be redrawn to show them.
            indicator.invalidate()
        }
    })
}
