/*
 * Shows a dialog with an avatar loaded through Coil, using a shimmer drawable handed four times to
 * an ImageTransformations listener. It has two buttons: keep only dismisses, while leave dismisses
 * and then runs onStayCallback.
 */
package unnamed

import unnamed.ClickUtils.ClickListener as ThrottledClickListener
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import com.tellevia.talky.databinding.DialogStayBinding
import com.funnyai.chatplay.R
import com.bravonor.shape.widget.ShapeButton
import com.facebook.shimmer.Shimmer
import coil.request.ImageRequest

class StayDialogFragment : BaseDialogFragment<DialogStayBinding>() {
    /**
     * Run only by the leave button, after dismissal; when null, leave just closes the dialog.
     */
    var onStayCallback: (() -> Unit)? = null

    override fun setupViews() {
        // A missing avatar argument falls back to an empty string.
        val avatarUrl = arguments?.getString("avatar") ?: ""

        // mutate() gives this dialog its own drawable state, which serves as both the placeholder
        // and the error image.
        val holder = ContextCompat.getDrawable(binding.avatar.context, R.drawable.avatar_holder)?.mutate()

        val avatarImage = binding.avatar
        val transformDrawable = PlaceholderDrawable().apply {
            val config = Shimmer.AlphaHighlightBuilder()
                .build()

            setShimmer(config)
        }

        val imageTransformations = ImageTransformations(
            transformDrawable,
            transformDrawable,
            transformDrawable,
            transformDrawable,
        )

        // The shimmer drawable's callback is the avatar view, so its invalidations redraw that
        // view.
        avatarImage.setLayerType(View.LAYER_TYPE_HARDWARE, Paint())
        transformDrawable.callback = avatarImage

        val imageLoader = ImageLoaders.get(avatarImage.context)
        val request = ImageRequest.Builder(avatarImage.context).apply {
            data(avatarUrl)
            target(avatarImage)
            // Coil decodes at 300x300 pixels instead of measuring the view.
            size(300)
            placeholder(holder)
            error(holder)
            listener(imageTransformations)
        }.build()

        imageLoader.enqueue(request)

        // Setup listeners
        binding.keep.setOnClickListener(object : ThrottledClickListener<ShapeButton>() {
            override fun onThrottledClick(view: ShapeButton) {
                dismiss()
            }
        })

        binding.leave.setOnClickListener(object : ThrottledClickListener<ShapeButton>() {
            override fun onThrottledClick(view: ShapeButton) {
                // Dismissal happens before the callback, so the callback runs with the dialog
                // already closing.
                dismiss()
                onStayCallback?.invoke()
            }
        })
    }
}
