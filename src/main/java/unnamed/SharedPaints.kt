/*
 * One Paint with anti-aliasing and bitmap filtering, shared by everything that uses this object.
 */
package unnamed

import android.graphics.Paint

object SharedPaints {
        val sharedPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    }
