package unnamed

import com.tellevia.talky.ui.activity.LargePhotoActivity

/** A failed unlock (e.g. too little energy) leaves the photo locked; its page is drawn again so it can be tried again. */
class RetryListener(private val activity: LargePhotoActivity, private val index: Int, private val card: LargeCard) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        card.locked = true
        activity.binding.pager.adapter?.notifyItemChanged(index)
    }
}
