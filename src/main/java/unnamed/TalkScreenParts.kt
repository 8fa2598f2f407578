package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import coil.load
import com.funnyai.chatplay.R
import com.tellevia.talky.bean.group.GroupRolesDetail
import com.tellevia.talky.databinding.ActivityTalkBinding
import com.tellevia.talky.databinding.ItemGroupTalkBinding
import com.tellevia.talky.db.role.ProfileManager
import com.tellevia.talky.helper.RoleDialogueStyle
import com.tellevia.talky.helper.UserDialogueStyle
import com.tellevia.talky.ui.activity.MessageListLoader
import com.tellevia.talky.ui.activity.TalkActivity

/** TalkActivity's names: its jobs are CallbackCoroutines, its rows ListItemParams. */
typealias ChatItem = ListItemParams
typealias NotificationPermissionHelper2 = NotificationPermissionHelper
typealias ModeHeaderAdapter = WarnMessageAdapter
typealias ModeFooterAdapter = PrimaryMessageBinder

fun Any.itemId(): Int = (this as? ListItemParams)?.id ?: hashCode()
fun Any.itemType(): Class<*> = javaClass

class FocusRequest(val onFocus: Boolean)

/** The bubble styles picked in DesignActivity (AppSettings.talkDesign), or the defaults. */
object DialogueStyles {
    fun getUserDialogueStyle(): DialogueStyle = AppSettings.talkDesign?.user ?: UserDialogueStyle()
    fun getRoleDialogueStyle(): DialogueStyle = AppSettings.talkDesign?.role ?: RoleDialogueStyle()
}

/** The group's roles above the chat; the first (null) row lets a random role answer. */
class GroupTalkRoleAdapter : BaseItemAdapter<GroupRolesDetail?, ItemGroupTalkBinding>(null) {
    var selected = 0
    var onLoadMore: (() -> Unit)? = null

    fun submitList(list: List<GroupRolesDetail?>) = setItems(list)
    fun setRoles(list: List<GroupRolesDetail?>) = setItems(list)

    override fun bindItem(binding: ItemGroupTalkBinding, item: GroupRolesDetail?, position: Int) {
        if (item == null) binding.image.setImageResource(R.drawable.cover_holder) else binding.image.load(item.avatar) { error(R.drawable.cover_holder) }
        binding.selectedView.isVisible = position == selected
        if (position == items.size - 1) onLoadMore?.invoke()
    }
}

/** Picks the role that answers next in a group (null: a random one). */
class ListItemClickCallback(private val activity: TalkActivity) : (GroupRolesDetail?, Int) -> Unit {
    override fun invoke(role: GroupRolesDetail?, position: Int) {
        activity.chatViewModel.currentRole = role
        activity.listAdapter.selected = position
        activity.listAdapter.notifyDataSetChanged()
    }
}

/** The end of the roles strip: the group's profile is read again (new members show up). */
class LoadMoreCallback(private val activity: TalkActivity) : () -> Unit {
    override fun invoke() {
        activity.listAdapter.onLoadMore = null
        activity.chatViewModel.loadProfile()
    }
}

/** Tapping a locked image unlocks it for its energy price (bot/buy_card, group_role/buy_card). */
class MessageClickCallback(private val activity: TalkActivity, private val kind: Int) : (ListItemParams) -> Unit {
    override fun invoke(message: ListItemParams) {
        val image = message as? ImageMessage ?: return
        if (image.unlock) return
        val vm = activity.chatViewModel
        LaunchUtils.launch(activity, vm.viewModelScope) {
            unlockChatImage(vm, image.cardId)
        }
    }
}

/** Delete in the message popup: the line goes on the server, locally and from the list. */
class ReplyCallback(private val activity: TalkActivity, private val adapter: ChatAdapter) : (ListItemParams) -> Unit {
    override fun invoke(message: ListItemParams) {
        val chat = message as? ChatMessage ?: return
        LaunchUtils.launch(activity, activity.lifecycleScope) {
            deleteChatMessage(activity.chatViewModel, chat) { adapter.removeMessage(chat) }
        }
    }
}

/**
 * Edit and regenerate (a reply row's actionView) show on the newest row when it is a stored reply: RegenerateTask asks
 * again for the latest record and moves the reply and the user's line before it to the newest end, and an edit goes
 * to the server by the reply's id. A row whose flag changes is drawn again.
 */
