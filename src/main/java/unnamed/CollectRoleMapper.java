/*
 * Mapper that does one of two jobs, picked by mode. Mode 0 fills the RoleInfo passed to invoke
 * with fields from the captured Collect. Any other mode writes the passed Integer into the
 * captured ValueHolder. Both paths return Unit, so callers use it only for its side effect.
 */
package unnamed;

import com.tellevia.talky.bean.Collect;
import com.tellevia.talky.bean.RoleTag;
import com.tellevia.talky.bean.UserInfo;
import com.tellevia.talky.db.role.RoleInfo;

import java.util.ArrayList;

public final class CollectRoleMapper implements Mapper {
   /**
    * Selects the branch in invoke: 0 copies role data, and every other value takes the ValueHolder
    * path.
    */
   public final int mode;
   public final Object target;

   public CollectRoleMapper(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      int mode = this.mode;
      Object target = this.target;
      switch(mode) {
      case 0:
         // Copies a collected role into a stored role record
         Collect collect = (Collect)target;
         // Mutates the passed RoleInfo in place, and the return value carries no data.
         // collect.avatar and collect.user must be non-null, or the copy stops partway with a
         // NullPointerException.
         RoleInfo info = (RoleInfo)value;
         String text = collect.avatar.url;
         info.portrait = text;
         info.chatModel = collect.chatModel;
         info.chatNum = collect.chatNum;
         text = collect.scenario;
         info.scenario = text;
         text = collect.characterName;
         info.characterName = text;
         info.characterTypeId = collect.characterTypeId;
         text = collect.personality;
         info.personality = text;
         info.exampleNum = collect.exampleNum;
         info.initNum = collect.initNum;
         // RoleInfo holds the privacy flag as an int, so true becomes 1 and false becomes 0.
         info.isPrivate = collect.isPrivate ? 1 : 0;
         text = collect.backgroundUrl;
         info.backgroundUrl = text;
         text = collect.nomenclature;
         info.nomenclature = text;
         info.nomenclatureNum = collect.nomenclatureNum;
         text = collect.characterProfile;
         info.characterProfile = text;
         UserInfo user = collect.user;
         text = user.name;
         info.userName = text;
         info.avatarAccountId = user.accountId;
         Iterable<RoleTag> tags = (Iterable)collect.tags;
         // Pre-sizes the list from the tag collection, for example 3 for three tags, and falls
         // back to the helper's default when the size can't be read.
         ArrayList<String> tagNames = new ArrayList<>(CollectionUtils.sizeOrDefault(tags));

         // Only tag names are kept, in iteration order, and duplicates are preserved.
         for (RoleTag tag : tags) {
            tagNames.add(tag.name);
         }

         info.tagList = tagNames;
         return Unit.INSTANCE;
      default:
         ((ValueHolder)target).value = (Integer)value;
         return Unit.INSTANCE;
      }
   }
}
