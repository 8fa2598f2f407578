@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.tellevia.talky.bean.Surplus
import com.tellevia.talky.db.group.GroupProfileManager
import com.tellevia.talky.http.model.ApiResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * States: label 0 calls unlock, and label 1 handles the response after a suspension.
 */
class GroupRoleUnlockContinuation(
    val roleId: Int,
    val viewModel: GroupRoleViewModel,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), (CoroutineScope, Continuation<Unit>) -> Any? {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return GroupRoleUnlockContinuation(roleId, viewModel, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as GroupRoleUnlockContinuation).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val response: Any?
        when (label) {
            0 -> {
                // Rethrows a failure delivered at start, before any request is made.
                result.getOrThrow()
                // Set before the call, so a suspended unlock resumes into branch 1.
                label = 1
                response = ChatApiHolder.ChatApi.unlock(roleId, this)
                if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            // A failed request arrives as a failure result and is rethrown here.
            1 -> response = result.getOrThrow()
            else -> {
                Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // If data is null, neither the energy nor the group profile is updated, and null is
        // returned instead of Unit.
        val surplus = (response as ApiResponse<*>).data as Surplus?
        if (surplus != null) {
            // Energy is updated before the group profile is refreshed.
            AppUserManager.updateUserEnergy(surplus.surplus)
            GroupProfileManager.updateProfileWith(viewModel.roleGroupId, roleId)
            return Unit
        }
        return null
    }
}
