@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeleteMessageContinuation(
    val onDone: OnDeleteDone,
    val viewModel: ChatState,
    val message: ChatMessage,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), (CoroutineScope, Continuation<Unit>) -> Any? {

    var currentMessage: ChatMessage? = null
    var label: Int = 0
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = DeleteMessageContinuation(onDone, viewModel, message, completion as Continuation<Any?>)
        continuation.scope = value
        return continuation
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as DeleteMessageContinuation).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Label 0 is a fresh start, 1 is a pending group-chat delete and 2 is a pending
        // single-chat delete; any other value stops here.
        if (label == 0) {
            result.getOrThrow()
        } else if (label != 1 && label != 2) {
            Logger2.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        try {
            val msg: ChatMessage
            if (label == 0) {
                msg = message
                if (viewModel.isGroupChat) {
                    scope = null
                    currentMessage = msg
                    label = 1
                    // Both branches send 2 for a sent message and 3 for an unsent one; the
                    // conditions are only written the other way round.
                    val response = ChatApiHolder.ChatApi.deleteMessage(msg.id, if (!msg.isSent) 3 else 2, this)
                    if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    scope = null
                    currentMessage = msg
                    label = 2
                    val response = TalkApiHolder.TalkApi.deleteMessage(msg.id, if (msg.isSent) 2 else 3, this)
                    if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            } else {
                // On resumption the message comes from the field saved before suspending.
                msg = currentMessage!!
                // A failed delete is rethrown into the catch below, so no local cleanup or list
                // refresh happens.
                result.getOrThrow()
            }
            if (msg.isSent) {
                // Cleanup runs on the app scope, so it is not tied to this coroutine's scope.
                AppScopes.appScope.launch(block = SentMessageTask(msg.id, null))
            } else {
                AppScopes.appScope.launch(block = ReceivedMessageTask(msg.id, null))
            }
            MessageListNotifier.notifyChanged()
        } catch (e: Throwable) {
            // failures are ignored; onDone still runs below
        }
        // Runs on success and on failure; only an invalid label skips it.
        onDone.invoke()
        return Unit
    }
}
