package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import okhttp3.OkHttpClient

/** Carries the API's account error codes to the screens, and starts the OkHttp clients of the chat API. */
object EventLogger {
    /** Contact page for a deactivated account; empty until set, then callers use the system config's. */
    var contactUrl: String = ""

    private val codes = MutableSharedFlow<Int>(extraBufferCapacity = 16)

    /** -1 no energy, -2 login expired, -3 account deactivated (BaseActivity acts on them). */
    val errorCodeFlow: SharedFlow<Int> = codes

    fun report(code: Int) {
        codes.tryEmit(code)
    }

    fun newClientBuilder(): OkHttpClient.Builder = NetworkConfig.builder()
}
