package unnamed

/** Owner of a role request's error events (RoleInfoLoader mode 0 posts a failure's message here). */
class RoleRequestModel {
    @JvmField
    val errorEvents = ErrorEvents()
}

class ErrorEvents {
    val flow = SharedFlows.create<ErrorEvent>(0, 1)
    fun emit(event: ErrorEvent) = flow.post(event)
}

class ErrorEvent(val message: String)
