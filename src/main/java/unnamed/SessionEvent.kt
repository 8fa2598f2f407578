/*
 * Value object for a session-start event pairing session data with application info. Equality uses
 * only the two fields, while hashCode and toString also include the fixed SESSION_START type.
 */
package unnamed

class SessionEvent(val sessionData: SessionInfo, val applicationInfo: ApplicationInfo2) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionEvent) return false
        return sessionData == other.sessionData && applicationInfo == other.applicationInfo
    }

    // The event type is always SESSION_START but still takes part in the hash.
    override fun hashCode(): Int {
        val result = EventType.SESSION_START.hashCode() * 31
        // Folds as (type*31 + session)*31 + application, the usual 31-multiplier scheme.
        return applicationInfo.hashCode() + (sessionData.hashCode() + result) * 31
    }

    override fun toString(): String =
        "SessionEvent(eventType=" + EventType.SESSION_START + ", sessionData=" + sessionData +
                ", applicationInfo=" + applicationInfo + ")"
}
