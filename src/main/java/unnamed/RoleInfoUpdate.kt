package unnamed

import com.tellevia.talky.db.role.RoleInfo

/** After "unlock all": every photo of the stored role counts as unlocked. */
class RoleInfoUpdate : (RoleInfo) -> Unit {
    override fun invoke(role: RoleInfo) = role.cards.forEach { it.isUnlock = true }
}
