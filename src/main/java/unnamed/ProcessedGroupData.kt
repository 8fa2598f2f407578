package unnamed

import com.tellevia.talky.bean.group.GroupRolesDetail
import com.tellevia.talky.bean.group.OpeningGuests

/**
 * A group ready to send: roles renumbered 1..n, with the relations and opening guests pointing at
 * the new ids.
 */
data class ProcessedGroupData(
    val roles: List<GroupRolesDetail>,
    val relations: List<ImageItem>,
    val firstUser: List<OpeningGuests>
)
