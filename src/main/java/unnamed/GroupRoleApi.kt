package unnamed

import com.tellevia.talky.bean.CardInfo
import com.tellevia.talky.bean.HomeResponse
import com.tellevia.talky.bean.LatestMsg
import com.tellevia.talky.bean.RoleInfo
import com.tellevia.talky.bean.Surplus
import com.tellevia.talky.bean.group.CreateResult
import com.tellevia.talky.bean.group.GroupDetail
import com.tellevia.talky.bean.group.GroupHistory
import com.tellevia.talky.bean.group.GroupRolesDetail
import com.tellevia.talky.bean.group.Image
import com.tellevia.talky.bean.group.RemoteGroup
import com.tellevia.talky.db.group.generate.GroupCreate
import com.tellevia.talky.db.talk.TalkMessage
import com.tellevia.talky.http.model.ApiResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Declares the Retrofit endpoints for role groups: entering a group, photo cards and their
 * purchase, chat history and recent chats, deleting or editing one chat, the user's group lists,
 * bot search, group detail, creation and update. Every method is a suspend function that returns
 * ApiResponse. The result is nullable for every method except getRoleList, so callers must handle
 * a null result. FormUrlEncoded methods send their arguments as form fields and GET methods send
 * them as query parameters. Map parameters are sent whole as the request body, with keys such as
 * role_group_id built by the caller. For getChatHistory, a null lastId is left out of the query.
 */
interface GroupRoleApi {
    /**
     * 进入角色群
     */
    @GET("group_role/enter")
    suspend fun enter(
        @Query("role_group_id") roleGroupId: Int
    ): ApiResponse<Map<String, Int>>?

    /**
     * 角色群分页获取图片接口
     *
     * @param roleGroupId 角色群id
     * @param page 页码
     * @param size 每页数量
     */
    @GET("group_role/cards")
    suspend fun cards(
        @Query("role_group_id") roleGroupId: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ApiResponse<RoleInfo>?

    /**
     * 购买角色群拍照卡接口
     *
     * @param cardId 拍照卡id
     */
    @POST("group_role/buy_card")
    @FormUrlEncoded
    suspend fun buyCard(
        @Field("card_id") cardId: Int
    ): ApiResponse<Surplus>?

    /**
     * 清空对话中的一条对话
     *
     * @param chatId 群聊中的对话id
     */
    @POST("group_role/delete_one_chat")
    @FormUrlEncoded
    suspend fun deleteOneChat(
        @Field("chat_id") chatId: Int,
        @Field("type") type: Int
    ): ApiResponse<Any>?

    /**
     * 清空群聊对话记录
     */
    @POST("group_role/delete_chat")
    @FormUrlEncoded
    suspend fun deleteChat(
        @Field("role_group_id") roleGroupId: Int,
        @Field("action_type") actionType: Int
    ): ApiResponse<Any>?

    /**
     * 获取用户群聊的信息列表接口
     */
    @GET("u/role_group/list/get")
    suspend fun getGroupHistoryList(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ApiResponse<List<GroupHistory>>?

    /**
     * 用户收藏群聊接口
     *
     * @param roleGroupId 角色群id
     */
    @FormUrlEncoded
    @POST("u/role_group/collect")
    suspend fun collectGroup(
        @Field("role_group_id") roleGroupId: Int
    ): ApiResponse<Any>?

    /**
     * 编辑群聊数据上报接口
     *
     * @param talkGroup 群聊数据
     */
    @POST("user/role_group/update")
    suspend fun updateGroup(
        @Body talkGroup: GroupCreate
    ): ApiResponse<Any>?

    /**
     * 聊天群-角色群-获取所有拍照卡
     *
     * @param params role_group_id int	角色群id
     */
    @POST("group_role/all_cards")
    suspend fun getAllCards(
        @Body params: Map<String, Int>
    ): ApiResponse<List<Image>>?

    /**
     * 获取角色群聊中最后一条数据
     */
    @GET("group_role/last_chat")
    suspend fun getLastChat(
        @Query("role_group_id") roleGroupId: Int
    ): ApiResponse<LatestMsg>?

    @POST("group_role/all_card_price")
    suspend fun getAllCardPrice(
        @Body params: Map<String, Int>
    ): ApiResponse<CardInfo>?

    /**
     * 获取群聊中每个角色的信息
     *
     * @param params role_group_id int 角色群id
     */
    @POST("group_role/get_role_list")
    suspend fun getRoleList(
        @Body params: Map<String, Int>
    ): ApiResponse<List<GroupRolesDetail>>

    /**
     * 修改群聊中机器人的头像或昵称
     *
     * @param params role_group_id int 角色群id 必传 role_id int 角色群内置机器人 role_name String 用户重命名角色群内置机器人 table_index String 对应更换形象角色，需要修改的形象的索引,数字 role_icon String 用户替换角色群内置机器人头像(上传图片返回的url地址)
     */
    @POST("group_role/set_chat_info")
    suspend fun setChatInfo(
        @Body params: Map<String, @JvmSuppressWildcards Any?>
    ): ApiResponse<Any>?

    /**
     * 聊天群-角色群-购买全部拍照卡
     *
     * @param roleGroupId 角色群id
     */
    @POST("group_role/buy_all_card")
    @FormUrlEncoded
    suspend fun buyAllCard(
        @Field("role_group_id") roleGroupId: Int
    ): ApiResponse<Surplus>?

    /**
     * 角色群，获取聊天历史
     *
     * @param roleGroupId 角色群id
     * @param lastId 上一次获取记录的 id
     * @param size 本次获取记录条数
     */
    @GET("group_role/chat_history")
    suspend fun getChatHistory(
        @Query("role_group_id") roleGroupId: Int,
        @Query("last_id") lastId: Int?,
        @Query("size") size: Int,
    ): ApiResponse<List<TalkMessage>>?

    /**
     * 获取最近聊天
     *
     * @param page 页码
     * @param size 每页数量
     */
    @GET("group_role/chatting_list")
    suspend fun getChattingList(
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): ApiResponse<List<GroupHistory>>?

    @GET("bot/chat_group/image/get")
    suspend fun getImageOfChat(
        @Query("role_group_id") roleGroupId: Int
    ): ApiResponse<TalkMessage>?

    @POST("user/role_group/my/list")
    suspend fun getMyGroupList(@Body params: Map<String, @JvmSuppressWildcards Any?>):
            ApiResponse<Map<String, List<RemoteGroup>>>?

    @JvmSuppressWildcards
    @POST("bot/search")
    suspend fun searchBot(
        @Body params: Map<String, Any?>
    ): ApiResponse<HomeResponse>?

    /**
     * 群聊信息接口
     *
     * @param params 群聊 id role_group_id	int	角色id
     */
    @POST("chat_group/detail")
    suspend fun getGroupDetail(
        @Body params: Map<String, Int>
    ): ApiResponse<GroupDetail>?

    /**
     * 修改或者编辑服务端的对话内容
     *
     * @param chatId 群聊中的对话id
     */
    @POST("group_role/edit_one_chat")
    @FormUrlEncoded
    suspend fun editOneChat(
        @Field("chat_id") chatId: Int,
        @Field("reply") reply: String
    ): ApiResponse<Any>?

    /**
     * 创建群聊接口
     *
     * @param talkGroup 群聊数据
     */
    @POST("user/role_group/create")
    suspend fun createGroup(
        @Body talkGroup: GroupCreate?
    ): ApiResponse<CreateResult>?
}
