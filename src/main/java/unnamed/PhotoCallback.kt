package unnamed

import com.tellevia.talky.ui.activity.TalkActivity

/** A photo request ended (with a photo or not): the photo button takes taps again. */
class PhotoCallback(private val activity: TalkActivity) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        activity.binding.photo.isEnabled = true
    }
}
