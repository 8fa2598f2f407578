package unnamed

/** Where the API lives: the one base URL setting (tests and the start command point it at the stub server). */
object RestProvider {
    /** Every API request goes to this base; an answer with code -3 overwrites it (JsonResponseConverter). */
    @JvmStatic
    var baseUrl: String = "http://127.0.0.1:8080/honey/"

    val eventLogger = EventLogger
}
