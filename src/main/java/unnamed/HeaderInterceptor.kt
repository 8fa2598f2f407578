/*
 * OkHttp interceptor that copies each outgoing request and adds the account token, device id, a
 * fixed version and a fixed app name as headers before passing it on.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // 获取原始的originalRequest
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
        //添加你自己的头信息
        val token = AppSettings.accountToken
        // addHeader appends, so a header of the same name already on the request stays alongside
        // this one.
        builder.addHeader("access-token", token)
        val deviceId = AppSettings.deviceId
        builder.addHeader("d-id", deviceId)
        builder.addHeader("version", "1.2.4")
        builder.addHeader("app-name", "funny-android")
        return chain.proceed(builder.build())
    }
}
