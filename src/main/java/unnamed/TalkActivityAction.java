/*
 * Deferred UI action with two modes. Mode 0 refreshes an AlbumRoleFragment's paging adapter. Any
 * other mode opens GroupInfoActivity or RoleInfoActivity from a TalkActivity, depending on whether
 * its chat view model reports a group chat. Both branches pass the chat id under the same "id"
 * extra.
 */
package unnamed;

import android.content.Intent;

import androidx.core.os.BundleKt;

import com.tellevia.talky.ui.activity.GroupInfoActivity;
import com.tellevia.talky.ui.activity.RoleInfoActivity;
import com.tellevia.talky.ui.activity.TalkActivity;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TalkActivityAction implements Function0<Object> {
   /**
    * 0 means refreshing the album list; every other value means opening the chat's info screen,
    * and target must be the matching type.
    */
   public final int mode;
   public final Object target;

   public TalkActivityAction(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      Object target = this.target;
      switch(mode) {
      case 0:
         ((AlbumRoleFragment)target).pagingAdapter.refresh();
         return Unit.INSTANCE;
      default:
         TalkActivity activity = (TalkActivity)target;
         boolean keyboardVisible = TalkActivity.isActive;
         // Opens the group or role info screen for the current chat
         if (activity.getChatViewModel().isGroup()) {
            Pair[] groupExtras = new Pair[1];
            // A group chat's id is sent as "id", the same key the role branch uses, so the opened
            // screen gets whichever id the view model holds.
            Integer groupId = activity.getChatViewModel().getChatId();
            groupExtras[0] = new Pair<>("id", groupId);
            Intent groupIntent = new Intent(activity, GroupInfoActivity.class);
            groupIntent.putExtras(BundleKt.bundleOf(Arrays.copyOf(groupExtras, 1)));
            activity.startActivity(groupIntent);
         } else {
            Pair[] roleExtras = new Pair[1];
            Integer roleId = activity.getChatViewModel().getChatId();
            roleExtras[0] = new Pair<>("id", roleId);
            Intent roleIntent = new Intent(activity, RoleInfoActivity.class);
            roleIntent.putExtras(BundleKt.bundleOf(Arrays.copyOf(roleExtras, 1)));
            // Started from the activity itself, so the info screen is pushed on top of the chat.
            activity.startActivity(roleIntent);
         }

         return Unit.INSTANCE;
      }
   }
}
