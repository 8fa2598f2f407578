@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.tellevia.talky.db.group.GroupProfileManager
import com.tellevia.talky.db.role.ProfileManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class TalkUnlockContinuation(
    val viewModel: ChatState,
    val roleId: Int,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), (CoroutineScope, Continuation<Unit>) -> Any? {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return TalkUnlockContinuation(viewModel, roleId, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as TalkUnlockContinuation).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // chatId and isGroupChat are read again from the view model on every resumption.
        val chatId = viewModel.chatId
        val isGroupChat = viewModel.isGroupChat
        val rId = roleId
        when (label) {
            // Label 1 waits on the group unlock, 2 on the role unlock, and 3 on the emit.
            0 -> {
                result.getOrThrow()
                if (isGroupChat) {
                    label = 1
                    if (ChatApiHolder.ChatApi.unlock(rId, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    label = 2
                    if (RoleApiHolder.RoleApi.unlock(rId, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            // The unlock result is only checked for failure; its value is not used.
            1, 2 -> {
                if (label == 1) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                }
            }
            3 -> {
                result.getOrThrow()
                return Unit
            }
            else -> {
                Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // The profile is only updated after the unlock has succeeded.
        if (isGroupChat) {
            GroupProfileManager.updateProfileWith(chatId, rId)
        } else {
            ProfileManager.updateProfileField(chatId, rId)
        }

        // Set before emitting, so a suspended emit resumes into branch 3 and does not repeat the
        // profile update.
        label = 3
        if (ChatState2.unlockedRoleIds.emit(listOf(rId), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        return Unit
    }
}
