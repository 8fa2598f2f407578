package unnamed

import com.tellevia.talky.db.group.GroupProfile
import com.tellevia.talky.db.role.RoleInfo
import kotlin.jvm.internal.Ref

/** Stores a saved persona (name, gender, description) in the role's local profile; blank fields stay empty. */
class RoleSaveCallback(private val desc: String?, private val name: String?, private val gender: Ref.IntRef) : (RoleInfo) -> Unit {
    override fun invoke(role: RoleInfo) {
        role.chatName = name.orEmpty()
        role.chatGender = gender.element
        role.chatDec = desc.orEmpty()
    }
}

