package unnamed

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tellevia.talky.ui.activity.AlbumActivity

/** AlbumActivity's tab titles: the role's photos first, then its moment images. */
class AlbumTabConfigurator(private val activity: AlbumActivity) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = if (position == 0) "Photos" else "Moments"
    }
}
