/*
 * Backs one chat screen, for a single role or for a group, keyed by botId. On creation it reads
 * the stored chat mode. For a nonzero id it then starts watching the role or group profile, loads
 * the newest history page (local first, else ten rows from the server) and loads the gift offer.
 * Profile changes and server replies write into the one shared uiState object, which is emitted
 * whole on uiStateFlow each time. History becomes rows with each reply placed before its question,
 * plus a LOAD_MORE marker while older rows may exist. startMessageObserver and queryMessage share
 * isLoadingMessages, so a call made while the flag is set returns without loading.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.tellevia.talky.bean.group.GroupRolesDetail
import com.tellevia.talky.db.group.GroupProfile
import com.tellevia.talky.db.group.GroupProfileManager
import com.tellevia.talky.db.role.ProfileManager
import com.tellevia.talky.db.role.RoleInfo
import com.tellevia.talky.db.talk.ChatDatabase
import com.tellevia.talky.db.talk.TalkType
import com.tellevia.talky.db.talk.ChatModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Holds screen state for one chat: botId 0 skips all loading in init, and isGroup picks the group
 * or role APIs and profile managers throughout.
 */
class TalkViewModel(
    val botId: Int,
    val isGroup: Boolean,
) : BaseViewModel() {
    var roleInfo: RoleInfo? = null
    /** A finished moment opens as a full page instead of the dialog (the preview mode ShowMomentsJob reads); the
     * moment events that would turn it on (MomentEventCollector) are not built, so the flow in the build uses the dialog. */
    var isPreview = false
    var groupProfile: GroupProfile? = null
    var groupRolesDetail: GroupRolesDetail? = null
    val uiState = ChatUiState()
    var chatName: String = ""
    val scenarioLock = SceneRepository(botId)
    val messageListSignal = MutableSharedFlow<Unit>(1, 1)
    val stateFlowOne = MutableSharedFlow<Unit>(1, 1)
    /**
     * Replay 1 with DROP_OLDEST means a collector that starts late still gets the latest uiState,
     * and emit never suspends.
     */
    val uiStateFlow = MutableSharedFlow<ChatUiState>(1, 0, BufferOverflow.DROP_OLDEST)
    /**
     * With no replay, only collectors already active see a profile, and the single DROP_OLDEST
     * slot keeps emit from suspending.
     */
    val roleInfoFlow = MutableSharedFlow<RoleInfo>(0, 1, BufferOverflow.DROP_OLDEST)
    val groupProfileFlow = MutableSharedFlow<GroupProfile>(0, 1, BufferOverflow.DROP_OLDEST)
    val eventFlow = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    val messageListFlow = MutableSharedFlow<List<Any>>(1, 0, BufferOverflow.DROP_OLDEST)
    /**
     * Unlike the other event flows this one suspends: if an active collector has not taken the
     * last batch, emit waits instead of dropping rows.
     */
    val newMessagesFlow = MutableSharedFlow<List<ListItemParams>>(0, 1, BufferOverflow.SUSPEND)
    val placeholderMessage = ChatMessage(-111)
    var talkType: TalkType
    var isAdult: Boolean
    var showGroupStatus: Int? = null
    var pageActive = false
    var pending = false
    var isSpecialRole = false
    val messages = ArrayList<ChatMessage>()
    var isLoadingMessages = false
    var streamClient: ChatStreamClient? = null
    /** Rows to add or replace in the chat list (TalkActivity.upsertMessage); posting never suspends. */
    val messageFlow = MutableSharedFlow<ListItemParams>(0, 64)
    val messageBus = MessageBus(messageFlow)
    var requestToken: RequestToken? = null
    var isReplying = false
    /** A row posted while it is the pending item is taken out of the list instead. */
    var pendingItem: ListItemParams? = null
    val toastFlow = MutableSharedFlow<String>(0, 1, BufferOverflow.DROP_OLDEST)
    /** The group role picked to answer next; null lets a random role answer. */
    var currentRole: GroupRolesDetail? = null
    val chatId get() = botId

    init {
        val model = ChatDatabase.factory.forCurrentUser().chatDao().get(botId.toString())
        // No stored row falls back to TalkType.Passion.
        talkType = model?.mode ?: TalkType.Passion
        // Adult content needs both the app switch and the system flag, and a null system counts as
        // false.
        isAdult = AppSettings.adultEnabled && AppSettings.system?.isAdult == true
        // With botId 0 the model stays empty: no profile, scene, history or gift loading starts.
        if (botId != 0) {
            loadProfile()
            // Scenarios belong to a role; a group has none (asking the server for them fails).
            if (!isGroup) launchTask(viewModelScope) { initScene(this@TalkViewModel) }
            // Runs in its own task, so the first page arrives on messageListFlow later, not during
            // construction.
            startMessageObserver()
            loadGiftConfig()

            if (!this.isGroup) {
                viewModelScope.launchSafety { ProfileManager.refreshProfile(botId) }
            }
        }
    }

    /**
     * Subscribes to the group or role profile for the life of viewModelScope. Each change copies
     * scenario text, background and intimacy into uiState and re-emits it, then publishes the
     * profile and the title.
     */
    fun loadProfile() {
        if (isGroup) {
            GroupProfileManager.observerGroupInfoChanged(viewModelScope, botId) { v ->
                uiState.message = v.scenario
                uiState.cover = v.background
                uiState.intimacy = v.intimacyValue
                this.chatName = v.groupName
                // A group never counts as a special role; the role branch leaves this flag as it
                // is.
                this.isSpecialRole = false
                uiStateFlow.emit(uiState)
                this.groupProfile = v
                groupProfileFlow.emit(v)
                titleFlow.emit(v.groupName)
                // The picker list is rebuilt from the current rolesDetail on every group change.
                chatListFlow.emit(listOf(null) + v.rolesDetail)
            }
        } else {
            ProfileManager.observerProfileChanged(viewModelScope, botId) { v ->
                uiState.message = v.scenario
                uiState.cover = v.background
                uiState.intimacy = v.intimacyValue
                this.chatName = v.name
                uiStateFlow.emit(uiState)
                this.roleInfo = v
                roleInfoFlow.emit(v)
                titleFlow.emit(v.name)
            }
        }
    }

    val translateFlow = MutableSharedFlow<ChatMessage>(0, 1, BufferOverflow.SUSPEND)
    override fun onStart() {
        // Re-reads the first-pay state whenever the screen starts, not only at construction.
        loadGiftConfig()
    }

    /**
     * 加载礼物配置信息（含首充状态）
     */
    fun loadGiftConfig() {
        // Same botId 0 guard as init, because onStart reaches this too.
        if (this.botId == 0) return
        viewModelScope.launchSafety {
            val response = ApiClients.primaryApi.getProductList()
            // A response without data leaves uiState and both flows unchanged.
            val product = response?.data ?: return@launchSafety
            uiState.firstPay = product.firstPay
            // Photos are enabled exactly when a first-pay offer exists, so a null firstPay turns
            // them off.
            uiState.photoEnable = uiState.firstPay != null
            uiStateFlow.emit(uiState)
            imageFlow.emit(uiState.photoEnable)
        }
    }

    fun getGroupRole(roleId: Int): GroupRolesDetail? {
        // Null when no group profile has loaded yet or no member has that id.
        return groupProfile?.rolesDetail?.firstOrNull { it.id == roleId }
    }

    suspend fun sendMessage(
        chatId: Int,
        isGenerator: Boolean,
        message: ChatMessage?,
    ): Pair<Int, List<Any>> {
        // Fetches the latest exchange, updates counters and intimacy, stores it, and returns the
        // latest message id with the rows to show; -1 with an empty list means the server sent no
        // data.
        val response = if (isGroup) {
            ApiServiceHolder2.chatApi.getLastChat(botId)
        } else {
            service.getLastChat(botId, getSceneIdAt(botId))
        }
        val msg = response?.data ?: return Pair(-1, emptyList())

        val list = ArrayList<Any>()
        uiState.chatCount = msg.freeNum
        uiState.message = msg.info.reply
        uiState.intimacy = msg.intimacyValue
        uiStateFlow.emit(uiState)

        val latest = msg.info
        AppUserManager.updateUserEnergy(msg.surplus)
        if (isGroup) {
            GroupProfileManager.updateProfile(botId) { it.intimacyValue = msg.intimacyValue }
        } else {
            ProfileManager.updateProfile(botId) { it.intimacyValue = msg.intimacyValue }
        }

        // For generated answers the local media for chatId is loaded first, and with no source
        // message the latest reply is blanked before it is stored below.
        if (isGenerator) {
            ChatDatabase.factory.forCurrentUser().talkDao().loadMedia(chatId)
            if (message == null) {
                latest.reply = ""
            }
        }
        val latestId = latest.id
        // Each talk yields its reply row, then its question row, the same order the history
        // loaders use.
        for (talk in msg.messageList) {
            val question = talk.questionMessage()
            val reply = talk.replyMessage()
            if (reply != null) {
                list.add(reply)
                // A nonzero cardId that came back unlocked is recorded on the role or group
                // profile.
                if (reply.cardId != 0 && reply.unlock) {
                    if (isGroup) {
                        GroupProfileManager.updateProfileWith(botId, reply.cardId)
                    } else {
                        ProfileManager.updateProfileField(botId, reply.cardId)
                    }
                }
            }
            if (question != null) {
                list.add(question)
            }
        }
        // Storage happens after the rows are built, so a blanked reply is what gets saved.
        ChatDatabase.factory.forCurrentUser().talkDao().sendMessage(latest)
        ChatDatabase.factory.forCurrentUser().talkDao().saveMessages(msg.messageList)
        MessageFragment.requestRefresh()
        return Pair(latestId, list)
    }

    /**
     * 同步服务端新增的消息，按时间正序推送到 newMessagesFlow
     */
    suspend fun syncNewMessages(chatId: Int) {
        // Asks the server how many messages are newer than chatId in the current scene, then
        // fetches that many history items without an offset and emits them as one batch.
        val params = mapOf(
            "bot_id" to botId,
            "chat_id" to chatId,
            "scenario_id" to getSceneIdAt(botId),
        )
        val data = service.updateNewMessageNum(params).data
        // A missing "num" counts as 0.
        val num = data?.get("num") ?: 0
        // A zero or negative count ends here without a history request.
        if (num <= 0) return

        val talkMessages = service.getChatHistory(botId, null, num)?.data ?: emptyList()
        ChatDatabase.factory.forCurrentUser().talkDao().saveMessages(talkMessages)
        if (talkMessages.isNotEmpty()) {
            val list = ArrayList<ListItemParams>()
            // Walking backwards and inserting at index 0 gives forward order with each reply
            // before its question. For [A, B] it builds [rB, qB], then [rA, qA, rB, qB].
            for (talk in talkMessages.reversed()) {
                val question = talk.questionMessage()
                if (question != null) {
                    list.add(0, question)
                }
                val reply = talk.replyMessage()
                if (reply != null) {
                    list.add(0, reply)
                }
            }
            // An empty history response emits nothing, though the save above still runs.
            newMessagesFlow.emit(list)
        }
    }

    fun startMessageObserver() {
        if (isLoadingMessages) return
        isLoadingMessages = true
        val job = launchTask(viewModelScope) {
            val localMessages = ChatDatabase.factory.forCurrentUser().talkDao().loadPage(botId, Int.MAX_VALUE, getSceneIdAt(botId))
            val hasLocal = localMessages.isNotEmpty()
            val talkMessages = if (localMessages.isNotEmpty()) {
                localMessages
            } else {
                val remote = (if (isGroup) {
                    ApiServiceHolder2.chatApi.getChatHistory(botId, null, 10)?.data
                } else {
                    service.getChatHistory(botId, null, 10)?.data
                }) ?: emptyList()
                ChatDatabase.factory.forCurrentUser().talkDao().saveMessages(remote)
                remote
            }
            // 是否还有更早的消息
            val hasMore = if (!isGroup) {
                // Roles have more while the last item's id is positive. Groups have more while a
                // full page came back, so 7 rows end paging and 10 keep it.
                talkMessages.isNotEmpty() && talkMessages.last().id > 0
            } else {
                talkMessages.isNotEmpty() && talkMessages.size >= 10
            }
            val list = ArrayList<Any>()
            for (talk in talkMessages) {
                val reply = talk.replyMessage()
                if (reply != null) {
                    list.add(reply)
                }
                val question = talk.questionMessage()
                if (question != null) {
                    list.add(question)
                }
            }
            if (hasMore) {
                list.add(MessageType.LOAD_MORE)
            }
            messageListFlow.emit(list)

            // Catch-up with the server runs only for a role whose history came from local storage,
            // using the first item's id as the sync point.
            if (!hasLocal || isGroup) return@launchTask
            // runCatching discards any sync failure, so the list already emitted stays shown.
            runCatching { syncNewMessages(talkMessages.first().id) }
        }
        // Clears the guard when the task ends, so a later call or queryMessage can load again.
        job.finalListeners.add { isLoadingMessages = false }
    }

    fun translate(message: ChatMessage) {
        // Emits the message once marked loading and again with its translation, and a missing text
        // becomes an empty translation. tryEmit drops an emission if the single slot is still
        // unread.
        viewModelScope.launchSafety {
            message.loading = true
            translateFlow.tryEmit(message)
            val response = service.translateText(message.content, AppSettings.translateCode)
            val text = response.data?.get("text") as String?
            message.translation = text ?: ""
            message.loading = false
            translateFlow.tryEmit(message)
            AppUserManager.refreshUser()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops any running reply stream when the view model is cleared.
        streamClient?.cancel()
    }

    suspend fun queryMessage(offset: Int): ArrayList<Any>? {
        // Loads one older page at offset, local first, with the same row order and LOAD_MORE rule
        // as the first page. It returns null while another load runs or when any step throws, and
        // finally always releases the guard.
        if (isLoadingMessages) return null
        isLoadingMessages = true
        try {
            val localMessages = ChatDatabase.factory.forCurrentUser().talkDao().loadPage(botId, offset, getSceneIdAt(botId))
            val talkMessages = if (localMessages.isNotEmpty()) {
                localMessages
            } else {
                val remote = (if (isGroup) {
                    ApiServiceHolder2.chatApi.getChatHistory(botId, offset, 10)?.data
                } else {
                    service.getChatHistory(botId, offset, 10)?.data
                }) ?: emptyList()
                ChatDatabase.factory.forCurrentUser().talkDao().saveMessages(remote)
                remote
            }
            // 是否还有更早的消息
            val hasMore = if (!isGroup) {
                talkMessages.isNotEmpty() && talkMessages.last().id > 0
            } else {
                talkMessages.isNotEmpty() && talkMessages.size >= 10
            }
            val messageList = ArrayList<Any>()
            for (msg in talkMessages) {
                val replyMessage = msg.replyMessage()
                if (replyMessage != null) {
                    messageList.add(replyMessage)
                }
                val questionMessage = msg.questionMessage()
                if (questionMessage != null) {
                    messageList.add(questionMessage)
                }
            }
            if (hasMore) {
                messageList.add(MessageType.LOAD_MORE)
            }
            return messageList
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            isLoadingMessages = false
        }
    }
    // What TalkActivity reads under its own names.
    val role: RoleInfo? get() = roleInfo
    val chatInfo: TalkViewModel get() = this
    /** The group's roles for the picker strip; null first stands for "a random role answers". */
    val chatListFlow = MutableSharedFlow<List<GroupRolesDetail?>>(1, 0, BufferOverflow.DROP_OLDEST)
    /** A reply to regenerate, with the user's line before it. */
    val regenerateFlow = MutableSharedFlow<Pair<ChatMessage, ChatMessage?>>(0, 1, BufferOverflow.DROP_OLDEST)
    /** Whether another photo can be asked for (photoEnable and the role gives images). */
    val imageFlow = MutableSharedFlow<Boolean>(1, 0, BufferOverflow.DROP_OLDEST)
    val collectFlow = MutableSharedFlow<Boolean>(1, 0, BufferOverflow.DROP_OLDEST)
    val titleFlow = MutableSharedFlow<String>(1, 0, BufferOverflow.DROP_OLDEST)
    val scrollFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val drawerFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    /** Blank input opens the drawer menu once the chat is a favourite. */
    val menuEnabled get() = (if (isGroup) groupProfile?.isCollect else roleInfo?.isCollect) == 1
    var autoTranslate = AppSettings.autoTranslate
    /** The gift offer (first-pay product); the gift button opens GiftDialog only with data. */
    val giftInfo get() = com.tellevia.talky.http.model.ApiResponse(1, uiState.firstPay)
    /** In a group every row shows its role's avatar and name. */
    val showAvatar get() = isGroup
    var isLimited = false

    /** The role answering a row: a group member, or the chat's role. */
    fun getRoleDetail(roleId: Int): GroupRolesDetail? =
        if (isGroup) getGroupRole(roleId) else roleInfo?.let { GroupRolesDetail(avatar = it.avatar, id = it.id, name = it.name) }

    /** Reads the favourite state from the server's profile of the role or group. */
    suspend fun getCollect() {
        // Emits nothing for botId 0, for a group missing from the cache, or when the role detail
        // comes back without data.
        if (botId == 0) return
        if (isGroup) {
            // Groups read only the cached profile, and no request is made.
            GroupProfileManager.profileCache[GroupProfileManager.buildCacheKey(botId)]?.let { collectFlow.emit(it.isCollect == 1) }
        } else {
            ProfileManager.refreshProfile(botId)
            service.getBotDetail(botId)?.data?.let { collectFlow.emit(it.isCollect == 1) }
        }
    }

    /** Edits a reply on the server (u/edit_one_chat or group_role/edit_one_chat), then locally. */
    fun editChat(chat: ChatMessage, text: String) {
        viewModelScope.launchSafety { EditChatCoroutine(this@TalkViewModel, chat, text).run() }
    }

    /** Keeps the picked mode for this chat (ChatModel). */
    suspend fun clearChat(talkType: TalkType) {
        ClearChatCoroutine(this, talkType).run()
        drawerFlow.emit(Unit)
    }

    /** Starts the chat over: the group's server history (group_role/delete_chat) and the local one. */
    suspend fun resetChat() {
        // Only groups delete history on the server here. The local rows for botId are then handled
        // and the first page reloaded.
        if (isGroup) ApiServiceHolder2.chatApi.deleteChat(botId, 1)
        ChatDatabase.factory.forCurrentUser().talkDao().loadStickers(botId)
        // If a load is already running, startMessageObserver returns at once and no reload
        // happens.
        startMessageObserver()
    }

    /** Another scene (saved in SceneDatabase first): its intro shows and its own history loads. */
    suspend fun switchScene(scenario: com.tellevia.talky.bean.Scenario) {
        // The whole scene switch finishes before drawerFlow fires.
        SwitchSceneBlock(this, scenario)()
        drawerFlow.emit(Unit)
    }

    /**
     * Exposes launchSafety with a scope the caller chooses.
     */
    fun safeLaunch(scope: kotlinx.coroutines.CoroutineScope, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) = launchSafety(scope, block)
}

/**
 * Lets other code post rows into messageFlow without suspending. When all 64 buffer slots hold
 * items a slow collector has not taken, tryEmit returns false and that row is not delivered.
 */
class MessageBus(private val flow: MutableSharedFlow<ListItemParams>) {
    fun post(item: ListItemParams) {
        flow.tryEmit(item)
    }
}
