/*
 * Declares a source that tests RequestParams with accepts and resolves them into continuations
 * typed by F.
 */
package unnamed

import kotlin.coroutines.Continuation

abstract class ArgsSource<F> {
    /**
     * 判断是否支持给定的参数
     */
    abstract fun accepts(p: RequestParams): Boolean
    /**
     * 根据给定的参数返回对应的结果
     */
    abstract fun resolveDependencies(p: RequestParams): Array<out Continuation<F>>

}
