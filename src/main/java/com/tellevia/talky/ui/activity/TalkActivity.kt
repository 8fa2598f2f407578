/*
 * Runs the chat screen for one role or a group, chosen by the "id" and "is_group" intent extras
 * that build its TalkViewModel. initView wires the list adapters and click listeners, then starts
 * lifecycleScope coroutines that copy view-model and settings flows into view state. onClick sends
 * each tapped view to a dialog, an activity or a view-model job. Sending and regenerating both
 * store a fresh RequestToken in the view model, post placeholder items on its messageBus, and
 * start a job in viewModelScope. New and regenerated items are placed at index 0 of the chat list,
 * and scrolling goes to position 0.
 */
package com.tellevia.talky.ui.activity

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.bean.group.GroupRolesDetail
import com.tellevia.talky.databinding.ActivityTalkBinding
import com.funnyai.chatplay.R

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref
import kotlin.random.Random

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.newCoroutineContext

import unnamed.AppSettings
import unnamed.AppUserManager
import unnamed.AvatarClickCallback
import unnamed.BaseActivity
import unnamed.BottomMarginAnimator
import unnamed.ButtonClickListener
import unnamed.ChatAdapter
import unnamed.ChatItem
import unnamed.ChatMessage
import unnamed.DesignResultCallback
import unnamed.EditActionCallback
import unnamed.EnergyRechargeDialog
import unnamed.ExportConfirmCallback
import unnamed.ForwardCallback
import unnamed.ForwardCallbackHolder
import unnamed.GiftDialog
import unnamed.KeyboardInsetsAction
import unnamed.KeyboardInsetsHelper
import unnamed.ListItemClickCallback
import unnamed.LaunchUtils
import unnamed.LoadImageTask
import unnamed.LoadMoreCallback
import unnamed.LoadingMessage
import unnamed.MessageCallback
import unnamed.MessageClickCallback
import unnamed.FailedSendCallback
import unnamed.MomentReadyFragment
import unnamed.ModeFooterAdapter
import unnamed.ModeHeaderAdapter
import unnamed.ModelDialog
import unnamed.MomentCheckNavigator
import unnamed.MomentListenerSetup
import unnamed.MomentPeriodicCheck
import unnamed.NotificationPermissionHelper2
import unnamed.ObservableJob
import unnamed.PhotoCallback
import unnamed.GroupTalkRoleAdapter
import unnamed.QuoteCallback
import unnamed.RegenerateTask
import unnamed.ReplyCallback
import unnamed.RequestToken
import unnamed.ModelResetCallback
import unnamed.TalkActivityAction
import unnamed.ScenarioDialog
import unnamed.ScrollToTopRunnable
import unnamed.SendFailureHandler
import unnamed.SendMessageTask
import unnamed.StatusClickCallback
import unnamed.SwipeDismissTouchListener
import unnamed.TalkInfoResultCallback
import unnamed.TalkCollectBlock
import unnamed.TalkViewModel
import unnamed.TalkViewModelFactory
import unnamed.TextClickCallback
import unnamed.WarnMessageAdapter
import unnamed.itemId
import unnamed.itemType
import unnamed.WindowInsetsHelper2

/**
 * onClick matches the tapped view by identity against the binding's views, so a view that is not
 * listed in the when block is ignored.
 */
class TalkActivity : BaseActivity<ActivityTalkBinding>(), View.OnClickListener {

    /**
     * These fields are shared by every instance of the screen; the code here only reads isActive.
     */
    companion object {
        @JvmField
        var isActive = false

        /**
         * Computed once, when the companion object is first used, from the application context. It
         * is an AtomicBoolean so one mutable flag can be handed to SwipeDismissTouchListener and
         * read again by initView and onResume.
         */
        @JvmField
        val notificationsDisabled = AtomicBoolean(
            !NotificationManagerCompat.from(TalkyApplication.appContext()).areNotificationsEnabled()
        )
    }

    /**
     * upsertMessage and regenerateMessage edit this adapter's items list directly and send the
     * change notifications themselves.
     */
    val chatAdapter by lazy { ChatAdapter(chatViewModel, true) }
    val headerAdapter by lazy { ModeHeaderAdapter() }
    val footerAdapter by lazy { ModeFooterAdapter() }
    val bannerAdapter by lazy { WarnMessageAdapter() }
    val listAdapter = GroupTalkRoleAdapter()
    /**
     * initView adds the chat, footer and header adapters in that order, which sets their position
     * ranges, so chat items start at position 0.
     */
    val concatAdapter = ConcatAdapter()
    /**
     * True in normal use; onWindowFocusChanged sets it false when the input bar's hide animation
     * starts and sets it true again in onAnimationEnd.
     */
    var keyboardGate = true

