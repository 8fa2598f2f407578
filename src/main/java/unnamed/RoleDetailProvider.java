/*
 * Lazily supplies one of two objects, picked by mode. Mode 0 reads the "role" GroupRolesDetail
 * parcel from a CreateRoleDialogFragment's arguments. Any other mode builds a new SceneDaoImpl
 * over a SceneDatabase_Impl.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.os.Bundle;

import com.tellevia.talky.bean.group.GroupRolesDetail;
import com.tellevia.talky.db.scene.SceneDatabase_Impl;

public final class RoleDetailProvider implements Function0<Object> {
   /**
    * 0 selects the fragment-argument lookup; every other value selects DAO creation, and target
    * must be the matching type.
    */
   public final int mode;
   public final Object target;

   public RoleDetailProvider(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      Object target = this.target;
      switch(mode) {
      case 0:
         Bundle arguments = ((CreateRoleDialogFragment)target).getArguments();
         GroupRolesDetail detail;
         // A fragment with no arguments yields null rather than an exception.
         if (arguments != null) {
            detail = (GroupRolesDetail)arguments.getParcelable("role");
         } else {
            detail = null;
         }

         return detail;
      default:
         SceneDatabase_Impl database = (SceneDatabase_Impl)target;
         int version = SceneDatabase_Impl.Companion.getVersion();
         // Every call returns a new DAO instance.
         return new SceneDaoImpl(database);
      }
   }
}
