/*
 * Rotates the switcher text every 3 seconds through the first three role labels until the scope is
 * cancelled.
 */
package unnamed

import com.tellevia.talky.databinding.FragmentMomentDoingBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend inline fun MomentSwitcherCoroutine(scope: CoroutineScope, host: MomentDoingFragment) {
    delay(1L)
    while (scope.isActive) {
        val list =
            host.roleList.value as List<ListItemParams>
        // progress % 3 cycles through 0, 1 and 2, so roleList must hold at least three items;
        // progress 4 shows item 1.
        val current = list[host.progress % 3]
        (host.binding as FragmentMomentDoingBinding).switcher.setText(current.label)
        host.progress += 1
        delay(3000L)
    }
}
