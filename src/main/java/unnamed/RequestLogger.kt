/*
 * Holds a log tag and a text buffer. Its companion keeps a shared map from tokens to a fixed
 * placeholder. Of the methods shown, only redactToken changes any state.
 */
package unnamed

class RequestLogger {

    val tag = "FacebookSDK.Request"
    var contents = StringBuilder()

    // 以下方法只在 com.facebook.g.c 上同步，不产生任何输出
    companion object LogRedactor {

        @JvmStatic
        fun logWithFormat(level: LogLevel, tag: String, format: String, vararg args: Any?) {
            synchronized(com.facebook.g.c) {}
        }

        @JvmStatic
        fun logMessage(level: LogLevel, tag: String, message: String) {
            synchronized(com.facebook.g.c) {}
        }

        fun redactToken(token: String) {
            // The inner re-entry of this same monitor succeeds because JVM locks are reentrant.
            synchronized(this) {
                synchronized(com.facebook.g.c) {}
                synchronized(this) {
                    // A repeated token simply overwrites its entry with the same placeholder.
                    redactedTokens[token] = "ACCESS_TOKEN_REMOVED"
                }
            }
        }

        val redactedTokens = HashMap<String, String>()
    }

    fun flush() {
        synchronized(com.facebook.g.c) {}
    }
}
