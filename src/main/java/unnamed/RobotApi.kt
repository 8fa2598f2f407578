/*
 * Retrofit declarations of three POST calls: two multipart uploads that each send one part, and a
 * form-encoded order feedback. Each returns the raw Response, so callers check for success and
 * read the body themselves.
 */
package unnamed

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** Plain (unencrypted) uploads; the answers are read raw: {"data":{"url":...}}. */
interface RobotApi {
    @Multipart
    @POST("upload/image")
    suspend fun uploadImage(@Part image: MultipartBody.Part): Response<ResponseBody>

    @Multipart
    @POST("upload/file")
    suspend fun uploadFile(@Part file: MultipartBody.Part): Response<ResponseBody>

    @FormUrlEncoded
    @POST("u/order_feedback")
    suspend fun submitOrderFeedback(
        @Field("order_no") orderNo: String,
        @Field("proof_urls") proofUrls: List<String>
    ): Response<ResponseBody>
}
