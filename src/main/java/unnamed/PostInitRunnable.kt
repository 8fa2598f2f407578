package unnamed

import com.google.android.material.appbar.AppBarLayout
import com.tellevia.talky.ui.activity.RoleInfoActivity

/** Once the profile's app bar is laid out: the title bar (avatar, name) fades in as the header scrolls away. */
class PostInitRunnable(private val activity: RoleInfoActivity) : Runnable {
    override fun run() {
        val binding = activity.binding
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { bar, offset ->
            val shown = -offset / bar.totalScrollRange.coerceAtLeast(1).toFloat()
            listOf(binding.toolbarBg, binding.titleAvatar, binding.titleName).forEach { it.alpha = shown }
        })
    }
}
