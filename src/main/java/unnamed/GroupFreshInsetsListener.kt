/*
 * Keeps a spacer above the keyboard at the keyboard height minus the system bars, the confirm
 * button and a 10dp margin. It also reloads a paging adapter on swipe-to-refresh.
 */
package unnamed

import android.content.res.Resources
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tellevia.talky.databinding.FragmentGroupFresh1Binding

class GroupFreshInsetsListener(private val fragment: Fragment) :
    OnApplyWindowInsetsListener, SwipeRefreshLayout.OnRefreshListener {


    override fun onApplyWindowInsets(
        v: View,
        windowInsets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        fragment as GroupFreshFragment
        val ime = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
        val navigationBars =
            windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        // The 10dp margin is converted with the system density and rounded. For example, ime 900,
        // bars 100, confirm 120 and density 3 (30px) give 650.
        val space =
            ime.bottom - navigationBars.bottom - (fragment.binding as FragmentGroupFresh1Binding).confirm.height -
                (10f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        // With the keyboard hidden the result goes negative, so the spacer collapses to 0.
        val realNum = if (space < 0) {
            0
        } else {
            space
        }
        val spaceView = (fragment.binding as FragmentGroupFresh1Binding).space
        val params = spaceView.layoutParams as LinearLayout.LayoutParams
        params.height = realNum
        spaceView.layoutParams = params
        // The insets are returned unconsumed, so other views still receive them.
        return windowInsets
    }

    override fun onRefresh() {
        // Refreshing requires the fragment to be a LightAlbumFragment, or the cast throws.
        fragment as LightAlbumFragment
        fragment.pagingAdapter.refresh()
    }
}
