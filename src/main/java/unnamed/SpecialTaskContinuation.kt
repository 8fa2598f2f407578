/*
 * After a one-millisecond delay, switches to the main dispatcher and calls notifyDataSetChanged on
 * the given adapter.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal object SpecialTaskContinuation {
    suspend fun runSpecialTask(adapter: TaskAdapter): Any? {
        delay(1)
        // 切换到主线程执行
        return withContext(Dispatchers.Main) {
            adapter.notifyDataSetChanged()
        }
    }
}
