/*
 * Shows up to nine cover images in a grid of image views from one layout, loading each through a
 * Coil request with a shimmer placeholder and a square placeholder drawable on error. setAvatar
 * fills only the first cell and hides the rest. setAvatars sizes the grid from the list length,
 * shows one cell per URL and enqueues a request for every cell. Both methods first set how many
 * cells the flow helper puts on a line, then set visibility and requests on the same nine views,
 * so a later call replaces what an earlier one showed.
 */
package com.tellevia.talky.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.tellevia.talky.databinding.LayoutGroupAvatarBinding
import com.funnyai.chatplay.R
import unnamed.ImageLoadListener
import unnamed.ViewUtils
import coil.request.ImageRequest
import com.facebook.shimmer.ShimmerDrawable

/**
 * Keeps no state beyond the inflated binding and a fixed crossfade flag, so every call rebuilds
 * visibility and requests from its arguments alone.
 */
class GroupAvatarView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    /**
     * Always true and never reassigned. Only setAvatar reads it, and because its crossfade call
     * comes after crossfade(300), it is the crossfade setting that request ends with.
     */
    private val crossfade: Boolean = true

    /**
     * Inflated with attachToParent true, so the layout's views become children of this FrameLayout
     * at construction.
     */
    private val binding: LayoutGroupAvatarBinding =
        LayoutGroupAvatarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Caps how many cells the flow helper places on one line before wrapping, which sets the grid
     * shape: 1 gives one cell per line, 3 gives a three-wide grid.
     */
    private fun setSpanCount(spanCount: Int) {
        binding.flow.setMaxElementsWrap(spanCount)
    }

    /**
     * Shows one cover in the first cell and hides the other eight, using a single-cell line so the
     * image fills the row.
     */
    fun setAvatar(coverUrl: String) {
        setSpanCount(1)
        with(binding) {
            // 构建并提交图片请求
            val holderDrawable = ContextCompat.getDrawable(avatar1.context, R.drawable.square_holder)?.mutate()
            val loadingDrawable = ShimmerDrawable()
            // The returned object is what enqueues the request below. The shimmer handed in here
            // is the same instance used as the placeholder and passed to the listener.
            val loader = ViewUtils.configureLayerAndCallback(loadingDrawable, avatar1, 2, avatar1)
            val builder = ImageRequest.Builder(avatar1.context)
            builder.data(coverUrl)
            builder.target(avatar1)
            // The builder keeps the last crossfade call, so crossfade(crossfade) further down
            // replaces this 300 ms duration.
            builder.crossfade(300)
            builder.placeholder(loadingDrawable)
            builder.error(holderDrawable)
            builder.listener(ImageLoadListener(loadingDrawable, loadingDrawable, loadingDrawable, loadingDrawable))
            builder.crossfade(crossfade)
            // Coil's enqueue returns at once and the image arrives later, so the visibility
            // changes below take effect before it loads.
            loader.enqueue(builder.build())
            // Hiding cells 2 to 9 clears any larger grid left by an earlier setAvatars call.
            avatar1.isVisible = true
            avatar2.isVisible = false
            avatar3.isVisible = false
            avatar4.isVisible = false
            avatar5.isVisible = false
            avatar6.isVisible = false
            avatar7.isVisible = false
            avatar8.isVisible = false
            avatar9.isVisible = false
        }
    }

    /**
     * Shows one cell per URL, up to nine, with the grid width chosen from the list size.
     */
    fun setAvatars(coverUrl: List<String>) {
        // Size 1 gives 1 per line, sizes 2 to 4 give 2 (a 2x2 grid for four), and anything else
        // gives 3. An empty list falls into the second branch because 0 <= 4, so it gets 2 per
        // line with every cell hidden. Seven URLs give 3 per line, in rows of 3, 3 and 1.
        if (coverUrl.size == 1) {
            setSpanCount(1)
        } else if (coverUrl.size <= 4) {
            setSpanCount(2)
        } else {
            setSpanCount(3)
        }
        with(binding) {
            // Cell n is visible when the list has at least n entries: for five URLs, cells 1 to 5
            // show and 6 to 9 hide.
            avatar1.isVisible = coverUrl.isNotEmpty()
            avatar2.isVisible = coverUrl.size > 1
            avatar3.isVisible = coverUrl.size > 2
            avatar4.isVisible = coverUrl.size > 3
            avatar5.isVisible = coverUrl.size > 4
            avatar6.isVisible = coverUrl.size > 5
            avatar7.isVisible = coverUrl.size > 6
            avatar8.isVisible = coverUrl.size > 7
            avatar9.isVisible = coverUrl.size > 8

            // 为每个头像构建并提交图片请求
            val holderDrawable1 = ContextCompat.getDrawable(avatar1.context, R.drawable.square_holder)?.mutate()
            val loadingDrawable1 = ShimmerDrawable()
            val loader1 = ViewUtils.configureLayerAndCallback(loadingDrawable1, avatar1, 2, avatar1)
            val builder1 = ImageRequest.Builder(avatar1.context)
            builder1.data(coverUrl.getOrNull(0).orEmpty())
            builder1.target(avatar1)
            builder1.crossfade(300)
            builder1.placeholder(loadingDrawable1)
            builder1.error(holderDrawable1)
            builder1.listener(ImageLoadListener(loadingDrawable1, loadingDrawable1, loadingDrawable1, loadingDrawable1))
            // The builder keeps this last crossfade setting, so grid images appear without a fade
            // even though crossfade(300) was set above. The other eight blocks repeat this order.
            builder1.crossfade(false)
            loader1.enqueue(builder1.build())

            val holderDrawable2 = ContextCompat.getDrawable(avatar2.context, R.drawable.square_holder)?.mutate()
            val loadingDrawable2 = ShimmerDrawable()
            val loader2 = ViewUtils.configureLayerAndCallback(loadingDrawable2, avatar2, 2, avatar2)
            val builder2 = ImageRequest.Builder(avatar2.context)
            builder2.data(coverUrl.getOrNull(1).orEmpty())
            builder2.target(avatar2)
            builder2.crossfade(300)
            builder2.placeholder(loadingDrawable2)
            builder2.error(holderDrawable2)
            builder2.listener(ImageLoadListener(loadingDrawable2, loadingDrawable2, loadingDrawable2, loadingDrawable2))
            builder2.crossfade(false)
            loader2.enqueue(builder2.build())

            val holderDrawable3 = ContextCompat.getDrawable(avatar3.context, R.drawable.square_holder)?.mutate()
            val loadingDrawable3 = ShimmerDrawable()
            val loader3 = ViewUtils.configureLayerAndCallback(loadingDrawable3, avatar3, 2, avatar3)
            val builder3 = ImageRequest.Builder(avatar3.context)
            builder3.data(coverUrl.getOrNull(2).orEmpty())
            builder3.target(avatar3)
            builder3.crossfade(300)
            builder3.placeholder(loadingDrawable3)
            builder3.error(holderDrawable3)
            builder3.listener(ImageLoadListener(loadingDrawable3, loadingDrawable3, loadingDrawable3, loadingDrawable3))
            builder3.crossfade(false)
            loader3.enqueue(builder3.build())

            val holderDrawable4 = ContextCompat.getDrawable(avatar4.context, R.drawable.square_holder)?.mutate()
            val loadingDrawable4 = ShimmerDrawable()
            val loader4 = ViewUtils.configureLayerAndCallback(loadingDrawable4, avatar4, 2, avatar4)
            val builder4 = ImageRequest.Builder(avatar4.context)
            builder4.data(coverUrl.getOrNull(3).orEmpty())
            builder4.target(avatar4)
            builder4.crossfade(300)
            builder4.placeholder(loadingDrawable4)
            builder4.error(holderDrawable4)
            builder4.listener(ImageLoadListener(loadingDrawable4, loadingDrawable4, loadingDrawable4, loadingDrawable4))
            builder4.crossfade(false)
            loader4.enqueue(builder4.build())

            val holderDrawable5 = ContextCompat.getDrawable(avatar5.context, R.drawable.square_holder)?.mutate()
            val loadingDrawable5 = ShimmerDrawable()
            val loader5 = ViewUtils.configureLayerAndCallback(loadingDrawable5, avatar5, 2, avatar5)
            val builder5 = ImageRequest.Builder(avatar5.context)
            builder5.data(coverUrl.getOrNull(4).orEmpty())
            builder5.target(avatar5)
            builder5.crossfade(300)
            builder5.placeholder(loadingDrawable5)
            builder5.error(holderDrawable5)
            builder5.listener(ImageLoadListener(loadingDrawable5, loadingDrawable5, loadingDrawable5, loadingDrawable5))
            builder5.crossfade(false)
            loader5.enqueue(builder5.build())

            val holderDrawable6 = ContextCompat.getDrawable(avatar6.context, R.drawable.square_holder)?.mutate()
            val loadingDrawable6 = ShimmerDrawable()
            val loader6 = ViewUtils.configureLayerAndCallback(loadingDrawable6, avatar6, 2, avatar6)
            val builder6 = ImageRequest.Builder(avatar6.context)
            builder6.data(coverUrl.getOrNull(5).orEmpty())
            builder6.target(avatar6)
            builder6.crossfade(300)
            builder6.placeholder(loadingDrawable6)
            builder6.error(holderDrawable6)
            builder6.listener(ImageLoadListener(loadingDrawable6, loadingDrawable6, loadingDrawable6, loadingDrawable6))
            builder6.crossfade(false)
            loader6.enqueue(builder6.build())

            val holderDrawable7 = ContextCompat.getDrawable(avatar7.context, R.drawable.square_holder)?.mutate()
            val loadingDrawable7 = ShimmerDrawable()
            val loader7 = ViewUtils.configureLayerAndCallback(loadingDrawable7, avatar7, 2, avatar7)
            val builder7 = ImageRequest.Builder(avatar7.context)
            builder7.data(coverUrl.getOrNull(6).orEmpty())
            builder7.target(avatar7)
            builder7.crossfade(300)
            builder7.placeholder(loadingDrawable7)
            builder7.error(holderDrawable7)
            builder7.listener(ImageLoadListener(loadingDrawable7, loadingDrawable7, loadingDrawable7, loadingDrawable7))
            builder7.crossfade(false)
            loader7.enqueue(builder7.build())

            val holderDrawable8 = ContextCompat.getDrawable(avatar8.context, R.drawable.square_holder)?.mutate()
            val loadingDrawable8 = ShimmerDrawable()
            val loader8 = ViewUtils.configureLayerAndCallback(loadingDrawable8, avatar8, 2, avatar8)
            val builder8 = ImageRequest.Builder(avatar8.context)
            builder8.data(coverUrl.getOrNull(7).orEmpty())
            builder8.target(avatar8)
            builder8.crossfade(300)
            builder8.placeholder(loadingDrawable8)
            builder8.error(holderDrawable8)
            builder8.listener(ImageLoadListener(loadingDrawable8, loadingDrawable8, loadingDrawable8, loadingDrawable8))
            builder8.crossfade(false)
            loader8.enqueue(builder8.build())

            val holderDrawable9 = ContextCompat.getDrawable(avatar9.context, R.drawable.square_holder)?.mutate()
            val loadingDrawable9 = ShimmerDrawable()
            val loader9 = ViewUtils.configureLayerAndCallback(loadingDrawable9, avatar9, 2, avatar9)
            val builder9 = ImageRequest.Builder(avatar9.context)
            // Index 8 is the highest any cell reads, so a tenth URL or later is not shown
            // anywhere.
            builder9.data(coverUrl.getOrNull(8).orEmpty())
            builder9.target(avatar9)
            builder9.crossfade(300)
            builder9.placeholder(loadingDrawable9)
            builder9.error(holderDrawable9)
            builder9.listener(ImageLoadListener(loadingDrawable9, loadingDrawable9, loadingDrawable9, loadingDrawable9))
            builder9.crossfade(false)
            loader9.enqueue(builder9.build())
        }
    }
}
