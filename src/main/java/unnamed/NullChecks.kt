package unnamed

object NullChecks {

    /**
     * Requires that the specified object is not `null`; otherwise the
     * message is passed on to [NullErrors.fail].
     */
    @JvmStatic
    fun requireNotNull(obj: Any?, message: String) {
        // A non-null object returns silently; only null reaches NullErrors.fail with the message.
        if (obj != null) {
            return
        }
        NullErrors.fail(message)
    }
}
