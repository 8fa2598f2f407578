/*
 * Adapts the callback into a ViewPager page-change listener by passing each event straight on to
 * it.
 */
package unnamed

import androidx.viewpager.widget.ViewPager
import github.xuqk.kdtablayout.PageChangeCallback

class PageChangeForwarder(
    val delegate: PageChangeCallback
) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
        delegate.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // The pixel offset is dropped because the callback takes only the position and the
        // fractional offset.
        delegate.onPageScrolled(position, positionOffset)
    }

    override fun onPageSelected(position: Int) {
        delegate.onPageSelected(position)
    }
}