fun TalkActivity.showReplyActions() {
    chatAdapter.items.forEachIndexed { index, item ->
        if (item is ChatMessage) {
            val show = index == 0 && !item.isSend && item.completed && item.id > 0
            if (item.showActions != show) {
                item.showActions = show
                chatAdapter.notifyItemChanged(index)
            }
        }
    }
}

/** Translate in the message popup. */
class EditActionCallback(private val activity: TalkActivity, private val kind: Int) : (ChatMessage) -> Unit {
    override fun invoke(message: ChatMessage) = activity.chatViewModel.translate(message)
}

/** The failed mark of a user line: the line is sent again. */
class FailedSendCallback(private val activity: TalkActivity) : (ListItemParams) -> Unit {
    override fun invoke(message: ListItemParams) = activity.sendText(message.message)
}

/** The edit button of a reply: MessageEditDialog with the line. */
class TextClickCallback(private val activity: TalkActivity) : (ListItemParams) -> Unit {
    override fun invoke(message: ListItemParams) {
        MessageEditDialog().apply { arguments = bundleOf("chat" to message) }.showSafely(activity.supportFragmentManager)
    }
}

/** The regenerate button of a reply: the user's line before it is asked again. */
class StatusClickCallback(private val activity: TalkActivity, private val kind: Int) : (ListItemParams) -> Unit {
    override fun invoke(message: ListItemParams) {
        val chat = message as? ChatMessage ?: return
        val items = activity.chatAdapter.items
        val previous = items.drop(items.indexOf(chat) + 1).firstOrNull { it is ChatMessage && it.isSend } as ChatMessage?
        activity.chatViewModel.regenerateFlow.tryEmit(chat to previous)
    }
}

/** The load-more row: MessageListLoader appends the next older page. */
class MessageCallback(private val activity: TalkActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launchSafety { MessageListLoader(activity).run(this) }
    }
}

/** Moment in the message popup: the same as the moment button. */
class ForwardCallback(private val activity: TalkActivity, private val kind: Int) : (ListItemParams) -> Unit {
    override fun invoke(message: ListItemParams) = activity.onClick(activity.binding.moment)
}

/** Download in the message popup: the chat export. */
class QuoteCallback(private val activity: TalkActivity, private val kind: Int) : () -> Unit {
    override fun invoke() = activity.exportChatFile()
}

/** A role's avatar in the chat: its profile. */
class AvatarClickCallback(private val activity: TalkActivity) : (GroupRolesDetail?) -> Unit {
    override fun invoke(role: GroupRolesDetail?) {
        role ?: return
        activity.startActivity(Intent().setClassName(activity, "com.tellevia.talky.ui.activity.RoleInfoActivity").putExtra("id", role.id))
    }
}

/** Back closes the drawer first, then the chat. */
class ForwardCallbackHolder(private val activity: TalkActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (activity.binding.rootView.isDrawerOpen(GravityCompat.END)) activity.binding.rootView.closeDrawer(GravityCompat.END)
        else activity.finish()
    }
}

/** Back from DesignActivity: the bubbles are drawn in the new style (ActivityResultHandler2). */
class DesignResultCallback(activity: TalkActivity) : ActivityResultCallback<ActivityResult> {
    private val handler = ActivityResultHandler2(activity)
    override fun onActivityResult(result: ActivityResult) = handler.onActivityResult(result)
}

/** Back from TalkInfoActivity: my persona for this chat is read again. */
class TalkInfoResultCallback(private val activity: TalkActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val vm = activity.chatViewModel
        if (vm.isGroup) vm.loadProfile() else vm.viewModelScope.launchSafety { ProfileManager.refreshProfile(vm.botId) }
    }
}

class ScrollToTopRunnable(private val activity: TalkActivity) : Runnable {
    override fun run() = activity.binding.messages.scrollToPosition(0)
}

/** Raises the input bar above the keyboard while the gate is open. */
class KeyboardInsetsAction(private val activity: TalkActivity, private val kind: Int) : () -> ((View) -> Unit)? {
    override fun invoke(): (View) -> Unit = { root ->
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val nav = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            activity.keyboardState.keyboardVisible = ime > 0
            activity.keyboardState.imeHeight = ime
            if (activity.keyboardGate) {
                activity.binding.inputControl.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = (ime - nav).coerceAtLeast(0) }
            }
            insets
        }
    }
}

