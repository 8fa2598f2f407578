/*
 * A two-argument callback that casts its first argument to GroupRolesDetail and opens the
 * create-role dialog for it on the FreshGroupFragment. The position argument is ignored.
 */
package unnamed;

import com.tellevia.talky.bean.group.GroupRolesDetail;

public final class GroupRoleDetailHandler implements kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> {

   public final FreshGroupFragment handler;

   public GroupRoleDetailHandler(FreshGroupFragment handler) {
      this.handler = handler;
   }

   @Override
   public final kotlin.Unit invoke(Object detail, Object position) {
      this.handler.showCreateRoleDialog((GroupRolesDetail)detail);
      return kotlin.Unit.INSTANCE;
   }
}
