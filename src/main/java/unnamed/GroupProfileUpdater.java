package unnamed;

import com.tellevia.talky.db.group.GroupProfile;

    public final class GroupProfileUpdater implements Mapper {
        public final String description;
        public final String name;
        public final ValueRef genderRef;

        public GroupProfileUpdater(String description, String name, ValueRef genderRef) {
            this.description = description;
            this.name = name;
            this.genderRef = genderRef;
        }

        @Override // unnamed.Mapper
        public final Object invoke(Object obj) {
            GroupProfile groupProfile = (GroupProfile) obj;
            String str = this.description;
            if (str != null) {
                groupProfile.getClass();
                groupProfile.chatDec = str;
            }
            String str2 = this.name;
            if (str2 != null) {
                groupProfile.getClass();
                groupProfile.chatName = str2;
            }
            groupProfile.chatGender = this.genderRef.value;
            return UnitValue.INSTANCE;
        }
    }
