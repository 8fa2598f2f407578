package unnamed

import com.tellevia.talky.bean.TalkRoleInfo
import com.tellevia.talky.db.role.ProfileManager
import com.tellevia.talky.db.role.RoleInfo

/**
 * Turns a bot detail answer into the RoleInfo row cached for the signed-in user. The cards are fetched
 * separately, so the row starts without them.
 */
object RoleInfoMapper {
    fun toRoleInfo(detail: TalkRoleInfo): RoleInfo = RoleInfo(
        cacheId = ProfileManager.buildCacheKey(detail.id),
        avatar = detail.avatar.url,
        id = detail.id,
        intimacyValue = detail.intimacyValue,
        collectNum = detail.collectNum,
        canGetImage = detail.canGetImage,
        scenario = detail.scenario,
        name = detail.name,
        cardNum = detail.cardNum,
        personality = detail.personality,
        point = detail.point,
        gender = detail.gender,
        isCollect = detail.isCollect,
        background = detail.backgroundImg,
        // A role offers the chat-mode switch when the answer lists its chat models (inferred).
        hasChatMode = !detail.chatMode.isNullOrEmpty(),
        chatName = detail.chatName,
        chatGender = detail.chatGender,
        chatDec = detail.chatDec,
        userName = detail.userInfo.name,
        userId = detail.userInfo.id,
        roleTag = detail.roleTag.map { it.tagName },
    )
}
