/*
 * Binds a group card from one call: a cover image, up to three role avatars with spacers, and an
 * NSFW label. The cover gets a hand-built shimmer and Coil's shared image loader. Each role avatar
 * goes through the same placeholder, shimmer and listener setup that GroupAvatarView uses for its
 * cells. Avatar and spacer visibility is set from the role count before the avatar requests are
 * enqueued, and the label follows the flag on every call.
 */
package com.tellevia.talky.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.tellevia.talky.bean.group.GroupRolesDetail
import com.tellevia.talky.databinding.LayoutGroupCoverBinding
import com.funnyai.chatplay.R
import unnamed.ImageLoadListener
import unnamed.ViewUtils
import coil.imageLoader
import coil.request.ImageRequest
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable

/**
 * Holds only the inflated binding, so each bindGroupCover call sets every view it touches from its
 * arguments.
 */
class GroupCoverLayout : FrameLayout {
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    private val binding: LayoutGroupCoverBinding =
        LayoutGroupCoverBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * An empty roles list hides every avatar and spacer but still loads the cover.
     */
    fun bindGroupCover(coverUrl: String, isNSFW: Boolean, roles: List<GroupRolesDetail>) {
        with(binding) {
            // 封面：使用自定义配置的加载动画，并以硬件层绘制
            val coverHolder = ContextCompat.getDrawable(coverLayout.context, R.drawable.square_holder)?.mutate()
            // The shimmer set just below uses base alpha 0.7 and highlight alpha 0.6, sweeping
            // left to right. setAutoStart(true) starts the sweep without an explicit start call.
            val coverLoading = ShimmerDrawable()
            // Only the cover configures its loading drawable and layer by hand instead of through
            // ViewUtils.configureLayerAndCallback.
            coverLoading.setShimmer(Shimmer.AlphaHighlightBuilder().setBaseAlpha(0.7f).setHighlightAlpha(0.6f).setDirection(Shimmer.Direction.LEFT_TO_RIGHT).setAutoStart(true).build())
            coverLayout.setLayerType(View.LAYER_TYPE_HARDWARE, Paint())
            // Routes the drawable's invalidate and scheduling requests to coverLayout before the
            // request begins.
            coverLoading.setCallback(coverLayout)
            // Coil's imageLoader extension returns the shared loader for this context, while the
            // avatars get their loader from ViewUtils.
            val coverLoader = coverLayout.context.imageLoader
            val coverBuilder = ImageRequest.Builder(coverLayout.context)
            coverBuilder.data(coverUrl)
            coverBuilder.target(coverLayout)
            // No later crossfade call follows here, so the cover and the role avatars keep the 300
            // ms fade.
            coverBuilder.crossfade(300)
            coverBuilder.placeholder(coverLoading)
            coverBuilder.error(coverHolder)
            coverBuilder.listener(ImageLoadListener(coverLoading, coverLoading, coverLoading, coverLoading))
            coverLoader.enqueue(coverBuilder.build())

            // Spacers follow the same counts as the avatars: space1 shows with one role, space2 with
            // two (the binding keeps no field for it) and space3 with three. Roles past the third are
            // ignored.
            space3.isVisible = roles.size > 2
            root.findViewById<View>(R.id.space2)!!.isVisible = roles.size > 1
            space1.isVisible = roles.isNotEmpty()
            // Avatar n shows when roles has at least n entries: two roles show avatar1 and avatar2
            // and hide avatar3.
            avatar1.isVisible = roles.isNotEmpty()
            avatar2.isVisible = roles.size > 1
            avatar3.isVisible = roles.size > 2

            // 为每个角色头像构建并提交图片请求
            val holderDrawable1 = ContextCompat.getDrawable(avatar1.context, R.drawable.square_holder)?.mutate()
            val loadingDrawable1 = ShimmerDrawable()
            val loader1 = ViewUtils.configureLayerAndCallback(loadingDrawable1, avatar1, 2, avatar1)
            val builder1 = ImageRequest.Builder(avatar1.context)
            // firstOrNull and getOrNull(...).orEmpty() keep missing roles from throwing. Hidden
            // avatars still get a request with an empty data string.
            builder1.data(roles.firstOrNull()?.avatar.orEmpty())
            builder1.target(avatar1)
            builder1.crossfade(300)
            builder1.placeholder(loadingDrawable1)
            builder1.error(holderDrawable1)
            builder1.listener(ImageLoadListener(loadingDrawable1, loadingDrawable1, loadingDrawable1, loadingDrawable1))
            loader1.enqueue(builder1.build())

            val holderDrawable2 = ContextCompat.getDrawable(avatar2.context, R.drawable.square_holder)?.mutate()
            val loadingDrawable2 = ShimmerDrawable()
            val loader2 = ViewUtils.configureLayerAndCallback(loadingDrawable2, avatar2, 2, avatar2)
            val builder2 = ImageRequest.Builder(avatar2.context)
            builder2.data(roles.getOrNull(1)?.avatar.orEmpty())
            builder2.target(avatar2)
            builder2.crossfade(300)
            builder2.placeholder(loadingDrawable2)
            builder2.error(holderDrawable2)
            builder2.listener(ImageLoadListener(loadingDrawable2, loadingDrawable2, loadingDrawable2, loadingDrawable2))
            loader2.enqueue(builder2.build())

            val holderDrawable3 = ContextCompat.getDrawable(avatar3.context, R.drawable.square_holder)?.mutate()
            val loadingDrawable3 = ShimmerDrawable()
            val loader3 = ViewUtils.configureLayerAndCallback(loadingDrawable3, avatar3, 2, avatar3)
            val builder3 = ImageRequest.Builder(avatar3.context)
            builder3.data(roles.getOrNull(2)?.avatar.orEmpty())
            builder3.target(avatar3)
            builder3.crossfade(300)
            builder3.placeholder(loadingDrawable3)
            builder3.error(holderDrawable3)
            builder3.listener(ImageLoadListener(loadingDrawable3, loadingDrawable3, loadingDrawable3, loadingDrawable3))
            loader3.enqueue(builder3.build())

            // Set on every bind, so a reused layout drops the label when the next group is not
            // flagged.
            nsfwLabel.isVisible = isNSFW
        }
    }
}
