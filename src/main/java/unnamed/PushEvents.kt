package unnamed

/** A chat-export push for download task [id]. */
data class UserPushEvent(val id: Int)

/** Pushes as they arrive, for screens that refresh on them. */
object PushEventBus {
    val chatPushes = SharedFlows.create<UserPushEvent>(0, 1)
    val momentPushes = SharedFlows.create<MomentPush>(0, 1)
}
