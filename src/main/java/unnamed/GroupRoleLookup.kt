package unnamed

import com.tellevia.talky.bean.group.GroupRolesDetail

object GroupRoleLookup {

    @JvmStatic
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
}
