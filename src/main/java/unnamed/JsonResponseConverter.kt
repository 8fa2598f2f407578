/*
 * A Retrofit converter that skips a leading UTF-8 BOM, reads the rest as UTF-8 text,
 * Base64-decodes it, decrypts the result with ResponseCipher, and parses it with the given parser.
 * When the parsed value is an ApiResponse, throwOnErrorCode turns codes -3, -2, -1 and 0 into an
 * ApiException, so callers receive a result only for other codes. The body is closed by use
 * whether parsing succeeds or throws.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.tellevia.talky.http.model.ApiResponse
import okhttp3.ResponseBody
import okio.ByteString.Companion.decodeHex
import org.json.JSONObject
import retrofit2.Converter

/**
 * 响应体转换器：去除BOM、Base64解码并解密后再解析
 * @param adapter 解析器
 */
internal class JsonResponseConverter<T>(private val adapter: ResponseParser<T>) :
    Converter<ResponseBody, T?> {

    companion object {

        private val utf8BomBytes = "EFBBBF".decodeHex()
    }

    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * 成功响应BODY回调函数
     */
    override fun convert(value: ResponseBody): T? = value.use { body ->
        val src = body.source()
        // rangeEquals checks the bytes without consuming them, so a body without a BOM is read
        // from its first byte.
        if (src.rangeEquals(0, utf8BomBytes)) src.skip(utf8BomBytes.size.toLong())
        val raw =
            ResponseCipher.decrypt(
                String(
                    Base64.decode(
                        src.readString(Charsets.UTF_8), Base64.NO_WRAP
                    ),
                    Charsets.UTF_8
                ),
            )
        val rlt = adapter.parse(raw)
        if (rlt is ApiResponse<*>) throwOnErrorCode(rlt.code, rlt.msg, raw)
        rlt
    }

    fun throwOnErrorCode(code: Int, msg: String, data: String) {
        when (code) {
            -2 -> {
                AppUserManager.clearUserTopics()
                RestProvider.eventLogger.report(-2)
                throw ApiException(msg)
            }
            -3 -> {
                AppUserManager.clearUserTopics()
                try {
                    // A missing data object gives a null url and sets baseUrl to an empty string,
                    // while malformed JSON throws here and leaves baseUrl unchanged.
                    val url = JSONObject(data).optJSONObject("data")?.optString("url")
                    RestProvider.baseUrl = url ?: ""
                } catch (e: Throwable) {
                }
                RestProvider.eventLogger.report(-3)
                throw ApiException(msg)
            }
            -1 -> {
                RestProvider.eventLogger.report(-1)
                // The toast is posted to the main looper because convert may run off the main
                // thread; only codes -1 and 0 show a toast.
                mainHandler.post {
                    ToastUtils.show(msg)
                }
                throw ApiException(msg)
            }
            0 -> {
                mainHandler.post {
                    ToastUtils.show(msg)
                }
                throw ApiException(msg)
            }
        }
    }
}
