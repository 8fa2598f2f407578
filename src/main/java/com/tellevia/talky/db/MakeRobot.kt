/*
 * MakeRobot holds a user-built character: editable profile and chat fields plus server-set review
 * fields such as status and statusReply. Moshi parses it from JSON by the @Json names, and Android
 * passes it between components as a Parcelable. writeToParcel writes the fields in constructor
 * order, with booleans as 1 or 0 and each nested list as its size followed by its elements.
 * ParcelCreator reads them back in that same order. A new field must be written and read at the
 * same position, or every later read gets the wrong value.
 */
package com.tellevia.talky.db

import android.os.Parcel
import android.os.Parcelable
import com.tellevia.talky.bean.MakeCard
import com.tellevia.talky.bean.ScenarioCreate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With the generated adapter, a key missing from the JSON takes the constructor default, so a
 * missing create_time becomes the time of parsing.
 */
@JsonClass(generateAdapter = true)
data class MakeRobot(
    @Json(name = "id") var id: Int = 0,
    @Json(name = "nick_name") var nickName: String = "", // 昵称
    @Json(name = "avatar") var avatar: String = "", // 头像
    @Json(name = "gender") var gender: Int = 2,  // 性别
    @Json(name = "nsfw") var nsfw: Boolean = true,//是否nsfw
    @Json(name = "public") var `public`: Boolean = true,//是否公共 true
    @Json(name = "category") var category: Int = 2,  //聊天类型
    @Json(name = "introduction") var introduction: String = "",  //自我介绍
    @Json(name = "search_tag") var keywords: List<String> = listOf(),  //关键词
    @Json(name = "description") var description: String = "",  // 角色描述
    @Json(name = "scenario") var scenario: String = "",  // 故事情节
    @Json(name = "first_message") var firstMessage: String = "",  //第一句的对话

    @Json(name = "chat_example") var chatExample: String = "", // 聊天例子
    @Json(name = "card_list") var cards: List<MakeCard> = listOf(),

    @Json(name = "create_id") val createId: Int = -1,
    @Json(name = "bot_id") val botId: Int = -1,
    @Json(name = "status") val status: Int = 0, // 审核状态
    @Json(name = "statusReply") val statusReply: String = "", // 拒绝原因
    @Json(name = "hide") var hide: Boolean = true,
    @Json(name = "create_time") val createTime: Long = System.currentTimeMillis(),
    @Json(name = "scenario_list")  var scenarioList: List<ScenarioCreate> = listOf(),
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(nickName)
        parcel.writeString(avatar)
        parcel.writeInt(gender)
        // Booleans go in as ints, and the reader treats any nonzero value as true.
        parcel.writeInt(if (nsfw) 1 else 0)
        parcel.writeInt(if (`public`) 1 else 0)
        parcel.writeInt(category)
        parcel.writeString(introduction)
        parcel.writeStringList(keywords)
        parcel.writeString(description)
        parcel.writeString(scenario)
        parcel.writeString(firstMessage)
        parcel.writeString(chatExample)
        // The count comes first so the reader knows how many MakeCard entries follow; an empty
        // list writes only 0.
        parcel.writeInt(cards.size)
        cards.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(createId)
        parcel.writeInt(botId)
        parcel.writeInt(status)
        parcel.writeString(statusReply)
        parcel.writeInt(if (hide) 1 else 0)
        parcel.writeLong(createTime)
        // Same count-then-elements layout as cards, and it must stay last to match the read order.
        parcel.writeInt(scenarioList.size)
        scenarioList.forEach { it.writeToParcel(parcel, flags) }
    }

    class ParcelCreator : Parcelable.Creator<MakeRobot> {

        /**
         * Arguments are positional, so their order must match writeToParcel; the !! holds because
         * every string field written is non-null.
         */
        override fun createFromParcel(parcel: Parcel): MakeRobot = MakeRobot(
            parcel.readInt(), // id
            parcel.readString()!!, // nickName
            parcel.readString()!!, // avatar
            parcel.readInt(), // gender
            parcel.readInt() != 0, // nsfw
            parcel.readInt() != 0, // public
            parcel.readInt(), // category
            parcel.readString()!!, // introduction
            parcel.createStringArrayList()!!, // keywords
            parcel.readString()!!, // description
            parcel.readString()!!, // scenario
            parcel.readString()!!, // firstMessage
            parcel.readString()!!, // chatExample
            MutableList(parcel.readInt()) { MakeCard.CREATOR.createFromParcel(parcel) },
            parcel.readInt(), // createId
            parcel.readInt(), // botId
            parcel.readInt(), // status
            parcel.readString()!!, // statusReply
            parcel.readInt() != 0, // hide
            parcel.readLong(), // createTime
            MutableList(parcel.readInt()) { ScenarioCreate.CREATOR.createFromParcel(parcel) },
        )

        /**
         * Gives a typed array with every slot null.
         */
        override fun newArray(size: Int): Array<MakeRobot?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MakeRobot> = ParcelCreator()
    }
}
