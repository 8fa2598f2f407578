/*
 * A coroutine base with a Unit result that sends every job exception to the context's coroutine
 * exception handling and reports it as handled.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

/**
 * @brief 异常类型的Job：此类Job默认处理异常
 * @param active 构造Job实例时是否激活
 */
open class ExceptionJob(context: CoroutineContext, active: Boolean) :
    BaseCoroutine<Unit>(context, active) {

    @OptIn(InternalCoroutinesApi::class)
    final override fun handleJobException(exception: Throwable): Boolean {
        handleCoroutineException(context, exception)
        return true
    }
}
