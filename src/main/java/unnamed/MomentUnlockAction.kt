/*
 * Suspending block that starts a card unlock for one moment card on the pager view model's scope.
 * It returns at once without suspending.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.tellevia.talky.bean.MomentCard

final class MomentUnlockAction(
    private val owner: MomentCardAdapter,
    private val card: MomentCard,
    completion: Continuation<Any?>?
) : SuspendBlock(2, completion), SuspendFunction2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return MomentUnlockAction(owner, card, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Each call builds a fresh copy through create, so no state is shared between runs.
        return (create(scope as CoroutineScope, completion as Continuation<*>) as MomentUnlockAction).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val cardId = card.cardId
        // The cast throws ClassCastException if the adapter's view model value is not a
        // MomentCardPager.
        val viewModel = owner.viewModel.value as MomentCardPager
        val scope: CoroutineScope = viewModel.viewModelScope
        Coroutine.launch(viewModel, scope, UnlockCardCoroutine(cardId, viewModel, null))
        return Unit
    }
}
