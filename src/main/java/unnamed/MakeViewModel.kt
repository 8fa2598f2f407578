/*
 * Holds the bot being built in the wizard as a mutable MakeRobot, saves and reloads it by id
 * through MakeDatabase, and exposes page, price, upload progress and generation results as flows.
 * smartGenerate sends name, gender and introduction to the server and fills the scene, first
 * message, example chat, description and gender from the reply; startGeneration hands the view
 * model to MakeSubmitCoroutine. The robot field is replaced by loadRobot and by draftFlow
 * emissions, so code holding an old reference must read it again after those run.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.bean.MakeRequest
import com.tellevia.talky.bean.ScenarioCreate
import com.tellevia.talky.bean.SmartGeneration
import com.tellevia.talky.db.MakeDatabase
import com.tellevia.talky.db.MakeRobot
import com.funnyai.chatplay.R
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject

class MakeViewModel : BaseViewModel() {
    val messages = SharedFlows.create<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    val errors = SharedFlows.create<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    /**
     * Current page, starting at 0; increment and decrement move it by one with no bounds.
     */
    private val _draft = MutableStateFlow(0)
    /** The wizard page; CreateBotActivity follows it. */
    val counter: StateFlow<Int> get() = _draft
    var count = 0
    /** The stored draft once loadRobot found it; the wizard steps fill their views from it. */
    val loaded = MutableSharedFlow<MakeRobot>(1)

    /**
     * A fresh draft whose id comes from a random UUID's hash; loadRobot or draftFlow may swap in
     * the stored copy.
     */
    var robot = MakeRobot(UUID.randomUUID().hashCode())

    /**
     * Lazy, so the database query is keyed by robot.id at first access and later id changes are
     * not followed.
     */
    val draftFlow by lazy {
        MakeDatabase.getInstance().get(robot.id).onEach(DraftSuspendLambda(this))
    }

    private val _progress = MutableStateFlow(false)

    private val _avatar = MutableStateFlow(0)
    /** Upload progress: -1 while the avatar uploads, then the number of photos uploaded. */
    val progress get() = _avatar
    /** The price of a generation; -1 until known. */
    val avatarIndex: StateFlow<Int> get() = _position
    /**
     * Same flow as avatarIndex.
     */
    val smartPriceState get() = _position
    private val _position = MutableStateFlow(-1)
    /**
     * Replays the last result to new collectors and buffers up to five more, so smartGenerate's
     * tryEmit has room while collectors lag.
     */
    private val _resultAvatar = MutableSharedFlow<Boolean>(1, 5)
    val generateResults: SharedFlow<Boolean> get() = _resultAvatar

    var selectedIndex: Int = -1

    init {
        // Runs while the view model is constructed; runCatching swallows any failure of
        // SmartPriceLambda so the launched coroutine does not fail with it.
        viewModelScope.launch { runCatching { SmartPriceLambda(this@MakeViewModel)(this) } }
    }

    /**
     * Maps the draft to the submit request: nsfw becomes 1 or 0, privacy 1 for public and 2
     * otherwise, keywords one comma-joined string, and scenes whose scenarioId is -1 are left out.
     */
    fun toRequest(): MakeRequest {
        return MakeRequest(
            name = robot.nickName,
            introduction = robot.introduction,
            description = robot.description,
            nsfw = if (robot.nsfw) 1 else 0,
            firstMessage = robot.firstMessage,
            avatar = robot.avatar,
            gender = robot.gender,
            privacy = if (robot.isPublic) 1 else 2,
            chatExample = robot.chatExample,
            scenario = robot.scenario,
            category = robot.category,
            searchTag = robot.keywords.joinToString(","),
            cardList = robot.cards,
            scenarioList = robot.scenarioList.filter { it.scenarioId != -1 },
        )
    }

    fun increment() {
        // Records the page being left before moving forward; decrement does not update it.
        previousStep = _draft.value
        _draft.value = previousStep + 1
    }

    fun decrement() {
        _draft.value = _draft.value - 1
    }

    suspend fun saveRobot(hide: Boolean) {
        robot.hide = hide
        MakeDatabase.getInstance().insertRobot(robot)
    }

    suspend fun saveCurrentRobot() = saveRobot(robot.hide)

    suspend fun loadRobot() {
        // Does nothing when no stored draft has this id; otherwise swaps robot for the stored copy
        // and emits it to loaded, whose one-item replay lets a later step still receive it.
        MakeDatabase.getInstance().loadRobot(robot.id)?.let { robot = it; loaded.emit(it) }
    }

    var job: Job? = null
    /** Emits when a smart generation ends, however it ends. */
    val finishedFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    private var previousStep = 0

    var last = false

    fun smartGenerate() {
        // Ignores calls while a generation runs; job is cleared on completion so the next call may
        // start.
        if (job?.isActive == true) return
        job = viewModelScope.launch {
            delay(1)
            val response = ApiClients.primaryApi.generateRoleInfo(
                mapOf(
                    "name" to robot.nickName,
                    "gender" to robot.gender,
                    "description" to robot.introduction,
                    "last" to last,
                )
            )
            // A missing role_detail gives null, which reports false and leaves the draft
            // untouched.
            val data = response?.data?.get("role_detail") as SmartGeneration?
            if (data != null) {
                robot.scenarioList = listOf(ScenarioCreate(-1, data.firstMsg, data.scenario))
                robot.firstMessage = data.firstMsg
                robot.scenario = data.scenario
                robot.chatExample = data.exampleChat
                robot.description = data.description
                robot.gender = data.gender
                last = false
                _resultAvatar.tryEmit(true)
            } else {
                _resultAvatar.tryEmit(false)
            }
        }.also {
            // Runs on success, failure or cancellation, so finishedFlow fires once per started
            // generation and job is always released.
            it.invokeOnCompletion {
                job = null
                finishedFlow.tryEmit(Unit)
            }
        }
    }

    /** Submits the bot (MakeSubmitCoroutine uploads the avatar and photos first). */
    fun startGeneration() {
        MakeSubmitCoroutine(this).run()
    }

    /** True once the submitted bot is stored on the server. */
    val submitState = MutableStateFlow(false)
    /** The stored robot as it changes; MakePreviewActivity shows each value. */
    val pageConfig = lazy { MakeDatabase.getInstance().get(robot.id) }

    /** Numbers the scenes in list order. */
    fun refreshScenarios() {
        // Copies each scene with sort set to its index plus one; three scenes get 1, 2 and 3
        // whatever their old sorts were.
        robot.scenarioList = robot.scenarioList.mapIndexed { i, it -> it.copy(sort = i + 1) }
    }

    /** Takes the photo cards of a submitted bot from the server into the draft. */
    fun getRoleCards(submitId: Int) = launchSafety {
        loadRobot() // the stored draft first, so only its cards change
        getRoleCards(submitId, this@MakeViewModel)
    }

    suspend fun uploadAvatar() {
        // An http url means the avatar is already on the server, so nothing is sent and progress
        // is left as it is.
        if (robot.avatar.startsWith("http")) return
        try {
            _avatar.value = -1
            var filePath = robot.avatar
            // Read robot again after the upload: the preview may have swapped in the stored copy meanwhile.
            val url = uploadFile(File(filePath))
            // uploadFile returns an empty string on its own failures, which keeps the local path
            // in robot.avatar.
            if (url.isNotEmpty()) robot.avatar = url
        } catch (e: Throwable) {
            showToast(TalkyApplication.instance.getString(R.string.fail_upload_avatar))
            hideLoading()
        }
    }

    /**
     * Posts the file as multipart part "image" and reads data.url from the JSON reply; an error
     * status, empty body, bad JSON or thrown call all return an empty string.
     */
    internal suspend fun uploadFile(file: File): String {
        val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData(
            name = "image",
            filename = file.name,
            body = requestBody
        )
        try {
            val response = ApiClients.robotApi.uploadImage(body)
            val content = response.body()?.string()
            return if (response.isSuccessful && content != null) {
                JSONObject(content).getJSONObject("data").getString("url")
            } else {
                ""
            }
        } catch (e: Throwable) {
            return ""
        }
    }

    companion object {
        /**
         * Shared by all instances; with one buffer slot dropping the oldest, tryEmit always
         * succeeds, and events sent with no collector are lost.
         */
        val events = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)

        @JvmStatic
        suspend fun saveCurrentRobot(self: MakeViewModel) {
            self.saveRobot(self.robot.hide)
        }
    }

}

/**
 * Gives MakeRobot's public flag the name isPublic, which toRequest maps to privacy 1, and false to
 * 2.
 */
var MakeRobot.isPublic: Boolean
    get() = `public`
    set(value) { `public` = value }
