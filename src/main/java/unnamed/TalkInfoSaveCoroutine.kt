/*
 * Saves the edited name, gender and description of a talk. The values are posted to one of two
 * APIs, chosen by the activity's group flag, and their trimmed forms are written to the matching
 * local profile store. Finally the activity finishes with Activity.RESULT_OK (-1).
 */
package unnamed

import com.tellevia.talky.db.group.GroupProfileManager
import com.tellevia.talky.db.role.ProfileManager
import com.tellevia.talky.http.model.ApiResponse
import com.tellevia.talky.ui.activity.TalkInfoActivity
import kotlin.jvm.internal.Ref

internal suspend fun saveTalkInfo(activity: TalkInfoActivity) {
    val groupFlow = activity.isGroupFlow
    val gender = Ref.IntRef()
    gender.element = activity.type

    // The checks override activity.type in the order female, male, other, so the last checked one
    // wins and none checked keeps the type; for example, male alone gives 1.
    if (activity.binding.female.isChecked) {
        gender.element = 2
    }
    if (activity.binding.male.isChecked) {
        gender.element = 1
    }
    if (activity.binding.other.isChecked) {
        gender.element = 3
    }

    // The request sends the untrimmed text; blank text is sent as null
    val response: ApiResponse<*>? = if (groupFlow.value) {
        ApiServiceHolder2.chatApi.setChatInfo(mapOf(
            "role_group_id" to activity.talkId,
            "chat_name" to activity.binding.nickname.text?.toString()?.takeIf { !it.isBlank() },
            "chat_gender" to gender.element,
            "chat_dec" to activity.binding.desc.text?.toString()?.takeIf { !it.isBlank() }
        ))
    } else {
        ApiClients.primaryApi.setChatInfo(
            activity.talkId,
            activity.binding.nickname.text?.toString()?.takeIf { !it.isBlank() },
            gender.element,
            activity.binding.desc.text?.toString()?.takeIf { !it.isBlank() }
        )
    }

    // Unlike the request, these values are trimmed before the empty check, so "  Ann " is sent as
    // typed but passed to the profile updater as "Ann".
    val name = activity.binding.nickname.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
    val desc = activity.binding.desc.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }

    if (groupFlow.value) {
        GroupProfileManager.updateProfile(activity.talkId, GroupProfileUpdater(desc, name, gender))
    } else {
        ProfileManager.updateProfile(activity.talkId, RoleSaveCallback(desc, name, gender))
    }

    activity.setResult(-1)
    activity.finish()
}
