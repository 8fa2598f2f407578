package unnamed

import android.content.res.Resources
import android.util.DisplayMetrics

/** dp to px with the system display density. */
object DensityUtils {
    @JvmStatic fun dp(value: Float): Float = value * DisplayUtil.metrics().density
    @JvmStatic fun dpToPx(value: Float): Float = dp(value)
    /** Rounded to whole pixels, e.g. 1 dp at density 2.75 gives 3 px. */
    @JvmStatic fun intDpToPx(value: Int): Float = (value * DisplayUtil.metrics().density + 0.5f).toInt().toFloat()
}

object DisplayUtil {
    @JvmStatic fun metrics(): DisplayMetrics = Resources.getSystem().displayMetrics
    @JvmStatic fun getDisplayMetrics(): DisplayMetrics = metrics()
    @JvmStatic fun displayMetrics(): DisplayMetrics = metrics()
}

object FloatUtils {
    /** From [from] at fraction 0 to [to] at fraction 1, never below [min]. */
    @JvmStatic fun interpolate(to: Float, from: Float, fraction: Float, min: Float): Float =
        maxOf(from + (to - from) * fraction, min)
}
