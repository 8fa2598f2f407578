/*
 * Immutable record of one session: its ids, its index, an event timestamp, the data-collection
 * status, and the installation id and token. Equals, hashCode and toString are written by hand
 * over all seven fields, matching what a data class would generate.
 */
package unnamed

class SessionInfo(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val eventTimestampUs: Long,
    val dataCollectionStatus: DataCollectionStatus,
    val firebaseInstallationId: String,
    val firebaseAuthenticationToken: String
) {
    /**
     * Two instances are equal only when all seven fields match, with dataCollectionStatus compared
     * through its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionInfo) return false
        val info = other
        return this.sessionId == info.sessionId
                && this.firstSessionId == info.firstSessionId
                && this.sessionIndex == info.sessionIndex
                && this.eventTimestampUs == info.eventTimestampUs
                && this.dataCollectionStatus == info.dataCollectionStatus
                && this.firebaseInstallationId == info.firebaseInstallationId
                && this.firebaseAuthenticationToken == info.firebaseAuthenticationToken
    }

    /**
     * Uses the usual 31-multiplier fold over the fields in declaration order, so equal objects
     * hash equally. The Int index is added directly; for example, a running result of 1 and an
     * index of 2 give 31 * 1 + 2 = 33. The Long timestamp goes through Long.hashCode.
     */
    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = 31 * result + firstSessionId.hashCode()
        result = 31 * result + sessionIndex
        result = 31 * result + eventTimestampUs.hashCode()
        result = 31 * result + dataCollectionStatus.hashCode()
        result = 31 * result + firebaseInstallationId.hashCode()
        result = 31 * result + firebaseAuthenticationToken.hashCode()
        return result
    }

    /**
     * Lists the fields in declaration order as name=value pairs, separated by a comma and a space.
     */
    override fun toString(): String {
        return "SessionInfo(" +
                "sessionId=$sessionId, " +
                "firstSessionId=$firstSessionId, " +
                "sessionIndex=$sessionIndex, " +
                "eventTimestampUs=$eventTimestampUs, " +
                "dataCollectionStatus=$dataCollectionStatus, " +
                "firebaseInstallationId=$firebaseInstallationId, " +
                "firebaseAuthenticationToken=$firebaseAuthenticationToken" +
                ")"
    }
}
