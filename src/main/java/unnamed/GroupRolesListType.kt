/*
 * Fixes the BindingHolder type argument to a list of GroupRolesDetail values.
 */
package unnamed

import com.tellevia.talky.bean.group.GroupRolesDetail

class GroupRolesListType : BindingHolder<List<GroupRolesDetail>>()
