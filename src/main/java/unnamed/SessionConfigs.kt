/*
 * Nullable session settings; any field may be absent, so readers must handle null.
 */
package unnamed

data class SessionConfigs(
    val sessionEnabled: Boolean?,
    /**
     * 采样率
     * **/
    val sessionSamplingRate:Double?,

    val sessionRestartTimeout:Int?,

    val cacheDuration:Int?,
    /**
     * 缓存的刷新时间
     * **/
    val cacheUpdatedTime:Long?,
)
