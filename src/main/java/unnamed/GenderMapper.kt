package unnamed

import com.tellevia.talky.bean.group.GroupRolesDetail
import com.tellevia.talky.app.TalkyApplication
import com.funnyai.chatplay.R

/** The relation partner of a group being built (ImageItem: first, second, text). */
typealias ImageItem = com.tellevia.talky.bean.group.Relation

/** Role genders as the group API writes them (role_gender1/2), and the user's own place in a group. */
object GenderMapper {
    fun toApi(gender: Int) = gender.toString()

    /** The user as a group member (id -1), for relations with the user. */
    fun defaultRole() = GroupRolesDetail(avatar = AppSettings.appUser?.headImg ?: "", id = -1,
        name = AppSettings.appUser?.name ?: TalkyApplication.instance.getString(R.string.app_name))
}
