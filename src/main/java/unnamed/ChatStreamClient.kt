package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

/**
 * One streamed reply: POST chat/send (or chat/regenerate) through the encrypted client, answered as
 * server-sent events: `start` {chat_id, role_id}, `message` pieces {chat_id, role_id, text}, `end`
 * {chat_id, text, surplus, free_num, intimacy_value}, or `error` {code, text}. The callbacks run on
 * OkHttp's thread.
 */
class ChatStreamClient(private val path: String, private val params: Map<String, Any>) {
    var onStart: ((chatId: Int, roleId: Int) -> Unit)? = null
    var onMessage: ((chatId: Int, roleId: Int, text: String) -> Unit)? = null
    var onEnd: ((data: JSONObject) -> Unit)? = null
    var onError: ((code: Int, text: String) -> Unit)? = null
    var onClosed: (() -> Unit)? = null
    private var source: EventSource? = null
    private val retry = SseRetryListener(this)

    /** Sends the request and returns once the stream has closed or failed. */
    suspend fun start() = suspendCancellableCoroutine { cont ->
        val body = FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v.toString()) } }.build()
        val request = Request.Builder().url(RestProvider.baseUrl + path).post(body).build()
        source = EventSources.createFactory(client).newEventSource(request, object : EventSourceListener() {
            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                val json = runCatching { JSONObject(data) }.getOrNull() ?: return
                when (type) {
                    "start" -> onStart?.invoke(json.optInt("chat_id"), json.optInt("role_id"))
                    "message" -> onMessage?.invoke(json.optInt("chat_id"), json.optInt("role_id"), json.optString("text"))
                    "end" -> onEnd?.invoke(json)
                    "error" -> onError?.invoke(json.optInt("code"), json.optString("text"))
                }
            }

            override fun onClosed(eventSource: EventSource) {
                onClosed?.invoke()
                if (cont.isActive) cont.resume(Unit)
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                // A cancelled stream reports a failure too; only real failures reach the listeners.
                if (cont.isActive) {
                    retry.handleFailure(eventSource as RealEventSource)
                    cont.resume(Unit)
                }
            }
        })
        cont.invokeOnCancellation { cancel() }
    }

    fun cancel() {
        source?.cancel()
    }

    companion object {
        private val client by lazy {
            NetworkConfig.builder().readTimeout(0, TimeUnit.SECONDS).addInterceptor(EncryptingInterceptor()).build()
        }

        /**
         * The send parameters: a role chat names bot_id and scenario_id, a group chat role_group_id and the role
         * that should answer; chatId > 0 picks the record to regenerate.
         */
        fun buildRequestParams(
            id: Int, isGroup: Boolean, scenarioId: Int, chatId: Int, roleId: Int, content: String, regenerate: Boolean
        ): Map<String, Any> = buildMap {
            put(if (isGroup) "role_group_id" else "bot_id", id)
            if (isGroup) put("role_id", roleId) else put("scenario_id", scenarioId)
            if (chatId > 0) put("chat_id", chatId)
            put("content", content)
            put("regenerate", if (regenerate) 1 else 0)
        }
    }
}
