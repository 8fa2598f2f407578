/*
 * A BindingHolder typed to a list of GroupRolesDetail that adds no members.
 */
package unnamed

import com.tellevia.talky.bean.group.GroupRolesDetail

class GroupRolesListToken : BindingHolder<List<GroupRolesDetail>>()
