@file:JvmName("RoleDetailJsonKt")

package unnamed

import com.tellevia.talky.bean.group.GroupRolesDetail
import com.tellevia.talky.moshi.MoshiHelper

/**
 * The roles_detail column read back (GroupProfileDaoImpl, WrappedLambda): a failed decode or a null
 * result gives an empty list.
 */
fun fromJson(json: String?): List<GroupRolesDetail> = try {
    MoshiHelper.builder().build().adapter<List<GroupRolesDetail>>(GroupRolesListType().type).fromJson(json)
} catch (e: Throwable) {
    null
} ?: emptyList()
