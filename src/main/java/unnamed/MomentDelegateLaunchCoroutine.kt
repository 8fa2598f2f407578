/*
 * Waits one millisecond, then passes a collector bound to this navigator to collectFlow.
 */
package unnamed

import kotlinx.coroutines.delay

/**
 * 使用协程启动状态收集
 */
private suspend fun MomentCheckNavigator.momentDelegateLaunchCoroutine() {
    delay(1)  // 短暂延迟
    
    // 创建状态收集器
    val stateFlowMessage = MomentStateCollector(navigator = this)
    
    // 启动收集协程
    nd.a.collectFlow(stateFlowMessage)
}
