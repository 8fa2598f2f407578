package unnamed;

import com.tellevia.talky.bean.group.GroupRolesDetail;

public final class GroupRoleDetailHandler implements SuspendFunction2 {

   public final FreshGroupFragment handler;

   public GroupRoleDetailHandler(FreshGroupFragment handler) {
      this.handler = handler;
   }

   @Override
   public final Object invoke(Object detail, Object position) {
      this.handler.showCreateRoleDialog((GroupRolesDetail)detail);
      return UnitResult.INSTANCE;
   }
}
