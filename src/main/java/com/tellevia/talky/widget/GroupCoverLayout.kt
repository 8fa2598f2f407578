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
import unnamed.ImageTransformations
import unnamed.ViewUtils
import unnamed.my
import unnamed.n91
import unnamed.ux2
import unnamed.vx2

/**
 * Group cover image with up to three role avatars and an NSFW label.
 */
class GroupCoverLayout : FrameLayout {
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    private val binding: LayoutGroupCoverBinding =
        LayoutGroupCoverBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindGroupCover(coverUrl: String, isNSFW: Boolean, roles: List<GroupRolesDetail>) {
        with(binding) {
            // 封面：使用自定义配置的加载动画，并以硬件层绘制
            val coverHolder = ContextCompat.getDrawable(coverLayout.context, R.drawable.square_holder)?.mutate()
            val coverLoading = vx2()
            // Only the cover configures its loading drawable through the ux2 chain and loads
            // through my.a instead of ViewUtils.prepareLoader.
            coverLoading.a(ux2.a().b().d().e().c().a())
            coverLayout.setLayerType(View.LAYER_TYPE_HARDWARE, Paint())
            // Drawable.setCallback routes the drawable's invalidation requests to coverLayout, so
            // its animation redraws that view.
            coverLoading.setCallback(coverLayout)
            val coverLoader = my.a(coverLayout.context)
            val coverBuilder = n91.a(coverLayout.context)
            coverBuilder.c = coverUrl
            coverBuilder.i(coverLayout)
            coverBuilder.d(300)
            coverBuilder.h(coverLoading)
            coverBuilder.f(coverHolder)
            coverBuilder.e_3 = ImageTransformations(coverLoading, coverLoading, coverLoading, coverLoading)
            coverLoader.a(coverBuilder.b())

            // Spacers follow the same counts as the avatars: space1 shows with one role and space3
            // with three. Roles past the third are ignored.
            space3.isVisible = roles.size > 2
            space3.isVisible = roles.size > 2
            space1.isVisible = roles.isNotEmpty()
            avatar1.isVisible = roles.isNotEmpty()
            avatar2.isVisible = roles.size > 1
            avatar3.isVisible = roles.size > 2

            // 为每个角色头像构建并提交图片请求
            val holderDrawable1 = ContextCompat.getDrawable(avatar1.context, R.drawable.square_holder)?.mutate()
            val loadingDrawable1 = vx2()
            val loader1 = ViewUtils.prepareLoader(loadingDrawable1, avatar1, 2, avatar1)
            val builder1 = n91.a(avatar1.context)
            // A missing role or a null avatar becomes an empty string. The request is still
            // submitted even when this slot is hidden.
            builder1.c = roles.firstOrNull()?.avatar.orEmpty()
            builder1.i(avatar1)
            builder1.d(300)
            builder1.h(loadingDrawable1)
            builder1.f(holderDrawable1)
            builder1.e_3 = ImageTransformations(loadingDrawable1, loadingDrawable1, loadingDrawable1, loadingDrawable1)
            loader1.a(builder1.b())

            val holderDrawable2 = ContextCompat.getDrawable(avatar2.context, R.drawable.square_holder)?.mutate()
            val loadingDrawable2 = vx2()
            val loader2 = ViewUtils.prepareLoader(loadingDrawable2, avatar2, 2, avatar2)
            val builder2 = n91.a(avatar2.context)
            builder2.c = roles.getOrNull(1)?.avatar.orEmpty()
            builder2.i(avatar2)
            builder2.d(300)
            builder2.h(loadingDrawable2)
            builder2.f(holderDrawable2)
            builder2.e_3 = ImageTransformations(loadingDrawable2, loadingDrawable2, loadingDrawable2, loadingDrawable2)
            loader2.a(builder2.b())

            val holderDrawable3 = ContextCompat.getDrawable(avatar3.context, R.drawable.square_holder)?.mutate()
            val loadingDrawable3 = vx2()
            val loader3 = ViewUtils.prepareLoader(loadingDrawable3, avatar3, 2, avatar3)
            val builder3 = n91.a(avatar3.context)
            builder3.c = roles.getOrNull(2)?.avatar.orEmpty()
            builder3.i(avatar3)
            builder3.d(300)
            builder3.h(loadingDrawable3)
            builder3.f(holderDrawable3)
            builder3.e_3 = ImageTransformations(loadingDrawable3, loadingDrawable3, loadingDrawable3, loadingDrawable3)
            loader3.a(builder3.b())

            nsfwLabel.isVisible = isNSFW
        }
    }
}
