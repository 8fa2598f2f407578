/*
 * Declares the Retrofit endpoints for AI image tasks and moment images; Retrofit generates the
 * implementation and every call is suspend, so callers run it from a coroutine. Most answers
 * arrive wrapped in ApiResponse, while uploadTask and postJson return the raw HTTP Response for
 * the caller to read.
 */
package unnamed

import com.tellevia.talky.bean.CreateImageInit
import com.tellevia.talky.bean.MomentImage
import com.tellevia.talky.bean.OtherOptionList
import com.tellevia.talky.http.model.ApiResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/** AI image tasks and moment images (ApiServiceHolder.api, encrypted). */
@JvmSuppressWildcards
interface ApiService {
    @GET("task/image/init")
    suspend fun fetchInitOption(): ApiResponse<CreateImageInit>

    /**
     * The nsfw choice travels as an Int query value.
     */
    @GET("task/image/options")
    suspend fun getAiOptions(@Query("is_nsfw") isNsfw: Int): ApiResponse<OtherOptionList>

    /**
     * Retrofit leaves a null status out of the query entirely, so the filter is sent only when
     * given.
     */
    @GET("task/image/list")
    suspend fun fetchTasks(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("status") status: Int?
    ): ApiResponse<List<com.tellevia.talky.bean.CreateImageTask>>

    @FormUrlEncoded
    @POST("task/image/del")
    suspend fun deleteTask(@Field("task_id") taskId: Int): ApiResponse<Any?>?

    @GET("task/image/detail")
    suspend fun asTask(@Query("task_id") taskId: Int): ApiResponse<Any>

    /**
     * Both the wrapper and its list may be null, so callers check each.
     */
    @FormUrlEncoded
    @POST("task/moment_image/get")
    suspend fun getMomentImages(@Field("task_id") taskId: Int): ApiResponse<List<MomentImage>?>?

    @POST("u/moment_card/my/del")
    suspend fun deleteMyMomentCard(@Body map: Map<String, Int>): ApiResponse<Any?>?

    /** The task's parameters travel in the absolute url's query; the answer is read raw ({"code":..}). */
    @Multipart
    @POST
    suspend fun uploadTask(@Part file: MultipartBody.Part, @Url url: String): Response<ResponseBody>

    /**
     * The caller builds the RequestBody, including its content type.
     */
    @POST("task/post_image_json")
    suspend fun postJson(@Body body: RequestBody): Response<ResponseBody>
}