/** Reset (custom model back to the default): confirmed from the alert. */
class ModelResetCallback(private val activity: TalkActivity) : () -> Unit {
    override fun invoke() {
        AppSettings.isCustomModel = false
        AppSettings.defaultModel.value++
    }
}

/** What the moment button of TalkActivity works with. */
class MomentCheckNavigator(val activity: TalkActivity, val binding: ActivityTalkBinding, val viewModel: TalkViewModel, val adapter: ChatAdapter) {
    /** Sent lines (server ids) that a moment can be made of; four are needed. */
    fun sentCount() = adapter.items.count { it is ChatMessage && it.id > 0 }
}

/** The moment badge counts the sent lines toward the four a moment needs, each time the list loads. */
class MomentPeriodicCheck(private val start: Any?, private val navigator: MomentCheckNavigator) : suspend (CallbackCoroutine<Unit>) -> Unit {
    override suspend fun invoke(job: CallbackCoroutine<Unit>) {
        navigator.viewModel.messageListFlow.collect {
            navigator.binding.momentCount.post { navigator.binding.momentCount.text = "${navigator.sentCount().coerceAtMost(4)}/4" }
        }
    }
}

/** The moment button looks enabled once four sent lines are in the list. */
class MomentListenerSetup(private val start: Any?, private val navigator: MomentCheckNavigator) : suspend (CallbackCoroutine<Unit>) -> Unit {
    override suspend fun invoke(job: CallbackCoroutine<Unit>) {
        navigator.adapter.registerAdapterDataObserver(object : androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            override fun onChanged() { navigator.binding.moment.alpha = if (navigator.sentCount() >= 4) 1f else 0.5f }
        })
    }
}

/** The intro row's expanded state lives in its adapter. */
typealias MessageItemState = PrimaryMessageBinder

/** Shows the intro's arrow only when the text is cut at two lines. */
class IntroEllipsisCheck(private val text: CharSequence, private val binding: com.tellevia.talky.databinding.ItemMessagePrimaryBinding) : Runnable {
    override fun run() {
        val layout = binding.content.layout
        binding.arrow.isVisible = layout != null && layout.lineCount > 0 && layout.getEllipsisCount(layout.lineCount - 1) > 0 || binding.content.lineCount > 2
    }
}

/** The notification banner slid away: it stays hidden. */
class DismissEndAction(private val listener: SwipeDismissTouchListener) : Runnable {
    override fun run() { listener.target.visibility = View.GONE }
}


fun View.setThrottledClickListener(block: (View) -> Unit) = setOnClickListener(object : ThrottledClickListener() {
    override fun onThrottledClick(v: View) = block(v)
})

/** A locked scene picked in ScenarioDialog: the server charges its energy price (u/unlock_role_scenario). */
class UnlockCoroutine(private val dialog: ScenarioDialog, private val scenario: com.tellevia.talky.bean.Scenario) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val vm = androidx.lifecycle.ViewModelProvider(dialog.requireActivity())[TalkViewModel::class.java]
        if (SceneRepository(vm.botId).unlockScene(scenario.id)) {
            scenario.isUnlock = true
            dialog.binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }
}

fun getRoleDialogueStyle() = DialogueStyles.getRoleDialogueStyle()
fun getUserDialogueStyle() = DialogueStyles.getUserDialogueStyle()

/** The moment card's flip: a half turn to the side, then the other face turns in (the chat lines behind the photo). */
internal class MomentFlipListener(private val view: com.tellevia.talky.widget.MomentView) : View.OnClickListener {
    override fun onClick(v: View) {
        val out = android.animation.ObjectAnimator.ofFloat(if (view.isExpanded) view.binding.back else view.binding.front, "rotationY", 0f, 90f)
        val into = android.animation.ObjectAnimator.ofFloat(if (view.isExpanded) view.binding.front else view.binding.back, "rotationY", -90f, 0f)
        out.duration = view.animationDuration / 2
        into.duration = view.animationDuration / 2
        if (view.isExpanded) out.addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                view.binding.back.visibility = View.GONE
                view.binding.front.visibility = View.VISIBLE
                into.start()
            }
        }) else out.addListener(FlipAnimatorListener(view, into))
        view.isExpanded = !view.isExpanded
        out.start()
    }
}

/** The moment card's close button. */
internal class MomentCloseListener(private val view: com.tellevia.talky.widget.MomentView) : View.OnClickListener {
    override fun onClick(v: View) { view.closeListener?.invoke() }
}
