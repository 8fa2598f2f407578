/*
 * Applies pending edits to a GroupProfile. The description and name are written only when they are
 * non-null, so a null leaves the stored value as it is. The gender is always written.
 */
package unnamed;

import com.tellevia.talky.db.group.GroupProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

    public final class GroupProfileUpdater implements Function1<GroupProfile, Unit> {
        public final String description;
        public final String name;
        public final Ref.IntRef genderRef;

        public GroupProfileUpdater(String description, String name, Ref.IntRef genderRef) {
            this.description = description;
            this.name = name;
            this.genderRef = genderRef;
        }

        @Override
        public final Unit invoke(GroupProfile obj) {
            GroupProfile groupProfile = (GroupProfile) obj;
            String str = this.description;
            if (str != null) {
                // Only a null check; a null profile throws NullPointerException before any field
                // is written.
                groupProfile.getClass();
                groupProfile.setChatDec(str);
            }
            String str2 = this.name;
            if (str2 != null) {
                groupProfile.getClass();
                groupProfile.setChatName(str2);
            }
            // The gender is read from the shared IntRef when invoke runs, so changes made to it
            // after construction are applied.
            groupProfile.setChatGender(this.genderRef.element);
            return Unit.INSTANCE;
        }
    }
