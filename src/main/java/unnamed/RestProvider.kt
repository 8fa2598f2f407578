package unnamed

/**
 * Where the API lives: the one base URL setting. Tests set it; the start command points it at the stub server through
 * the system property talky.base.url.
 */
object RestProvider {
    /** Every API request goes to this base; an answer with code -3 overwrites it (JsonResponseConverter). */
    @JvmStatic
    var baseUrl: String = System.getProperty("talky.base.url") ?: "http://127.0.0.1:8080/honey/"

    val eventLogger = EventLogger
}
