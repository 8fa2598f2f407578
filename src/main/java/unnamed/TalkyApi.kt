/*
 * Declares the backend's HTTP endpoints as suspend functions for Retrofit to implement, covering
 * account and profile, messages, tasks and check-in, role and group cards, bots, downloads,
 * purchases and system configuration. Paths are relative, so each one is resolved against the base
 * URL given when the Retrofit instance creates this service. Arguments travel as @Query pairs on
 * GET requests, as @Field pairs in form-encoded POST bodies, or as an @Body object written by the
 * configured converter. Each method returns a nullable ApiResponse, and most also declare the
 * payload nullable, so callers have to check both. The companion helper fills in a fixed body for
 * the role-class call.
 */
package unnamed

import com.tellevia.talky.account.AppUser
import com.tellevia.talky.bean.ActivityConfig
import com.tellevia.talky.bean.AuthorInfo
import com.tellevia.talky.bean.CardInfo
import com.tellevia.talky.bean.CenterMsgList
import com.tellevia.talky.bean.ChatDownLoad
import com.tellevia.talky.bean.ChatDownloader
import com.tellevia.talky.bean.Collect
import com.tellevia.talky.bean.DailyCheckInResponse
import com.tellevia.talky.bean.DownloadFind
import com.tellevia.talky.bean.Energy
import com.tellevia.talky.bean.HomeResponse
import com.tellevia.talky.bean.LifeConfig
import com.tellevia.talky.bean.LifePrice
import com.tellevia.talky.bean.MakeInfo
import com.tellevia.talky.bean.MakeProfile
import com.tellevia.talky.bean.MakeRequest
import com.tellevia.talky.bean.MakesItem
import com.tellevia.talky.bean.Message
import com.tellevia.talky.bean.MomentCard
import com.tellevia.talky.bean.MomentImage
import com.tellevia.talky.bean.MomentInfo
import com.tellevia.talky.bean.MomentTaskCount
import com.tellevia.talky.bean.Nickname
import com.tellevia.talky.bean.Reward
import com.tellevia.talky.bean.RoleInfo
import com.tellevia.talky.bean.ScenarioResp
import com.tellevia.talky.bean.ShareInfo
import com.tellevia.talky.bean.SignInRequest
import com.tellevia.talky.bean.SignInResp
import com.tellevia.talky.bean.SmartGeneration
import com.tellevia.talky.bean.Surplus
import com.tellevia.talky.bean.SystemConfig
import com.tellevia.talky.bean.Tab
import com.tellevia.talky.bean.TalkyProduct
import com.tellevia.talky.bean.Task
import com.tellevia.talky.bean.Transaction
import com.tellevia.talky.bean.UnreadCount
import com.tellevia.talky.bean.group.GroupCard
import com.tellevia.talky.http.model.ApiResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.Collections

@JvmSuppressWildcards
interface TalkyApi {
    @FormUrlEncoded
    @POST("u/unlock_role_scenario")
    suspend fun unlockScenario(
        @Field("bot_id") botId: Int,
        @Field("scenario_id") scenarioId: Int
    ): ApiResponse<Any?>?

    @GET("u/message_unread_num")
    suspend fun getUnreadCount(): ApiResponse<UnreadCount?>?

    @GET("u/get_act_list")
    suspend fun getActivityList(): ApiResponse<ActivityConfig?>?

    @GET("u/user_point_record")
    suspend fun getPointRecords(
        @Query("year") year: Int,
        @Query("month") month: Int,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("type") type: Int?
    ): ApiResponse<List<Transaction>>?

    @GET("u/get_code_info")
    suspend fun getCodeInfo(): ApiResponse<ShareInfo?>?

    @GET("u/v2/task_list")
    suspend fun getTaskList(): ApiResponse<List<Task>?>?

    @GET("u/sign_list")
    suspend fun getSignList(): ApiResponse<DailyCheckInResponse?>?

