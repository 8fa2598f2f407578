package unnamed

import com.tellevia.talky.bean.OptionDetail
import com.tellevia.talky.ui.activity.AiImageActivity

/** Keeps the chosen details of each other option (by code) for the submit check and the request. */
class OptionSelectionListener(private val activity: AiImageActivity) : (String, List<OptionDetail>) -> Unit {
    override fun invoke(code: String, details: List<OptionDetail>) {
        activity.selectedValues[code] = details
    }
}
