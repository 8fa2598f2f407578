package unnamed

import com.tellevia.talky.ui.activity.DownloadAiActivity

/** A tap on a result image of DownloadAiActivity selects or deselects it for download. */
class DownloadSelectionBinder(private val activity: DownloadAiActivity) : (Int) -> Unit {
    override fun invoke(position: Int) = activity.adapterHolder.toggle(position)
}
