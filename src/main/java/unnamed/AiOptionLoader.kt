/*
 * Waits half a second, requests AI options with isNsfw set to 1 when the NSFW toggle is selected
 * and 0 otherwise, then replaces the adapter's options with the response's otherOptions; a null
 * data or otherOptions leaves the list as it was.
 */
package unnamed

import com.tellevia.talky.ui.activity.AiImageActivity
import kotlinx.coroutines.delay

class AiOptionLoader(private val activity: AiImageActivity) {
    suspend fun load() {
        delay(500L)
        val response = ApiServiceHolder.api.getAiOptions(
            isNsfw = if (activity.binding.nsfw.isSelected) 1 else 0
        )
        response.data?.otherOptions?.let {
            activity.optionAdapter.let { adapter ->
                adapter.options.clear()
                adapter.options.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