    @GET("u/role_card/my/detail")
    suspend fun getRoleCardDetail(
        @Query("role_id") roleId: Int,
        @Query("type") type: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ApiResponse<List<MomentCard>?>?

    @GET("u/role_card/my/list")
    suspend fun getRoleCardList(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ApiResponse<List<MomentCard>?>?

    @GET("u/download_task/list")
    suspend fun getDownloadTasks(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ApiResponse<List<ChatDownLoad>?>?

    @GET("u/download_task/find")
    suspend fun findDownloadTask(@Query("task_id") taskId: Int): ApiResponse<DownloadFind?>?

    @GET("u/message_list_v2")
    suspend fun getMessageList(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ApiResponse<CenterMsgList?>?

    @GET("u/chatting_list")
    suspend fun getChattingList(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ApiResponse<List<Message>?>?

    @GET("u/message_detail")
    suspend fun getMessageDetail(@Query("id") id: Int): ApiResponse<Any?>?

    @GET("u/my_group_card_list")
    suspend fun getGroupCardList(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ApiResponse<List<GroupCard>?>?

    @GET("u/my_collect_list")
    suspend fun getCollectList(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ApiResponse<List<Collect>?>?

    @GET("u/info")
    suspend fun getUserInfo(@Query("refresh") refresh: Boolean): ApiResponse<AppUser?>?

    @GET("u/name")
    suspend fun getNickname(): ApiResponse<Nickname?>?

    @GET("user/my_bot_info")
    suspend fun getMyBotInfo(@Query("id") id: Int): ApiResponse<MakeProfile?>?

    @GET("user/my_bot")
    suspend fun getMyBots(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("status") status: Int?,
        @Query("privacy") privacy: Int
    ): ApiResponse<Map<String, List<MakesItem>>?>?

    @FormUrlEncoded
    @POST("u/write_code")
    suspend fun writeCode(@Field("code") code: String): ApiResponse<Surplus?>?

    @FormUrlEncoded
    @POST("u/user_sub/set")
    suspend fun setGenderFilter(@Field("gender_filter") genderFilter: Int): ApiResponse<Any?>?

    @FormUrlEncoded
    @POST("u/update")
    suspend fun updateProfile(
        @Field("nick_name") nickName: String?,
        @Field("avatar_url") avatarUrl: String?,
        @Field("age") age: Int,
        @Field("nsfw") nsfw: Int,
        @Field("gender") gender: Int,
        @Field("fcm_token") fcmToken: String?
    ): ApiResponse<Any?>?

    @POST("u/login")
    suspend fun login(@Body request: SignInRequest?): ApiResponse<SignInResp?>?

    @FormUrlEncoded
    @POST("u/bind_email")
    suspend fun bindEmail(
        @Field("email") email: String?,
        @Field("pwd") pwd: String?,
        @Field("platform") platform: String?
    ): ApiResponse<Any?>?

    @FormUrlEncoded
    @POST("u/report_v2")
    suspend fun report(
        @Field("reason_content") reasonContent: String,
        @Field("bot_id") botId: Int = -1,
        @Field("reason_id") reasonId: Int,
        @Field("task_id") taskId: Int = -1,
        @Field("detail") detail: String,
        @Field("type") type: Int,
        @Field("email") email: String,
        @Field("apple_order_id") appleOrderId: String = "",
        @Field("image_list") imageList: List<String>? = emptyList()
    ): ApiResponse<Any?>?

    @FormUrlEncoded
    @POST("u/reset_pd")
    suspend fun resetPassword(
        @Field("old_pd") oldPassword: String,
        @Field("new_pd_1") newPassword: String,
        @Field("new_pd_2") newPasswordConfirm: String,
        @Field("check_same") checkSame: Int
    ): ApiResponse<Any?>?

    @POST("u/del_user_role")
    suspend fun deleteUserRoles(@Body map: Map<String, String>?): ApiResponse<Any?>?

    @FormUrlEncoded
    @POST("u/read_all_message")
    suspend fun readAllMessages(@Field("useless") useless: Int): ApiResponse<Any?>?

    @FormUrlEncoded
    @POST("u/sign")
    suspend fun sign(@Field("ad_status") adStatus: Int): ApiResponse<Energy?>?

    @FormUrlEncoded
    @POST("u/deal_act_item")
    suspend fun dealActivityItem(
        @Field("act_id") actId: Int,
        @Field("product_list") productList: String
    ): ApiResponse<Any?>?

    @FormUrlEncoded
    @POST("u/download_task/post")
    suspend fun postDownloadTask(
        @Field("role_id") roleId: Int,
        @Field("type") type: Int
    ): ApiResponse<ChatDownloader?>?

    @FormUrlEncoded
    @POST("u/collect")
    suspend fun collect(@Field("bot_id") botId: Int): ApiResponse<Any?>?

    @FormUrlEncoded
    @POST("u/set_chat_info")
    suspend fun setChatInfo(
        @Field("bot_id") botId: Int,
        @Field("chat_name") chatName: String?,
        @Field("chat_gender") chatGender: Int,
        @Field("chat_dec") chatDescription: String?
    ): ApiResponse<Any?>?

    @FormUrlEncoded
    @POST("u/del_message")
    suspend fun deleteMessage(@Field("id") id: Int): ApiResponse<Any?>?

    @FormUrlEncoded
    @POST("u/del")
    suspend fun delete(@Field("id") id: Int): ApiResponse<Any?>?

    @FormUrlEncoded
    @POST("u/get_point")
    suspend fun getPoint(
        @Field("ad_type") adType: String,
        @Field("param") param: String?
    ): ApiResponse<Energy?>?

    @FormUrlEncoded
    @POST("u/edit_one_chat")
    suspend fun editChat(
        @Field("chat_id") chatId: Int,
        @Field("reply") reply: String
    ): ApiResponse<Any?>?

    @GET("bot/search")
    suspend fun searchBots(
        @Query("keyword") keyword: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ApiResponse<HomeResponse?>?

    @GET("bot/hot_search")
    suspend fun getHotSearch(): ApiResponse<Nickname?>?

    @GET("bot/cards")
    suspend fun getBotCards(
        @Query("bot_id") botId: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ApiResponse<RoleInfo?>?

    @FormUrlEncoded
    @POST("bot/buy_card")
    suspend fun buyCard(@Field("card_id") cardId: Int): ApiResponse<Surplus?>?

    @FormUrlEncoded
    @POST("bot/buy_all_card")
    suspend fun buyAllCards(@Field("bot_id") botId: Int): ApiResponse<Surplus?>?

    @GET("common/vip_page_info")
    suspend fun getVipPageInfo(): ApiResponse<List<LifeConfig>?>?

    @GET("common/vip_product_id")
    suspend fun getVipProductId(): ApiResponse<LifePrice?>?

    @GET("u/report_buy_vip")
    suspend fun reportBuyVip(): ApiResponse<Any?>?

    @GET("common/pro_list")
    suspend fun getProductList(): ApiResponse<TalkyProduct?>?

    @GET("common/ad_config")
    suspend fun getAdConfig(): ApiResponse<Reward?>?

    @GET("common/bot_card_config")
    suspend fun getBotCardConfig(): ApiResponse<MakeInfo?>?

    @POST("bot/all_card_price")
    suspend fun getAllCardPrice(@Body map: Map<String, Int>): ApiResponse<CardInfo?>?

    @GET("bot/get_class_bot_list_v3")
    suspend fun getClassBotList(
        @Query("r_id") roleClassId: Int?,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("need_mix") needMix: Int,
        @Query("condition") condition: Int
    ): ApiResponse<HomeResponse?>?

    @POST("bot/get_scenario_list")
    @FormUrlEncoded
    suspend fun getScenarioList(@Field("bot_id") botId: Int): ApiResponse<ScenarioResp?>?

    @FormUrlEncoded
    @POST("common/verify_order")
    suspend fun verifyOrder(
        @Field("sku_id") skuId: String?,
        @Field("purchases_token") purchaseToken: String?,
        @Field("package") packageName: String?,
        @Field("type") type: Int
    ): ApiResponse<Any?>?

    @POST("bot/role_class")
    suspend fun getRoleClasses(@Body map: Map<String, List<Int>?>?): ApiResponse<List<Tab>?>?

    @POST("bot/update_card")
    @FormUrlEncoded
    suspend fun updateBotCard(
        @Field("bot_id") botId: Int,
        @Field("card_id") cardId: Int,
        @Field("type") type: Int
    ): ApiResponse<Any?>?

    @POST("bot/del_one")
    @FormUrlEncoded
    suspend fun deleteBot(@Field("bot_id") botId: Int): ApiResponse<Any?>?

    @POST("u/del_user_card")
    suspend fun deleteUserCards(@Body map: Map<String, String>?): ApiResponse<Any?>?

    @POST("user/create_bot")
    suspend fun createBot(@Body request: MakeRequest?): ApiResponse<Any?>?

    @POST("user/update_bot")
    suspend fun updateBot(@Body request: MakeRequest?): ApiResponse<Any?>?

    @GET("user/author_page")
    suspend fun getAuthorPage(
        @Query("user_id") userId: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ApiResponse<AuthorInfo?>?

    @POST("u/del_user_group_card")
    suspend fun deleteGroupCards(@Body map: Map<String, Int>?): ApiResponse<Any?>?

    @POST("u/moment_card/my/del")
    suspend fun deleteMomentCards(@Body map: Map<String, Int>?): ApiResponse<Any?>?

    @POST("task/ai_role_info_cost")
    suspend fun getAiRoleInfoCost(@Body map: Map<String, Int>): ApiResponse<Map<String, Int>?>?

    @POST("task/role_info_by_ai")
    suspend fun generateRoleInfo(@Body map: Map<String, Any>?): ApiResponse<Map<String, SmartGeneration>?>?

    @POST("task/moment_image/post")
    suspend fun postMomentImage(@Body req: Map<String, Any?>): ApiResponse<MomentInfo?>?

    @FormUrlEncoded
    @POST("task/moment_image/get")
    suspend fun getMomentImages(@Field("task_id") taskId: Int): ApiResponse<List<MomentImage>?>?

    @FormUrlEncoded
    @POST("task/moment_image/p/count")
    suspend fun getMomentTaskCount(@Field("role_id") roleId: Int): ApiResponse<MomentTaskCount?>?

    @FormUrlEncoded
    @POST("system/event_report_v2")
    suspend fun reportEvent(
        @Field("bot_id") botId: Int,
        @Field("action") action: String,
        @Field("r_type") rType: Int
    ): ApiResponse<Any?>?

    @GET("system/conf")
    suspend fun getSystemConfig(): ApiResponse<SystemConfig?>?

    companion object {
        // Posts the role-class request with the r_type filter fixed to 0 and 1 and hands back
        // whatever the endpoint returns, so callers need not build the body themselves. Because it
        // is a suspend function calling another, it must run inside a coroutine and suspends until
        // the HTTP exchange finishes. It lives in the companion rather than the interface proper,
        // so Retrofit's generated proxy never implements it, and it needs a TalkyApi instance
        // passed in. From Kotlin it is called as TalkyApi.fetchRoleClassTabs(api).
        suspend fun fetchRoleClassTabs(api: TalkyApi): ApiResponse<List<Tab>?>? {
            // singletonMap yields an immutable map with exactly one entry. That map fits the
            // Map<String, List<Int>?>? parameter as it is, because the converter only reads it.
            // With a JSON converter the body would be written as {"r_type":[0,1]}, in the order
            // listOf gives. The parameter type would also accept null, but Retrofit refuses a null
            // @Body value with an IllegalArgumentException, so a map is always supplied here.
            val rType = Collections.singletonMap("r_type", listOf(0, 1))
            // The response is returned untouched, and whatever ApiResponse carries is left for the
            // caller to inspect. Failures surface as exceptions from the suspended call rather
            // than as a null result. With Retrofit's suspend support, a non-2xx HTTP status throws
            // HttpException and a network failure throws an IOException, and both propagate out of
            // this function into the caller's coroutine.
            return api.getRoleClasses(rType)
        }
    }
}