    /**
     * Kept so onDestroy can cancel a hide animation that is still running.
     */
    var keyboardAnimator: ValueAnimator? = null

    /**
     * Result launchers are registered as property initializers, during construction, because the
     * Activity Result API needs them registered before the activity reaches STARTED.
     */
    val designLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DesignResultCallback(this))

    val talkInfoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TalkInfoResultCallback(this))

    /**
     * If the extras are missing, the factory gets id 0 and is_group false.
     */
    val chatViewModel: TalkViewModel by viewModels {
        TalkViewModelFactory(intent.getIntExtra("id", 0), intent.getBooleanExtra("is_group", false))
    }

    /**
     * Handles three cases. If the item equals the view model's pendingItem, the matching row (same
     * id and type) is removed and nothing is inserted. Otherwise a row with the same id is
     * replaced, and if there is none the item is inserted at index 0.
     */
    fun upsertMessage(item: ChatItem) {
        if (item == chatViewModel.pendingItem) {
            val index = chatAdapter.items.indexOfFirst {
                it.itemId() == item.itemId() && it.itemType() == item.itemType()
            }
            // If the pending item is not in the list, nothing changes.
            if (index > -1) {
                val adapter = chatAdapter
                val items = adapter.items
                items.removeAt(index)
                adapter.notifyItemRemoved(index)
                // Rebinds the rows that shifted up. Removing index 2 from 6 items leaves 5 rows,
                // so positions 2 to 4 (3 rows) are refreshed.
                adapter.notifyItemRangeChanged(index, items.size - index)
            }
            return
        }
        // Matching here uses the id only, so any item with the same id is overwritten whatever its
        // type.
        val index = chatAdapter.items.indexOfFirst { it.itemId() == item.itemId() }
        if (index == -1) {
            val adapter = chatAdapter
            adapter.items.add(0, item)
            adapter.notifyItemInserted(0)
            binding.messages.post(ScrollToTopRunnable(this))
            return
        }
        val adapter = chatAdapter
        adapter.items[index] = item
        adapter.notifyDataSetChanged()
    }

    /**
     * Moves previous to index 0 and then message to index 0, so message ends on top with previous
     * just below it. With [x, m, p], moving p gives [p, x, m] and moving m gives [m, p, x]. The
     * message is then cleared and marked not completed before RegenerateTask runs with its old
     * text.
     */
    fun regenerateMessage(message: ChatMessage, previous: ChatMessage?) {
        // indexOf gives -1 when the item is absent, which skips the move.
        val previousIndex = if (previous != null) chatAdapter.items.indexOf(previous) else -1
        if (previousIndex >= 0 && previousIndex < chatAdapter.items.size) {
            chatAdapter.items.add(0, chatAdapter.items.removeAt(previousIndex))
            chatAdapter.notifyDataSetChanged()
        }
        val index = chatAdapter.items.indexOf(message)
        if (index >= 0 && index < chatAdapter.items.size) {
            chatAdapter.items.add(0, chatAdapter.items.removeAt(index))
            chatAdapter.notifyDataSetChanged()
        }
        val viewModel = chatViewModel
        val loading = LoadingMessage(message.id, message.roleId)
        // The placeholder uses the message's own id and roleId.
        viewModel.messageBus.post(loading)
        val oldText = message.content
        message.content = ""
        message.translation = ""
        message.completed = false
        val token = RequestToken()
        // Every send and every regenerate overwrites this field, so the view model keeps only the
        // latest token.
        viewModel.requestToken = token
        val scope = viewModel.viewModelScope
        // The job's context comes from viewModelScope, so it runs for the view model's lifetime,
        // not the activity's, and is cancelled when the view model is cleared.
        val job = ObservableJob<Unit>(scope.newCoroutineContext(scope.coroutineContext))
        job.start(CoroutineStart.DEFAULT, job, RegenerateTask(token, message, viewModel, oldText, previous))
    }

    /**
     * Blank input only shows a toast. Otherwise the keyboard-hide path runs, a group chat gets a
     * speaking role, the field is cleared, and a user message plus a reply placeholder are posted
     * before SendMessageTask starts.
     */
    fun sendText(content: String) {
        if (content.isBlank()) {
            showToast(getString(R.string.empty_chat))
            return
        }
        // Calling this with false runs the keyboard-hide animation on Android 11 and later when
        // the keyboard is showing.
        onWindowFocusChanged(false)
        binding.content.clearFocus()
        // The field is cleared after the group-role check, so a group with no roles returns with
        // the input kept and nothing posted.
        val viewModel = chatViewModel
        val bus = viewModel.messageBus
        val text = content.trim().toString()
        val now = (System.currentTimeMillis() % Int.MAX_VALUE).toInt()
        val roleRef = Ref.ObjectRef<GroupRolesDetail?>()
        // Uses the chosen currentRole if there is one. Otherwise it picks a random role from the
        // group profile. With a single role, that role is always picked.
        if (viewModel.isGroup) {
            var role = viewModel.currentRole
            if (role == null) {
                val roles = viewModel.groupProfile?.rolesDetail
                if (roles == null || roles.isEmpty()) {
                    return
                }
                // The Random is seeded with the current time, so the pick changes from send to
                // send.
                role = viewModel.groupProfile?.rolesDetail?.random(Random(System.currentTimeMillis())) ?: return
            }
            roleRef.element = role
        }
        binding.content.text.clear()
        // Local ids come from the send time in milliseconds, reduced to fit Int: the user message
        // gets 1 - now and the reply gets -now, so at now = 1700 the pair is -1699 and -1700. Both
        // are at most zero for any positive time, which keeps them out of the id > 0 filter used
        // by the moment button.
        val message = ChatMessage(1 - now, text, 0, 0)
        bus.post(message)
        val replyId = -now
        // In a one-to-one chat there is no role, so the placeholder and the reply use role id 0.
        val loading = LoadingMessage(replyId, roleRef.element?.id ?: 0)
        bus.post(loading)
        // The reply starts with null content and shares replyId with the placeholder posted just
        // before it.
        val reply = ChatMessage(replyId, null, roleRef.element?.id ?: 0, 0)
        val token = RequestToken()
        viewModel.requestToken = token
        val scope = viewModel.viewModelScope
        val job = ObservableJob<Unit>(scope.newCoroutineContext(scope.coroutineContext))
        job.start(CoroutineStart.DEFAULT, job, SendMessageTask(token, viewModel, text, roleRef, reply, message, loading))
        // The failure handler gets the posted user message and placeholder.
        job.errorListeners.add(SendFailureHandler(viewModel, message, loading))
    }

    /**
     * Shows EnergyRechargeDialog rather than starting an activity, and passes the chat id and
     * group flag under "id" and "is_group".
     */
    override fun startEnergyActivity() {
        val dialog = EnergyRechargeDialog()
        dialog.arguments = bundleOf(
            "id" to chatViewModel.chatId,
            "is_group" to chatViewModel.isGroup,
        )
        dialog.showSafely(supportFragmentManager)
    }

    /**
     * Builds the confirm button text as "confirm", a line break, then "(cost energy)" with the
     * second line in a smaller size. Cost is 0 when AppSettings.system is null. The export itself
     * runs in ExportConfirmCallback.
     */
    fun exportChatFile() {
        val title = getString(R.string.confirm_export_file)
        val tips = getString(R.string.download_tips)
        val builder = SpannableStringBuilder()
        builder.append(getString(R.string.confirm))
        builder.append('\n')
        // Converts 10 sp to pixels and rounds. With scaledDensity 3.0, 10 × 3.0 + 0.5 = 30.5,
        // which gives 30 px. It uses the system resources' display metrics.
        val span = AbsoluteSizeSpan((10.0f * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt())
        val start = builder.length
        val config = AppSettings.system
        builder.append("(" + (config?.downLoadChatCost ?: 0))
        builder.append(" ")
        builder.append(getString(R.string.energy))
        builder.append(")")
        // The span covers only the text appended after the line break.
        builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        showAlert(
            content = tips,
            title = title,
            rightText = SpannedString(builder),
            singleButton = false,
            rightCallback = ExportConfirmCallback(this)
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        chatAdapter.onMessageClick = MessageClickCallback(this, 1)
        chatAdapter.onReplyAction = ReplyCallback(this, chatAdapter)
        chatAdapter.onEditAction = EditActionCallback(this, 1)
        chatAdapter.onMessageRemoved = FailedSendCallback(this)
        chatAdapter.onTextClick = TextClickCallback(this)
        chatAdapter.onStatusClick = StatusClickCallback(this, 2)

        // Back presses go through ForwardCallbackHolder, and the back button's click also goes
        // through this dispatcher.
        onBackPressedDispatcher.addCallback(this, ForwardCallbackHolder(this))

        val notifyView = binding.notify
        // The notification banner, and its swipe listener, are set up only when the shared flag
        // says notifications are off.
        notifyView.visibility =
            if (notificationsDisabled.get()) View.VISIBLE else View.GONE
        if (notificationsDisabled.get()) {
            binding.notify.setOnTouchListener(
                SwipeDismissTouchListener(binding.notify, notificationsDisabled)
            )
        }

        setupChat(chatViewModel)
        registerViewMoState(chatViewModel)
        val momentChecker = momentHelper
        val host = momentChecker.activity
        val momentViewModel = momentChecker.viewModel
        val momentBinding = momentChecker.binding

        // Initialize Moment check button visibility
        momentBinding.moment.visibility =
            if (AppUserManager.isAppAvailable() && !momentViewModel.isGroup) View.VISIBLE else View.GONE
        momentBinding.momentIcon.visibility =
            if (AppUserManager.isAppAvailable() && !momentViewModel.isGroup) View.VISIBLE else View.GONE

        // These two jobs run in the host's lifecycleScope, so they stop with the activity.
        val periodicJob = ObservableJob<Unit>(host.lifecycleScope.newCoroutineContext(host.lifecycleScope.coroutineContext))
        periodicJob.start(CoroutineStart.DEFAULT, periodicJob, MomentPeriodicCheck(null, momentChecker))

        val listenerJob = ObservableJob<Unit>(host.lifecycleScope.newCoroutineContext(host.lifecycleScope.coroutineContext))
        listenerJob.start(CoroutineStart.DEFAULT, listenerJob, MomentListenerSetup(null, momentChecker))

        //全面屏
        window.navigationBarColor = Color.parseColor("#FF272137")
        // Bottom padding equals the navigation bar height, so content stays clear of it.
        binding.contentRoot.setPadding(
            binding.contentRoot.paddingLeft,  // 保持原有左内边距
            binding.contentRoot.paddingTop,  // 保持原有上内边距
            binding.contentRoot.paddingRight, // 保持原有右内边距
            WindowInsetsHelper2.getNavigationBarHeight(this) // 底部内边距设置为导航栏高度
        )
        binding.nestView.setPadding(
            binding.nestView.paddingLeft,  // 保持原有左内边距
            binding.nestView.paddingTop,  // 保持原有上内边距
            binding.nestView.paddingRight, // 保持原有右内边距
            WindowInsetsHelper2.getNavigationBarHeight(this) // 底部内边距设置为导航栏高度
        )

        // 应用顶部动态外边距
        WindowInsetsHelper2.applyTopInsetMargin(binding.contentRoot)
        WindowInsetsHelper2.applyTopInsetMargin(binding.nestView)


        // The order fixes ranges: chat rows first, then the footer, then the header.
        concatAdapter.addAdapter(chatAdapter)

        concatAdapter.addAdapter(footerAdapter)
        concatAdapter.addAdapter(headerAdapter)

        val messageJob = ObservableJob<Unit>(lifecycleScope.newCoroutineContext(lifecycleScope.coroutineContext))
        messageJob.start(CoroutineStart.DEFAULT, messageJob) {
            // Each of these jobs runs in lifecycleScope, so it stops when the activity is destroyed.
            collectMessages(this@TalkActivity)
        }

        // Shown only when the global autoTranslate setting is exactly 1.
        binding.transparentLayout.visibility =
            if (AppSettings.system?.autoTranslate == 1) View.VISIBLE else View.GONE

        // A group has no model, scene or shadow controls and shows the role row instead.
        if (chatViewModel.isGroup) {
            binding.model.visibility = View.GONE
            binding.sceneSelection.visibility = View.GONE
            binding.groupRolesLayout.visibility = View.VISIBLE
            binding.shadow.visibility = View.GONE
        }
        // Runs after the group block, so the model button is hidden whenever the app is
        // unavailable, group or not.
        if (!AppUserManager.isAppAvailable()) {
            binding.model.visibility = View.GONE
        }

        // Stays visible until the design button is tapped, which clears the setting.
        binding.uiNew.visibility =
            if (AppSettings.newUiHintShown) View.VISIBLE else View.GONE

        binding.groupRoles.adapter = listAdapter
        binding.messages.adapter = concatAdapter

        listAdapter.itemClickListener = ListItemClickCallback(this)
        listAdapter.onLoadMore = LoadMoreCallback(this)

        binding.back.setOnClickListener(ButtonClickListener(this))
        binding.photo.setOnClickListener(ButtonClickListener(this))
        binding.send.setOnClickListener(ButtonClickListener(this))
        binding.more.setOnClickListener(ButtonClickListener(this))
        binding.reset.setOnClickListener(ButtonClickListener(this))
        binding.collect.setOnClickListener(ButtonClickListener(this))
        binding.avatar.setOnClickListener(ButtonClickListener(this))
        binding.gift.setOnClickListener(ButtonClickListener(this))
        binding.feedback.setOnClickListener(ButtonClickListener(this))
        binding.group.setOnClickListener(ButtonClickListener(this))
        binding.languageLayout.setOnClickListener(ButtonClickListener(this))
        binding.autoTranslate.setOnClickListener(ButtonClickListener(this))
        binding.turnOn.setOnClickListener(ButtonClickListener(this))

        binding.uiSetting.setOnClickListener(ButtonClickListener(this))
        binding.model.setOnClickListener(ButtonClickListener(this))
        binding.moment.setOnClickListener(ButtonClickListener(this))
        binding.groupRoles.setOnClickListener(ButtonClickListener(this))
        binding.momentIcon.setOnClickListener(ButtonClickListener(this))
        binding.download.setOnClickListener(ButtonClickListener(this))
        binding.sceneSelection.setOnClickListener(ButtonClickListener(this))
        val keyboardHelper = keyboardState
        // Reading keyboardState here creates the helper before pendingAction is first read.
        // pendingAction's value, if not null, is called with the helper's rootView.
        pendingAction?.invoke(keyboardHelper.rootView)

        val chatListJob = ObservableJob<Unit>(lifecycleScope.newCoroutineContext(lifecycleScope.coroutineContext))
        chatListJob.start(CoroutineStart.DEFAULT, chatListJob) {
            // collectLatest cancels the block still running for an older list when a newer one
            // arrives.
            chatViewModel.chatListFlow.collectLatest {
                listAdapter.submitList(it)
            }
        }

        // Sets the first title; later emissions from titleFlow replace it.
        binding.name.text = chatViewModel.chatInfo.chatName

        val regenerateJob = ObservableJob<Unit>(lifecycleScope.newCoroutineContext(lifecycleScope.coroutineContext))
        regenerateJob.start(CoroutineStart.DEFAULT, regenerateJob) {
            chatViewModel.regenerateFlow.collectLatest { (message, previous) ->
                regenerateMessage(message, previous)
            }
        }

        val imageJob = ObservableJob<Unit>(lifecycleScope.newCoroutineContext(lifecycleScope.coroutineContext))
        imageJob.start(CoroutineStart.DEFAULT, imageJob) {
            // The photo button stays disabled from a tap in onClick until this flow emits again;
            // the emitted value sets whether the button is selected.
            chatViewModel.imageFlow.collectLatest {
                binding.photo.isSelected = it
                binding.photo.isEnabled = true
            }
        }

        // Send starts disabled until the text watcher runs.
        binding.send.isEnabled = false
        binding.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                val isValidChar = isActive

                // The menu icon is shown only when the field is empty, the role's isCollect is 1
                // and the app is available. Every other case shows the send icon.
                binding.send.setImageResource(
                    if (editable == null || editable.isEmpty()) {
                        if (chatViewModel.role?.isCollect == 1) {
                            if (AppUserManager.isAppAvailable()) {
                                R.drawable.talk_menu_send
                            } else {
                                R.drawable.talk_send
                            }
                        } else {
                            R.drawable.talk_send
                        }
                    } else {
                        R.drawable.talk_send
                    },
                )
                // For example, an empty field with isCollect 1 and the app available stays
                // enabled, and tapping it opens the drawer. Send is disabled while isReplying is
                // true, but that is checked only when the text changes.
                binding.send.isEnabled =
                    ((AppUserManager.isAppAvailable() && chatViewModel.role?.isCollect == 1) || !(editable == null || editable.isEmpty())) && !chatViewModel.isReplying
            }

        })

        binding.content.maxLines = 8

        // The button's selected state starts from the view model's setting; onClick toggles both
        // afterwards.
        binding.autoTranslate.isSelected = chatViewModel.autoTranslate

        chatAdapter.onLoadMore = MessageCallback(this, 2)
        chatAdapter.onForwardAction = ForwardCallback(this, 1)

        chatAdapter.onQuoteAction = QuoteCallback(this, 2)

        chatAdapter.onAvatarClick = AvatarClickCallback(this)

        val collectJob = ObservableJob<Unit>(lifecycleScope.newCoroutineContext(lifecycleScope.coroutineContext))
        collectJob.start(CoroutineStart.DEFAULT, collectJob) {
            chatViewModel.collectFlow.collectLatest {
                binding.collect.isSelected = it
            }
        }

        val toastJob = ObservableJob<Unit>(lifecycleScope.newCoroutineContext(lifecycleScope.coroutineContext))
        toastJob.start(CoroutineStart.DEFAULT, toastJob) {
            chatViewModel.toastFlow.collectLatest {
                showToast(it)
            }
        }

        // Only true onFocus values act; a false value leaves focus where it is.
        val focusJob = ObservableJob<Unit>(lifecycleScope.newCoroutineContext(lifecycleScope.coroutineContext))
        focusJob.start(CoroutineStart.DEFAULT, focusJob) {
            AppSettings.focusFlow.collectLatest {
                if (it.onFocus) {
                    binding.content.isFocusableInTouchMode = true
                    binding.content.requestFocus()
                }
            }
        }

        val modelJob = ObservableJob<Unit>(lifecycleScope.newCoroutineContext(lifecycleScope.coroutineContext))
        modelJob.start(CoroutineStart.DEFAULT, modelJob) {
            AppSettings.defaultModel.collectLatest {
                // If the app is unavailable, the reset and model views are left as they are.
                if (!AppUserManager.isAppAvailable()) {
                    return@collectLatest
                }

                // A custom model shows the reset button and marks the model button as selected.
                if (AppSettings.isCustomModel) {
                    binding.reset.visibility = View.VISIBLE

                    binding.model.isSelected = true
                } else {
                    binding.reset.visibility = View.GONE
                    binding.model.isSelected = false
                }
            }
        }

        val titleJob = ObservableJob<Unit>(lifecycleScope.newCoroutineContext(lifecycleScope.coroutineContext))
        titleJob.start(CoroutineStart.DEFAULT, titleJob) {
            chatViewModel.titleFlow.collectLatest {
                binding.name.text = it
            }
        }

        val scrollJob = ObservableJob<Unit>(lifecycleScope.newCoroutineContext(lifecycleScope.coroutineContext))
        scrollJob.start(CoroutineStart.DEFAULT, scrollJob) {
            // Scrolls to the top on every emission, whatever the value.
            chatViewModel.scrollFlow.collectLatest {
                binding.messages.scrollToPosition(0)
            }
        }

        val drawerJob = ObservableJob<Unit>(lifecycleScope.newCoroutineContext(lifecycleScope.coroutineContext))
        drawerJob.start(CoroutineStart.DEFAULT, drawerJob) {
            // Closes the end drawer on every emission.
            chatViewModel.drawerFlow.collectLatest {
                binding.rootView.closeDrawer(GravityCompat.END)
            }
        }

        // While the list scrolls, the gift button fades to 0.7 and slides right. When scrolling
        // stops, it returns to alpha 1 and translation 0.
        binding.messages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val isValidChar = isActive
                    binding.gift.animate()
                        .alpha(1.0f)
                        .translationX((0.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat())
                        .start()
                    return
                }
                val isValidChar = isActive
                // The slide starts only from the resting position, so it runs once per scroll and
                // not on every state change.
                if (binding.gift.translationX == 0f) {
                    binding.gift.animate().alpha(0.7f)
                        .translationX((35.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat())
                        .start()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // The banner shows only while notifications are still off and the shared flag is still
        // set. Once the flag is cleared, the banner stays hidden even if notifications remain off.
        binding.notify.visibility = if (!NotificationManagerCompat.from(TalkyApplication.appContext()).areNotificationsEnabled() &&
            notificationsDisabled.get()
        ) View.VISIBLE else View.GONE

        // The drawer names the language chosen in SpeechActivity.
        val titleJob = ObservableJob<Unit>(lifecycleScope.newCoroutineContext(lifecycleScope.coroutineContext))
        titleJob.start(CoroutineStart.DEFAULT, titleJob) { TitleTextLoader(this@TalkActivity).run() }

        // The collect state is fetched again on every resume.
        val collectJob = ObservableJob<Unit>(lifecycleScope.newCoroutineContext(lifecycleScope.coroutineContext))
        collectJob.start(CoroutineStart.DEFAULT, collectJob) {
            chatViewModel.getCollect()
        }
    }

    /**
     * Only Android 11 and later, on focus loss while the keyboard is visible and the input bar has
     * a positive bottom margin. Then it hides the IME through the window insets controller and
     * animates that margin down to 0.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val sdkInt = Build.VERSION.SDK_INT

        if (sdkInt < Build.VERSION_CODES.R) return

        // 失去焦点且键盘可见时才收起键盘并执行动画
        if (hasFocus) return
        if (!keyboardState.keyboardVisible) return

        val layoutParams = binding.inputControl.layoutParams as? ViewGroup.MarginLayoutParams
        val bottomMargin = layoutParams?.bottomMargin ?: 0

        if (bottomMargin > 0) {
            // 键盘关闭动画期间置为 false
            keyboardGate = false
            // 收起键盘
            binding.content.clearFocus()
            val input = binding.content
            input.setTag(R.id.keyboard_tag, false)
            if (sdkInt >= Build.VERSION_CODES.R) {
                input.windowInsetsController?.hide(WindowInsets.Type.ime())
            } else {
                try {
                    val imm = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(input.windowToken, 0)
                } catch (e: Exception) {
                }
            }

            // 底部外边距动画归零
            val marginLayoutParams = binding.inputControl.layoutParams as? ViewGroup.MarginLayoutParams
            val initialBottom = marginLayoutParams?.bottomMargin ?: 0
            // Runs from the current margin down to 0 over the keyboard helper's animation
            // duration. BottomMarginAnimator gets each update.
            val animator = ValueAnimator.ofInt(initialBottom, 0).apply {
                duration = keyboardState.animationDuration
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) { keyboardGate = true }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                addUpdateListener(BottomMarginAnimator(this, this@TalkActivity))
            }
            animator.start()
            // Stored so a later call or onDestroy can reach it.
            keyboardAnimator = animator
        }
    }

    /**
     * Each branch handles one view; views not listed here do nothing.
     */
    override fun onClick(v: View) {

        when (v) {
            binding.back -> {
                onBackPressedDispatcher.onBackPressed()
            }

            binding.avatar -> {
                TalkActivityAction(this, 1).invoke()
            }

            binding.download -> {
                exportChatFile()
            }

            // The group flag goes under the key "isGroup" here, while ModelDialog, GiftDialog and
            // EnergyRechargeDialog get it under "is_group".
            binding.sceneSelection -> {
                ScenarioDialog().apply {
                    arguments = bundleOf(
                        "id" to chatViewModel.chatId,
                        "isGroup" to chatViewModel.isGroup
                    )
                }.showSafely(supportFragmentManager)
            }

            binding.model -> {
                ModelDialog().apply {
                    arguments = bundleOf(
                        "is_group" to chatViewModel.isGroup,
                        "id" to chatViewModel.chatId
                    )
                }.showSafely(supportFragmentManager)
            }

            binding.photo -> {
                // Only a selected photo button starts LoadImageTask. The button stays disabled
                // until imageFlow emits again, and PhotoCallback is added to the job's final
                // listeners.
                if (v.isSelected) {
                    binding.photo.isEnabled = false
                    val viewModel = chatViewModel
                    val photoCallback = PhotoCallback(this)
                    val imageJob = LaunchUtils.launch(this, viewModel.viewModelScope, LoadImageTask(viewModel))
                    imageJob.finalListeners.add(photoCallback)
                } else {
                    showToast(getString(R.string.no_more_image))
                }
            }

            binding.groupRoles -> {
                // Starts the activity with an empty extras bundle.
                val intent = Intent(this, StartGPActivity::class.java)
                intent.putExtras(bundleOf())
                startActivity(intent)
            }

            binding.uiSetting -> {
                // Clears the new-UI hint for good and passes the role's background, or an empty
                // string, as "userBg". The result goes to DesignResultCallback.
                AppSettings.newUiHintShown = false
                binding.uiNew.visibility = View.GONE
                val intent = Intent(this, DesignActivity::class.java)
                intent.putExtra("userBg", chatViewModel.role?.background.orEmpty())
                designLauncher.launch(intent)
            }

            binding.send -> {
                val content = binding.content.text?.toString()
                // When the app is available, an empty field opens the drawer if menuEnabled is
                // true, and text is sent. When it is not available, an empty field does nothing.
                if (AppUserManager.isAppAvailable()) {
                    if (content.isNullOrBlank()) {
                        if (chatViewModel.menuEnabled) {
                            binding.rootView.openDrawer(GravityCompat.END)
                        }
                    } else {
                        sendText(content)
                    }
                } else {
                    if (content.isNullOrBlank()) {
                        return
                    }

                    sendText(content)
                }
            }

            binding.turnOn -> {
                // The permission launcher's result callback is empty, so the banner is updated
                // only by the next onResume check.
                NotificationPermissionHelper2.requestNotificationPermission(
                    this,
                    permissionLauncher
                )
            }

            binding.moment, binding.momentIcon -> {
                val helper = momentHelper
                val host = helper.activity
                val viewModel = helper.viewModel
                // Messages with an id of 0 or less, including the locally numbered ones from
                // sendText, are not counted. At least four must remain. take(4) passes the four
                // nearest index 0, where new items are inserted.
                val messages = helper.adapter.items.filterIsInstance<ChatMessage>()
                val sentMessages = messages.filter { it.id > 0 }
                if (sentMessages.size < 4) {
                    viewModel.showToast(host.getString(R.string.moment_gen_limit))
                    return
                }
                val transaction = host.supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(R.anim.bottom_enter, R.anim.alpha_out)
                val fragment: Fragment = MomentReadyFragment()
                fragment.arguments = bundleOf(
                    "id" to viewModel.chatId,
                    "isGroup" to viewModel.isGroup,
                    "chat_history" to ArrayList(sentMessages.take(4))
                )
                transaction.replace(android.R.id.content, fragment, "MomentReadyFragment")
                // commitAllowingStateLoss lets the commit go ahead even after the activity's state
                // has been saved.
                transaction.commitAllowingStateLoss()
            }

            binding.group -> {
                // A group shows the group profile's details and a one-to-one chat shows the
                // role's. If that object is null, nothing opens.
                if (chatViewModel.isGroup) {
                    chatViewModel.groupProfile?.let { role ->
                        talkInfoLauncher.launch(
                            Intent(this@TalkActivity, TalkInfoActivity::class.java).apply {
                                putExtras(
                                    bundleOf(
                                        "botId" to chatViewModel.chatId,
                                        "gender" to role.gender,
                                        "nickname" to role.chatName,
                                        "desc" to role.chatDec,
                                        "group" to chatViewModel.isGroup
                                    )
                                )
                            })
                    }
                } else {
                    chatViewModel.role?.let { role ->
                        talkInfoLauncher.launch(
                            Intent(this@TalkActivity, TalkInfoActivity::class.java).apply {
                                putExtras(
                                    bundleOf(
                                        "botId" to chatViewModel.chatId,
                                        "gender" to role.gender,
                                        "nickname" to role.chatName,
                                        "desc" to role.chatDec,
                                        "group" to chatViewModel.isGroup
                                    )
                                )
                            })
                    }
                }
            }

            binding.feedback -> {
                val data = bundleOf(
                    "botId" to chatViewModel.chatId
                )
                val intent = Intent(this, FeedbackActivity::class.java)
                intent.putExtras(data)
                startActivity(intent)
            }

            binding.more -> {
                // The keyboard is hidden before the drawer opens.
                WindowInsetsHelper2.hideKeyboard(this)
                binding.rootView.openDrawer(GravityCompat.END)
            }

            binding.reset -> {
                // Reset happens only when the alert's right button is pressed, through
                // ModelResetCallback.
                showAlert(
                    content = getString(R.string.reset_warning),
                    rightCallback = ModelResetCallback(this)
                )
            }

            binding.autoTranslate -> {
                // The flip is written to both the view model and the global setting, so other
                // chats see it too.
                v.isSelected = !v.isSelected
                val enabled = v.isSelected
                chatViewModel.autoTranslate = enabled
                AppSettings.autoTranslate = enabled
            }

            binding.languageLayout -> {
                val intent = Intent(this, SpeechActivity::class.java)
                intent.putExtras(bundleOf())
                startActivity(intent)
            }

            binding.gift -> {
                // Without gift data, the tap does nothing.
                if (chatViewModel.giftInfo.data != null) {
                    GiftDialog().apply {
                        arguments = bundleOf(
                            "id" to chatViewModel.chatId,
                            "is_group" to chatViewModel.isGroup
                        )
                    }.showSafely(supportFragmentManager)
                }
            }

            binding.collect -> {
                // The selected state is flipped at once, before the job runs; later values from
                // collectFlow set it again.
                v.isSelected = !v.isSelected
                val viewModel = chatViewModel
                LaunchUtils.launch(this, viewModel.viewModelScope) { TalkCollectBlock(viewModel)() }
            }
        }
    }

    /**
     * Registered at construction, like the other launchers. Its empty callback ignores the user's
     * answer.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    val keyboardState by lazy { KeyboardInsetsHelper(this) }

    /**
     * KeyboardInsetsAction is the lazy initializer itself; its value is read once, in initView.
     */
    val pendingAction by lazy(KeyboardInsetsAction(this, 3))

    /**
     * Created on first use with the same binding, view model and chat adapter the activity uses;
     * initView and the moment branch of onClick read it.
     */
    val momentHelper by lazy { MomentCheckNavigator(this, binding, chatViewModel, chatAdapter) }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelling stops margin updates on the input bar once the activity is gone.
        keyboardAnimator?.cancel()
    }
}
