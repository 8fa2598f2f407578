package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.funnyai.chatplay.R
import com.tellevia.talky.bean.MomentContent
import com.tellevia.talky.helper.RoleDialogueStyle
import com.tellevia.talky.helper.UserDialogueStyle

/** The arguments of every moment page: the role (or group) and the chosen chat lines. */
class MomentParams(val id: Int, val isGroup: Boolean, val chatHistory: List<ListItemParams>)

val Fragment.params: MomentParams
    get() = requireArguments().run {
        @Suppress("DEPRECATION")
        MomentParams(getInt("id"), getBoolean("isGroup"), getParcelableArrayList<ChatEvent>("chat_history").orEmpty())
    }

/** Moment pages sit over the chat in android.R.id.content; going back removes the page. */
fun Fragment.goBack() {
    parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
}

/** Replaces the current moment page by [next], with the moment pages' animation. */
fun Fragment.showMomentPage(next: Fragment, args: Bundle, tag: String) {
    parentFragmentManager.beginTransaction().setCustomAnimations(R.anim.bottom_enter, R.anim.alpha_out)
        .replace(android.R.id.content, next.apply { arguments = args }, tag).commitAllowingStateLoss()
}

val roleDialogueStyle: DialogueStyle get() = AppSettings.talkDesign?.role ?: RoleDialogueStyle()
val userDialogueStyle: DialogueStyle get() = AppSettings.talkDesign?.user ?: UserDialogueStyle()

typealias UpdateCountFunction = () -> Unit

/** A tapped chat line is (un)chosen for the moment; the page's counter follows. */
class MomentCheckClickListener(private val item: ListItemParams, private val adapter: MomentCheckAdapter, private val position: Int) :
    ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        item.selected = !item.selected
        adapter.notifyItemChanged(position)
        adapter.listener?.invoke()
    }
}

/**
 * Opens the moment flow: while a moment of this role is still being made (task/moment_image/p/count), its
 * progress page; otherwise the page to choose the chat lines.
 */
class MomentReadyFragment : Fragment(), LaunchUtils {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { isClickable = true; addView(ProgressBar(inflater.context)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        launchTask(lifecycleScope) {
            val pending = ApiClients.primaryApi.getMomentTaskCount(params.id)?.data
            val taskId = pending?.taskId?.firstOrNull()
            if (taskId != null && pending.num > 0) {
                showMomentPage(MomentDoingFragment(), bundleOf("taskId" to taskId, "id" to params.id, "isGroup" to params.isGroup), "MomentingFragment")
            } else {
                showMomentPage(MomentSelectingFragment(), args, "MomentSelectingFragment")
            }
        }
    }
}

/** Sends the chosen lines (sent ones as questions, the others as replies) for two moment pictures, then shows their progress. */
suspend fun generateMoments(page: Fragment, moments: List<ListItemParams>) {
    val content = moments.map { MomentContent(it.id, if (it.isSend) 1 else 2) }
    val info = ApiClients.primaryApi.postMomentImage(mapOf("chat_content" to content, "style" to 0, "num" to 2, "role_id" to page.params.id))?.data ?: return
    AppUserManager.updateUserEnergy(info.surplus)
    page.showMomentPage(MomentDoingFragment(), bundleOf("taskId" to info.taskId, "id" to page.params.id, "isGroup" to page.params.isGroup), "MomentingFragment")
}
