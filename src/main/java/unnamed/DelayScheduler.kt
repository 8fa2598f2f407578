package unnamed

/**
 * Schedules delayed resumptions and delayed tasks.
 */
interface DelayScheduler {
    /**
     * Schedules resumption of the given [continuation] after [time].
     */
    public fun scheduleResumeAfterDelay(time: Long, continuation: DelayedContinuation)

    /**
     * Schedules [action] to run after [time] in the given [context].
     */
    public fun scheduleTimeout(time: Long, action: Runnable, context: TaskContext): TimerHandle
}
