/*
 * Function object that supplies BorderDrawable's lazy paint, anti-aliased and in fill style.
 */
package unnamed

import android.graphics.Paint

object BorderPaintFactory : () -> Paint {
                override fun invoke(): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.FILL
                    isAntiAlias = true
                }
            }
