package unnamed

import android.net.Uri
import com.tellevia.talky.bean.group.GroupRolesDetail

/**
 * 群组创建数据封装类
 */
data class GroupCreationData(
    var coverUri: Uri? = null,
    var groupName: String = "",
    var describe: String = "",
    var scenario: String = "",
    var category: Int = 2,
    var isPublic: Boolean = true,
    var nsfw: Int = if (AppUserManager.isAppAvailable()) 1 else 0,
    val firstUser: MutableList<GroupRolesDetail> = mutableListOf(),
    val groupRoles: MutableList<GroupRolesDetail> = mutableListOf(),
    val images: MutableList<ImageUri> = mutableListOf(),
    val relations: MutableList<ImageItem> = mutableListOf()
)
