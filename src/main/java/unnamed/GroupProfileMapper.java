package unnamed;

import com.tellevia.talky.bean.UserInfo;
import com.tellevia.talky.bean.group.GroupHistory;
import com.tellevia.talky.bean.group.GroupRolesDetail;
import com.tellevia.talky.db.group.GroupProfile;
import com.tellevia.talky.db.role.RoleInfo;

import java.util.List;
import java.util.Map;

/**
 * kind 0 copies a GroupHistory into a GroupProfile. Any other kind sets a RoleInfo background from
 * a LargeCard.
 */
public final class GroupProfileMapper implements Mapper {
    public final int kind;
    public final Object target;

    public GroupProfileMapper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                GroupProfile groupProfile = (GroupProfile) obj;
                GroupHistory groupHistory = (GroupHistory) this.target;
                groupProfile.getClass();
                // An empty avatar URL leaves the profile's current avatar in place.
                if (groupHistory.avatar.url.length() > 0) {
                    String str = groupHistory.avatar.url;
                    str.getClass();
                    groupProfile.avatar = str;
                }
                groupProfile.intimacyValue = groupHistory.intimacyValue;
                String str2 = groupHistory.scenario;
                // Each getClass() call throws NullPointerException when its field is null, so a
                // null field stops the copy partway.
                str2.getClass();
                groupProfile.scenario = str2;
                String str3 = groupHistory.groupName;
                str3.getClass();
                groupProfile.groupName = str3;
                groupProfile.cardNum = groupHistory.cardNum;
                String str4 = groupHistory.personality;
                str4.getClass();
                groupProfile.personality = str4;
                groupProfile.point = groupHistory.point;
                // gender is always reset to 0, whatever the history says.
                groupProfile.gender = 0;
                String str5 = groupHistory.backgroundImg;
                str5.getClass();
                groupProfile.backgroundImage = str5;
                String str6 = groupHistory.chatName;
                str6.getClass();
                groupProfile.chatName = str6;
                groupProfile.chatGender = groupHistory.chatGender;
                String str7 = groupHistory.chatDec;
                str7.getClass();
                groupProfile.chatDec = str7;
                UserInfo userInfo = groupHistory.userInfo;
                String str8 = null;
                // With no user info, the creator name becomes "" and the creator id becomes 0.
                String str9 = userInfo == null ? null : userInfo.name;
                if (str9 == null) {
                    str9 = "";
                }
                groupProfile.creatorName = str9;
                groupProfile.creatorId = userInfo != null ? userInfo.id : 0;
                List<Map<String, String>> list = groupHistory.tagList;
                if (list != null) {
                    // A null tag list gives an empty roleTag.
                    str8 = CollectionUtils2.joinToString(list, null, null, null, new TagNameExtractor(), 31);
                }
                if (str8 == null) {
                    str8 = "";
                }
                groupProfile.roleTag = str8;
                List<GroupRolesDetail> list2 = groupHistory.rolesDetail;
                list2.getClass();
                groupProfile.rolesDetail = list2;
                return Unit.INSTANCE;
            default:
                RoleInfo roleInfo = (RoleInfo) obj;
                String str10 = ((LargeCard) this.target).cardUrl;
                roleInfo.getClass();
                str10.getClass();
                // Only backgroundImg changes. The other RoleInfo fields are left as they are.
                roleInfo.backgroundImg = str10;
                return Unit.INSTANCE;
        }
    }
}
