package com.tellevia.talky.bean.group

/** A relation between two roles of a group being built: "[first] is [text] of [second]". */
data class Relation(val first: GroupRolesDetail, val second: GroupRolesDetail, val text: String) {
    val relation get() = text
}
