/*
 * Retrofit interface of suspend calls for the chat feature. The calls enter a bot, read its last
 * message, delete one or all messages, fetch the image message, page the chat history, load bot
 * details and translate text. Every call returns its payload inside an ApiResponse.
 */
package unnamed

import com.tellevia.talky.bean.LatestMsg
import com.tellevia.talky.bean.TalkRoleInfo
import com.tellevia.talky.db.talk.TalkMessage
import com.tellevia.talky.http.model.ApiResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ChatApi {
    @GET("bot/enter")
    suspend fun enterBot(@Query("bot_id") botId: Int): ApiResponse<Map<String, Int>>

    /**获取对话最后一条消息**/
    @GET("bot/last_chat")
    suspend fun getLastChat(@Query("bot_id") botId: Int, @Query("scenario_id") scenarioId: Int): ApiResponse<LatestMsg>

    /**
     * The map is sent as the request body rather than as query or form fields.
     */
    @POST("u/bot_new_message_num")
    @JvmSuppressWildcards
    suspend fun updateNewMessageNum(@Body body: Map<String, Int>): ApiResponse<Map<String, Int>>

    /**删除单个消息**/
    @POST("bot/del_one_chat")
    @FormUrlEncoded
    suspend fun deleteOneChat(@Field("chat_id") id: Int, @Field("type") type: Int): ApiResponse<Any>

    /**删除全部消息**/
    @POST("bot/del_all_chat")
    @FormUrlEncoded
    suspend fun deleteAllChat(@Field("bot_id") botId: Int, @Field("scenario_id") scenarioId: Int): ApiResponse<Any>

    /**获取图文**/
    @GET("bot/get_chat_image")
    suspend fun getChatImage(@Query("bot_id") id: Int, @Query("scenario_id") scenarioId: Int): ApiResponse<TalkMessage>

    /**
     * A null lastId is left out of the query by Retrofit. When a caller omits scenarioId,
     * getSceneIdAt(botId) is evaluated again on each such call.
     */
    @GET("u/my_chat_history_list")
    suspend fun getChatHistory(
        @Query("bot_id") botId: Int,
        @Query("last_id") lastId: Int?,
        @Query("size") size: Int,
        @Query("scenario_id") scenarioId: Int = getSceneIdAt(botId)
    ): ApiResponse<List<TalkMessage>>?

    @GET("bot/detail")
    suspend fun getBotDetail(@Query("bot_id") botId: Int): ApiResponse<TalkRoleInfo>

    /**
     * Sends content and lang as form fields and returns the result as a string map.
     */
    @POST("sys/translate_text")
    @FormUrlEncoded
    suspend fun translateText(@Field("content") content: String, @Field("lang") lang: String): ApiResponse<Map<String, String>>
}
