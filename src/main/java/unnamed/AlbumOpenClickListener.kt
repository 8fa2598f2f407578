/*
 * Opens AlbumActivity for one moment card on a throttled click. The card's roleId and name go into
 * the intent as the "bot_id" and "name" extras, and the fragment starts the activity.
 */
package unnamed

import android.content.Intent
import android.view.View

import androidx.core.os.bundleOf

import com.tellevia.talky.bean.MomentCard
import com.tellevia.talky.ui.activity.AlbumActivity

class AlbumOpenClickListener(val fragment: LightAlbumFragment, val card: MomentCard) : WindowInsetsHelper2.ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        fragment.startActivity(
            Intent(fragment.context, AlbumActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        "bot_id" to card.roleId,
                        "name" to card.name,
                    )
                )
            }
        )
    }
}
