package unnamed

import android.view.View

/** A tapped palette colour becomes the adapter's selection and is reported to its listener. */
class ColorClick(private val adapter: DesignColorFragment.ColorAdapter, private val color: Int) : ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        adapter.selectedColor = color
        adapter.onColorSelected?.invoke(color)
    }
}
