package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * 抛出异常的流收集器。
 *
 * @constructor 创建一个ThrowingFlowCollector实例
 * @param exception emit 时抛出的异常
 */
internal class ThrowingFlowCollector(val exception: Throwable) : FlowCollector<Any?> {
    /**
     * Every emit throws the same stored instance, whatever the value.
     */
    override suspend fun emit(value: Any?) {
        throw exception // 抛出异常
    }
}
