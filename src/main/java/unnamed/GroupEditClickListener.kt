package unnamed

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.bean.group.RemoteGroup
import kotlinx.coroutines.launch

/** The edit button of one of my groups: GroupEnterCoroutine saves it as a draft and opens its editor. */
class GroupEditClickListener(
    val group: RemoteGroup
) : ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        v.findViewTreeLifecycleOwner()?.lifecycleScope?.launch { GroupEnterCoroutine(group).enter() }
    }
}
