/*
 * A coroutine body that removes one moment card from the album role screen. create copies the
 * owner and card into a new instance bound to the given continuation. invoke builds that instance
 * and runs invokeSuspend with a successful Unit result. invokeSuspend first rethrows any failure.
 * It then launches removeCard for the card's id in the pager's viewModelScope and returns Unit at
 * once, without waiting for the removal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.lifecycle.viewModelScope
import com.tellevia.talky.bean.MomentCard
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

internal class AlbumRoleCardCoroutine(
    val owner: AlbumRoleFragment,
    val card: MomentCard,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return AlbumRoleCardCoroutine(owner, card, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as AlbumRoleCardCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        val pager = owner.bindingRoot
        // Only the id is captured by the launched block, not the card object.
        val cardId = card.cardId
        LaunchUtils.launch(pager, pager.viewModelScope) {
            removeCard(cardId, pager)
        }
        return Unit
    }
}
