/*
 * Holds an opaque provider pk. logSessionEvent casts pk to a RequestFactoryProvider, gets a
 * RequestFactory from it, and sends the event as a JSON FIREBASE_APPQUALITY_SESSION request at
 * default priority.
 */
package unnamed

class FirebaseSessionReporter1(val pk: Any?) : InstanceSource {
    override fun provide(): Any? = pk

    fun logSessionEvent(lt: SessionEvent) {
        ((pk as RequestFactoryProvider).get() as RequestFactory).createRequest(
            "FIREBASE_APPQUALITY_SESSION",
            PayloadEncoding("json"),
            ClassMapBuilder()
        ).send(
            TransportEvent(lt, EventPriority.DEFAULT, null), ThreadInfoParser()
        )
    }
}
