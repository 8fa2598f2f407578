/*
 * Exposes a lazily created LocaleUtils and a right-to-left check. defaultLocale is read once, when
 * the companion initializes, so isRtl reflects that locale and not later Locale.setDefault
 * changes.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import java.util.Locale

class LocaleUtils {
    companion object {
        @JvmField
        val lazyInstance: Lazy<LocaleUtils> = lazy(LocaleUtilsFactory)

        @JvmField
        val defaultLocale: Locale = Locale.getDefault()
    }

    object LocaleUtilsFactory : () -> LocaleUtils {
        override fun invoke(): LocaleUtils = LocaleUtils()
    }

    class LocaleDirection {
        companion object {
            @JvmStatic
            fun isRtl(): Boolean {
                return TextUtils.getLayoutDirectionFromLocale(defaultLocale) ==
                    View.LAYOUT_DIRECTION_RTL
            }
        }
    }
}
