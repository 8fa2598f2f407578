package unnamed

import android.net.Uri
import com.tellevia.talky.bean.group.GroupRolesDetail
import com.tellevia.talky.db.group.generate.GroupCreate
import com.tellevia.talky.db.group.generate.GroupDatabase
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import java.io.File

/** GroupCreateViewModel's store: drafts in GroupDatabase (group_build), groups and images on the server. */
class GroupRoleLookup {

    fun findRoleDetail(
        roles: List<GroupRolesDetail>,
        targetRoleId: Int,
        fallback: GroupRolesDetail?
    ): GroupRolesDetail? {
        // -1 returns the fallback without searching; otherwise no matching id gives null.
        if (targetRoleId == -1) {
            return fallback
        }
        return roles.find { it.id == targetRoleId }
    }

    /** The saved draft of this group, a failure when there is none. */
    suspend fun fetchGroups(groupId: Int): kotlin.Result<GroupCreate> = runCatching {
        GetGroupContinuation.getGroup(groupId) as GroupCreate? ?: throw NoSuchElementException("no draft $groupId")
    }

    suspend fun saveGroup(group: GroupCreate) = saveGroupCoroutine(group)

    suspend fun deleteGroup(groupId: Int) = DeleteGroupCoroutine(groupId)

    /** Creates the group on the server; returns its role_group_id. */
    suspend fun createGroup(group: GroupCreate): Int {
        val response = ApiServiceHolder2.chatApi.createGroup(group)
        if (response?.isSuccess != true) throw IllegalStateException(response?.msg)
        return response.data?.groupId ?: 0
    }

    suspend fun updateGroup(group: GroupCreate): Int = updateGroupAndGetId(group)

    fun fetchRemoteImages(group: GroupCreate) = group.imageList.map { ImageUri(it.width, Uri.parse(it.url), it.height, it.id) }

    /** Uploads a local picture (robotApi upload/image); its url, or null when the upload fails. */
    suspend fun upload(file: File): String? = runCatching {
        val part = MultipartBody.Part.createFormData("image", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        val response = ApiClients.robotApi.uploadImage(part)
        JSONObject(response.body()!!.string()).getJSONObject("data").getString("url")
    }.getOrNull()

    /** The roles a generated group sends: made on this phone, so their avatars are uploaded first. */
    suspend fun mergeRoles(data: ProcessedGroupData, viewModel: GroupCreateViewModel) = data.roles.map {
        if (it.avatar.isEmpty() || it.avatar.startsWith("http")) it else it.copy(avatar = upload(File(it.avatar)) ?: "")
    }
}
