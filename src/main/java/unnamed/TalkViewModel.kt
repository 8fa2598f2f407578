package unnamed

import androidx.lifecycle.viewModelScope
import com.tellevia.talky.bean.group.GroupRolesDetail
import com.tellevia.talky.db.group.GroupProfile
import com.tellevia.talky.db.group.GroupProfileManager
import com.tellevia.talky.db.role.ProfileManager
import com.tellevia.talky.db.role.RoleInfo
import com.tellevia.talky.db.talk.ChatDatabase
import com.tellevia.talky.db.talk.TalkType
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class TalkViewModel(
    val botId: Int,
    val isGroup: Boolean,
) : BaseViewModel() {
    var roleInfo: RoleInfo? = null
    var groupProfile: GroupProfile? = null
    var groupRolesDetail: GroupRolesDetail? = null
    val uiState = ChatUiState()
    var chatName: String = ""
    val scenarioLock = ScenarioLock(botId)
    val messageListSignal = MutableSharedFlow<Unit>(1, 1)
    val stateFlowOne = MutableSharedFlow<Unit>(1, 1)
    /**
     * Replay 1 with DROP_OLDEST: emit never suspends, late collectors get the latest state, and
     * every emit sends the same mutable uiState instance.
     */
    val uiStateFlow = MutableSharedFlow<ChatUiState>(1, 0, BufferOverflow.DROP_OLDEST)
    /**
     * No replay: a collector that subscribes late misses earlier values, and only the newest
     * unconsumed one is buffered.
     */
    val roleInfoFlow = MutableSharedFlow<RoleInfo>(0, 1, BufferOverflow.DROP_OLDEST)
    val groupProfileFlow = MutableSharedFlow<GroupProfile>(0, 1, BufferOverflow.DROP_OLDEST)
    val eventFlow = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    val messageListFlow = MutableSharedFlow<List<Any>>(1, 0, BufferOverflow.DROP_OLDEST)
    /**
     * SUSPEND: with a subscriber whose buffer slot is full, emit waits instead of dropping a
     * batch. With no subscriber the value is discarded.
     */
    val newMessagesFlow = MutableSharedFlow<List<Any>>(0, 1, BufferOverflow.SUSPEND)
    val placeholderMessage = ChatMessage(-111)
    var talkType: TalkType
    var isAdult: Boolean
    var showGroupStatus: Int? = null
    var pageActive = false
    var pending = false
    var isSpecialRole = false
    val lazyMessageState: ChatViewState by lazy { ChatViewState(this) }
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
        // No stored row falls back to TalkType.DEFAULT.
        talkType = model?.mode ?: TalkType.DEFAULT
        isAdult = AppSettings.adultEnabled && AppSettings.system?.adultMode == 1
        // botId 0 skips all loading and observing.
        if (botId != 0) {
            loadProfile()
            launchTask(viewModelScope) { scenarioLock.refresh() }
            startMessageObserver()
            loadGiftConfig()

            if (!this.isGroup) {
                viewModelScope.launchSafety { ProfileManager.refreshProfile(botId) }
            }
        }
    }

    fun loadProfile() {
        if (isGroup) {
            GroupProfileManager.observerGroupInfoChanged(viewModelScope, botId) { v ->
                uiState.message = v.lastMessage
                uiState.cover = v.cover
                uiState.intimacy = v.intimacy
                this.showGroupStatus = v.status
                this.chatName = v.groupName
                // Groups never carry the special-role flag.
                this.isSpecialRole = false
                uiStateFlow.emit(uiState)
                this.groupProfile = v
                groupProfileFlow.emit(v)
            }
        } else {
            ProfileManager.observeProfileChanged(viewModelScope, botId) { v ->
                uiState.message = v.lastMessage
                uiState.cover = v.cover
                uiState.intimacy = v.intimacy
                this.showGroupStatus = v.status
                this.chatName = v.name
                this.isSpecialRole = v.special
                uiStateFlow.emit(uiState)
                this.roleInfo = v
                roleInfoFlow.emit(v)
            }
        }
    }

    /**
     * Used with tryEmit, which never suspends and returns false when the single buffer slot is
     * still held.
     */
    val translateFlow = MutableSharedFlow<ChatMessage>(0, 1, BufferOverflow.SUSPEND)
    override fun onStart() {
        loadGiftConfig()
    }

    /**
     * 加载礼物配置信息（含首充状态）
     */
    fun loadGiftConfig() {
        if (this.botId == 0) return
        viewModelScope.launchSafety {
            val response = ApiClients.primaryApi.getProductList()
            // Without data the current uiState is left as is.
            val product = response.data ?: return@launchSafety
            uiState.firstPay = product.firstPay
            // Photos are enabled exactly when firstPay is present.
            uiState.photoEnable = uiState.firstPay != null
            uiStateFlow.emit(uiState)
        }
    }

    fun getGroupRole(roleId: Int): GroupRolesDetail? {
        return groupProfile?.roles?.firstOrNull { it.roleId == roleId }
    }

    suspend fun sendMessage(
        chatId: Int,
        isGenerator: Boolean,
        message: ChatMessage?,
    ): Pair<Int, List<Any>> {
        val response = if (isGroup) {
            groupApi.getLastChat(botId)
        } else {
            talkApi.getLastChat(botId, getSceneIdAt(botId))
        }
        // -1 with an empty list signals that the server returned no data.
        val msg = response.data ?: return Pair(-1, emptyList())

        val list = ArrayList<Any>()
        uiState.chatCount = msg.freeNum
        uiState.message = msg.info
        uiState.intimacy = msg.intimacyValue
        uiStateFlow.emit(uiState)

        val latest = msg.latest
        UserAssets.updateCoins(msg.coins)
        if (isGroup) {
            GroupProfileManager.updateGroup(botId) { it.intimacy = msg.intimacyValue }
        } else {
            ProfileManager.updateProfile(botId) { it.intimacy = msg.intimacyValue }
        }

        if (isGenerator) {
            onRegenerate(chatId)
            // Regenerating without a message blanks the latest talk before it is saved.
            if (message == null) {
                latest.content = ""
            }
        }
        // latestId is read here, after the blanking above and before saving.
        val latestId = latest.id
        for (talk in msg.messageList) {
            val question = talk.questionMessage()
            val reply = talk.replyMessage()
            // Each talk contributes its reply before its question.
            if (reply != null) {
                list.add(reply)
                if (reply is MarkedItem && reply.isMarked) {
                    if (isGroup) {
                        GroupProfileManager.markMessage(botId, reply.markId)
                    } else {
                        ProfileManager.markMessage(botId, reply.markId)
                    }
                }
            }
            if (question != null) {
                list.add(question)
            }
        }
        saveLatestTalk(latest)
        saveTalkMessages(msg.messageList)
        return Pair(latestId, list)
    }

    /**
     * 同步服务端新增的消息，按时间正序推送到 newMessagesFlow
     */
    suspend fun syncNewMessages(chatId: Int) {
        val params = mapOf(
            "bot_id" to botId,
            "chat_id" to chatId,
            "scenario_id" to getSceneIdAt(botId),
        )
        val data = talkApi.updateNewMessageNum(params).data
        // A missing "num" counts as 0; a value that is not a Number throws ClassCastException.
        val num = if (data != null) (data.getOrDefault("num", 0) as Number).toInt() else 0
        if (num <= 0) return

        val talkMessages = talkApi.getChatHistory(botId, null, num).data ?: emptyList()
        saveTalkMessages(talkMessages)
        if (talkMessages.isNotEmpty()) {
            val list = ArrayList<Any>()
            // Walking the talks backwards and inserting at index 0 keeps the server order, reply
            // before question; talks [A, B] give [rA, qA, rB, qB], the same layout as the initial
            // load.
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
            newMessagesFlow.emit(list)
        }
    }

    fun startMessageObserver() {
        // This flag is shared with queryMessage, so paging returns null while the initial load
        // runs.
        if (isLoadingMessages) return
        isLoadingMessages = true
        val job = launchTask(viewModelScope) {
            val localMessages = ChatDatabase.factory.forCurrentUser().talkDao().loadPage(botId, Int.MAX_VALUE, getSceneIdAt(botId))
            val hasLocal = localMessages.isNotEmpty()
            val talkMessages = if (localMessages.isNotEmpty()) {
                localMessages
            } else {
                val remote = (if (isGroup) {
                    groupApi.getChatHistory(botId, null, 10).data
                } else {
                    talkApi.getChatHistory(botId, null, 10).data
                }) ?: emptyList()
                saveTalkMessages(remote)
                remote
            }
            // 是否还有更早的消息
            val hasMore = if (!isGroup) {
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
                list.add(ChatItems.LOAD_MORE)
            }
            messageListFlow.emit(list)

            // Syncing runs only when the page came from the local database in a single chat; a
            // fresh remote page needs no catch-up. Failures are swallowed by runCatching.
            if (!hasLocal || isGroup) return@launchTask
            runCatching { syncNewMessages(talkMessages.first().id) }
        }
        // The flag clears only when the job completes, which lets a later call start a new load.
        job.completionListeners.add { isLoadingMessages = false }
    }

    fun translate(message: ChatMessage) {
        viewModelScope.launchSafety {
            message.isLoading = true
            translateFlow.tryEmit(message)
            val response = talkApi.translateText(message.content, AppSettings.translateCode)
            val text = response.data?.get("text") as String?
            message.translated = text ?: ""
            message.isLoading = false
            translateFlow.tryEmit(message)
            UserStateBus.notifyChanged()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops any running stream once the scope is cleared.
        streamClient?.cancel()
    }

    suspend fun queryMessage(offset: Int): ArrayList<Any>? {
        // This returns before the try, so the finally below never clears a flag owned by a load
        // that is still running; null means either busy or failed.
        if (isLoadingMessages) return null
        isLoadingMessages = true
        try {
            val localMessages = ChatDatabase.factory.forCurrentUser().talkDao().loadPage(botId, offset, getSceneIdAt(botId))
            val talkMessages = if (localMessages.isNotEmpty()) {
                localMessages
            } else {
                val remote = (if (isGroup) {
                    groupApi.getChatHistory(botId, offset, 10).data
                } else {
                    talkApi.getChatHistory(botId, offset, 10).data
                }) ?: emptyList()
                saveTalkMessages(remote)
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
                messageList.add(ChatItems.LOAD_MORE)
            }
            return messageList
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            isLoadingMessages = false
        }
    }
}

class MessageBus(private val flow: MutableSharedFlow<ListItemParams>) {
    fun post(item: ListItemParams) {
        flow.tryEmit(item)
    }
}
