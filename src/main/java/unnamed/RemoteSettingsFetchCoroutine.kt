/*
 * Suspending block that GETs JSON over HTTPS from the URL returned by the provider, sending Accept
 * plus every caller header, and passes the parsed object to onSuccess. A non-200 status, any
 * exception while connecting, reading or parsing, and an exception thrown by onSuccess itself all
 * reach onFailure as a message. The finally block disconnects the connection on every path.
 */
package unnamed

import java.io.BufferedReader
import java.io.InputStreamReader
import javax.net.ssl.HttpsURLConnection

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class RemoteSettingsFetchCoroutine(
    private val settingsUrlProvider: RemoteSettingsFetcher,
    private val headers: Map<String, String>,
    private val onSuccess: suspend (JSONObject) -> Unit,
    private val onFailure: suspend (String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var connection: HttpsURLConnection? = null
        try {
            val url = settingsUrlProvider.a()
            connection = url.openConnection() as HttpsURLConnection
            connection.requestMethod = "GET"
            connection.setRequestProperty("Accept", "application/json")

            // Caller headers are set after Accept, so a caller-supplied Accept replaces it.
            for ((key, value) in headers) {
                connection.setRequestProperty(key, value)
            }

            val responseCode = connection.responseCode
            if (responseCode == 200) {
                val inputStream = connection.inputStream
                val reader = BufferedReader(InputStreamReader(inputStream))
                val result = StringBuilder()
                var line: String?
                reader.use {
                    // Lines are concatenated without separators before parsing.
                    while (reader.readLine().also { line = it } != null) {
                        result.append(line)
                    }
                }
                inputStream.close()

                val json = JSONObject(result.toString())
                onSuccess.invoke(json) // 成功回调

            } else {
                // Example: a 404 status produces "Bad response code: 404".
                val errorMessage = "Bad response code: $responseCode"
                onFailure.invoke(errorMessage) // 错误回调
            }
        } catch (e: Exception) {
            // An exception with no message falls back to its toString.
            val errorMessage = e.message ?: e.toString()
            onFailure.invoke(errorMessage) // 异常回调
        } finally {
            connection?.disconnect()
        }
    }


}
