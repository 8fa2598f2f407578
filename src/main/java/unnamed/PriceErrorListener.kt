package unnamed

import com.funnyai.chatplay.R

/** The VIP price could not be fetched: nothing can be bought, so the screen says so and closes. */
class PriceErrorListener(private val activity: BaseActivity<*>) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        activity.showToast(activity.getString(R.string.lifetime_error))
        activity.finish()
    }
}
