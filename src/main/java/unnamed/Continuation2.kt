package unnamed

/**
 * 协程继续接口，用于恢复暂停的协程
 */
interface Continuation2<in T> {
    /** 协程上下文 */
    val context: ContextElement
    
    /**
     * 恢复协程执行
     * @param result 运行结果
     */
    fun resumeWith(result: Any?)
}
