package unnamed

/**
 * Event loop base that hands delayed tasks to DefaultExecutor unless overridden; subclasses must
 * supply thread().
 */
abstract class DelayedDispatcher : EventLoop() {
        open fun scheduleResumeAfterDelay(timeMillis: Long, task: EventLoopImpl.DelayedTask) {
            DefaultExecutor.schedule(timeMillis, task)
        }

        abstract fun thread(): Thread
    }
