/*
 * Shows moment images for the navigator's activity, as a full-screen preview fragment or as a
 * dialog, chosen by the view model's preview flag.
 */
package unnamed

import androidx.core.os.bundleOf
import com.tellevia.talky.bean.MomentImage

/**
 * 显示朋友圈内容任务
 */
class ShowMomentsJob(
    private val navigator: MomentCheckNavigator,
    private val images: List<MomentImage>
) {
    fun show() {
        val activity = navigator.activity
        val viewModel = navigator.viewModel
        if (viewModel.isPreview) {
            // commitAllowingStateLoss lets the replacement go through even after the activity has
            // saved its state.
            activity.supportFragmentManager.beginTransaction()
                .replace(
                    android.R.id.content, MomentPreviewFragment().apply {
                        arguments = bundleOf(
                            "images" to ArrayList(images),
                            "id" to viewModel.botId,
                            "isGroup" to viewModel.isGroup
                        )
                    }, "MomentPreviewFragment"
                )
                .commitAllowingStateLoss()
        } else {
            // Only the dialog path skips an empty list; the preview fragment opens even with no
            // images.
            if (images.isEmpty()) return
            // The current time in milliseconds is the fragment tag, so each dialog shown gets its
            // own tag.
            MomentImageDialog().apply {
                arguments = bundleOf("images" to ArrayList(images))
            }.show(activity.supportFragmentManager, System.currentTimeMillis().toString())
        }
    }
}
