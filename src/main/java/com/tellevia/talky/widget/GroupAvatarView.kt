package com.tellevia.talky.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.tellevia.talky.databinding.LayoutGroupAvatarBinding
import com.funnyai.chatplay.R
import unnamed.ImageTransformations
import unnamed.ViewUtils
import unnamed.n91
import unnamed.vx2

/**
 * Square group avatar with up to nine image slots, laid out by a Flow helper whose wrap count sets
 * the number of columns.
 */
class GroupAvatarView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    private val crossfade: Boolean = true

    private val binding: LayoutGroupAvatarBinding =
        LayoutGroupAvatarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Flow wraps after spanCount elements, so this is the number of columns per row. Both setters
     * call it before changing slot visibility.
     */
    private fun setSpanCount(spanCount: Int) {
        binding.flow.setMaxElementsWrap(spanCount)
    }

    /**
     * Shows one image in a single column. Slots two to nine are always hidden, whatever an earlier
     * setAvatars call showed.
     */
    fun setAvatar(coverUrl: String) {
        setSpanCount(1)
        with(binding) {
            // 构建并提交图片请求
            val holderDrawable = ContextCompat.getDrawable(avatar1.context, R.drawable.square_holder)?.mutate()
            val loadingDrawable = vx2()
            val loader = ViewUtils.prepareLoader(loadingDrawable, avatar1, 2, avatar1)
            val builder = n91.a(avatar1.context)
            builder.c = coverUrl
            builder.i(avatar1)
            builder.d(300)
            builder.h(loadingDrawable)
            builder.f(holderDrawable)
            builder.e_3 = ImageTransformations(loadingDrawable, loadingDrawable, loadingDrawable, loadingDrawable)
            // Passes crossfade, which is always true here, while setAvatars passes false for every
            // slot.
            builder.a(crossfade)
            loader.a(builder.b())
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
     * Column count comes from the list size: 1 gives 1 column, 2 to 4 give 2, and 5 or more give
     * 3. For example, 5 URLs make a row of three and a row of two. An empty list also takes 2
     * columns but shows nothing.
     */
    fun setAvatars(coverUrl: List<String>) {
        if (coverUrl.size == 1) {
            setSpanCount(1)
        } else if (coverUrl.size <= 4) {
            setSpanCount(2)
        } else {
            setSpanCount(3)
        }
        with(binding) {
            // Slot i is visible exactly when the list has an index i, which matches getOrNull(i)
            // below. Entries past the ninth are never shown.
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
            val loadingDrawable1 = vx2()
            val loader1 = ViewUtils.prepareLoader(loadingDrawable1, avatar1, 2, avatar1)
            val builder1 = n91.a(avatar1.context)
            builder1.c = coverUrl.getOrNull(0).orEmpty()
            builder1.i(avatar1)
            builder1.d(300)
            builder1.h(loadingDrawable1)
            builder1.f(holderDrawable1)
            builder1.e_3 = ImageTransformations(loadingDrawable1, loadingDrawable1, loadingDrawable1, loadingDrawable1)
            builder1.a(false)
            loader1.a(builder1.b())

            val holderDrawable2 = ContextCompat.getDrawable(avatar2.context, R.drawable.square_holder)?.mutate()
            val loadingDrawable2 = vx2()
            val loader2 = ViewUtils.prepareLoader(loadingDrawable2, avatar2, 2, avatar2)
            val builder2 = n91.a(avatar2.context)
            builder2.c = coverUrl.getOrNull(1).orEmpty()
            builder2.i(avatar2)
            builder2.d(300)
            builder2.h(loadingDrawable2)
            builder2.f(holderDrawable2)
            builder2.e_3 = ImageTransformations(loadingDrawable2, loadingDrawable2, loadingDrawable2, loadingDrawable2)
            builder2.a(false)
            loader2.a(builder2.b())

            val holderDrawable3 = ContextCompat.getDrawable(avatar3.context, R.drawable.square_holder)?.mutate()
            val loadingDrawable3 = vx2()
            val loader3 = ViewUtils.prepareLoader(loadingDrawable3, avatar3, 2, avatar3)
            val builder3 = n91.a(avatar3.context)
            builder3.c = coverUrl.getOrNull(2).orEmpty()
            builder3.i(avatar3)
            builder3.d(300)
            builder3.h(loadingDrawable3)
            builder3.f(holderDrawable3)
            builder3.e_3 = ImageTransformations(loadingDrawable3, loadingDrawable3, loadingDrawable3, loadingDrawable3)
            builder3.a(false)
            loader3.a(builder3.b())

            val holderDrawable4 = ContextCompat.getDrawable(avatar4.context, R.drawable.square_holder)?.mutate()
            val loadingDrawable4 = vx2()
            val loader4 = ViewUtils.prepareLoader(loadingDrawable4, avatar4, 2, avatar4)
            val builder4 = n91.a(avatar4.context)
            builder4.c = coverUrl.getOrNull(3).orEmpty()
            builder4.i(avatar4)
            builder4.d(300)
            builder4.h(loadingDrawable4)
            builder4.f(holderDrawable4)
            builder4.e_3 = ImageTransformations(loadingDrawable4, loadingDrawable4, loadingDrawable4, loadingDrawable4)
            builder4.a(false)
            loader4.a(builder4.b())

            val holderDrawable5 = ContextCompat.getDrawable(avatar5.context, R.drawable.square_holder)?.mutate()
            val loadingDrawable5 = vx2()
            val loader5 = ViewUtils.prepareLoader(loadingDrawable5, avatar5, 2, avatar5)
            val builder5 = n91.a(avatar5.context)
            builder5.c = coverUrl.getOrNull(4).orEmpty()
            builder5.i(avatar5)
            builder5.d(300)
            builder5.h(loadingDrawable5)
            builder5.f(holderDrawable5)
            builder5.e_3 = ImageTransformations(loadingDrawable5, loadingDrawable5, loadingDrawable5, loadingDrawable5)
            builder5.a(false)
            loader5.a(builder5.b())

            val holderDrawable6 = ContextCompat.getDrawable(avatar6.context, R.drawable.square_holder)?.mutate()
            val loadingDrawable6 = vx2()
            val loader6 = ViewUtils.prepareLoader(loadingDrawable6, avatar6, 2, avatar6)
            val builder6 = n91.a(avatar6.context)
            builder6.c = coverUrl.getOrNull(5).orEmpty()
            builder6.i(avatar6)
            builder6.d(300)
            builder6.h(loadingDrawable6)
            builder6.f(holderDrawable6)
            builder6.e_3 = ImageTransformations(loadingDrawable6, loadingDrawable6, loadingDrawable6, loadingDrawable6)
            builder6.a(false)
            loader6.a(builder6.b())

            val holderDrawable7 = ContextCompat.getDrawable(avatar7.context, R.drawable.square_holder)?.mutate()
            val loadingDrawable7 = vx2()
            val loader7 = ViewUtils.prepareLoader(loadingDrawable7, avatar7, 2, avatar7)
            val builder7 = n91.a(avatar7.context)
            builder7.c = coverUrl.getOrNull(6).orEmpty()
            builder7.i(avatar7)
            builder7.d(300)
            builder7.h(loadingDrawable7)
            builder7.f(holderDrawable7)
            builder7.e_3 = ImageTransformations(loadingDrawable7, loadingDrawable7, loadingDrawable7, loadingDrawable7)
            builder7.a(false)
            loader7.a(builder7.b())

            val holderDrawable8 = ContextCompat.getDrawable(avatar8.context, R.drawable.square_holder)?.mutate()
            val loadingDrawable8 = vx2()
            val loader8 = ViewUtils.prepareLoader(loadingDrawable8, avatar8, 2, avatar8)
            val builder8 = n91.a(avatar8.context)
            builder8.c = coverUrl.getOrNull(7).orEmpty()
            builder8.i(avatar8)
            builder8.d(300)
            builder8.h(loadingDrawable8)
            builder8.f(holderDrawable8)
            builder8.e_3 = ImageTransformations(loadingDrawable8, loadingDrawable8, loadingDrawable8, loadingDrawable8)
            builder8.a(false)
            loader8.a(builder8.b())

            val holderDrawable9 = ContextCompat.getDrawable(avatar9.context, R.drawable.square_holder)?.mutate()
            val loadingDrawable9 = vx2()
            val loader9 = ViewUtils.prepareLoader(loadingDrawable9, avatar9, 2, avatar9)
            val builder9 = n91.a(avatar9.context)
            builder9.c = coverUrl.getOrNull(8).orEmpty()
            builder9.i(avatar9)
            builder9.d(300)
            builder9.h(loadingDrawable9)
            builder9.f(holderDrawable9)
            builder9.e_3 = ImageTransformations(loadingDrawable9, loadingDrawable9, loadingDrawable9, loadingDrawable9)
            builder9.a(false)
            loader9.a(builder9.b())
        }
    }
}
