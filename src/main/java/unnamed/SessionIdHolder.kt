/*
 * Builds a session id once per instance: a random UUID's 36 characters minus its four dashes,
 * lowercased, giving 32.
 */
package unnamed

import java.util.Locale
import java.util.UUID

class SessionIdHolder {
    lateinit var currentSession: Session
    val sessionStore: TimeSource = SystemTimeSource.INSTANCE
    val uuidSupplier: NoArgFunction<UUID> = RandomUuidSupplier.INSTANCE
    /**
     * Declared after uuidSupplier, which must already be set when this initializer runs.
     */
    val sessionId: String = this.generateSessionId()
    var sequence = -1

    fun generateSessionId(): String {
        val token = uuidSupplier.invoke().toString()
        return replaceAllOccurrences(token, "-", "").lowercase(Locale.ROOT)
    }
}
