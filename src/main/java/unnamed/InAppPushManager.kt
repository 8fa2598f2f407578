package unnamed

/** Pushes shown as an in-app banner (while notifications are off); BaseActivity collects them while started. */
object InAppPushManager {
    val pushes = SharedFlows.create<InAppPushKey>(0, 1)
}
