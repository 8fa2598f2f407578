package unnamed

/**
 * 状态变更监听器
 */
interface StateListener {
    /**
     * 状态变更回调
     *
     * @param status 状态码
     */
    fun onStateChanged(status: Int)

    /**
     * Carries no status code, unlike onStateChanged.
     */
    fun onDismiss()
}
