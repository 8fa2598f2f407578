/*
 * Acts as a Kotlin callback that, chosen by kind, fills a database entity from a source object.
 * Kind 0 copies a GroupHistory into a GroupProfile, and any other kind sets a RoleInfo's
 * background to a LargeCard's card URL. target must be of the type its kind expects, or the cast
 * fails.
 */
package unnamed;

import com.tellevia.talky.bean.UserInfo;
import com.tellevia.talky.bean.group.GroupHistory;
import com.tellevia.talky.bean.group.GroupRolesDetail;
import com.tellevia.talky.db.group.GroupProfile;
import com.tellevia.talky.db.role.RoleInfo;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class GroupProfileMapper implements Function1<Object, Unit> {
    public final int kind;
    public final Object target;

    public GroupProfileMapper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke(Object obj) {
        switch (this.kind) {
            case 0:
                GroupProfile groupProfile = (GroupProfile) obj;
                GroupHistory groupHistory = (GroupHistory) this.target;
                groupProfile.getClass();
                // An empty avatar URL leaves the profile's current avatar untouched instead of
                // blanking it.
                if (groupHistory.getAvatar().getUrl().length() > 0) {
                    String str = groupHistory.getAvatar().getUrl();
                    str.getClass();
                    groupProfile.setAvatar(str);
                }
                groupProfile.setIntimacyValue(groupHistory.getIntimacyValue());
                String str2 = groupHistory.getScenario();
                // Each getClass call throws NullPointerException on a null string, so a null field
                // stops the copy partway, leaving the earlier setters applied.
                str2.getClass();
                groupProfile.setScenario(str2);
                String str3 = groupHistory.getGroupName();
                str3.getClass();
                groupProfile.setGroupName(str3);
                groupProfile.setCardNum(groupHistory.getCardNum());
                String str4 = groupHistory.getPersonality();
                str4.getClass();
                groupProfile.setPersonality(str4);
                groupProfile.setPoint(groupHistory.getPoint());
                // Gender is always reset to 0 rather than copied.
                groupProfile.setGender(0);
                String str5 = groupHistory.getBackgroundImg();
                str5.getClass();
                groupProfile.setBackgroundImage(str5);
                String str6 = groupHistory.getChatName();
                str6.getClass();
                groupProfile.setChatName(str6);
                groupProfile.setChatGender(groupHistory.getChatGender());
                String str7 = groupHistory.getChatDec();
                str7.getClass();
                groupProfile.setChatDec(str7);
                UserInfo userInfo = groupHistory.getUserInfo();
                String str8 = null;
                // Without user info the creator name becomes "" and the id becomes 0.
                String str9 = userInfo == null ? null : userInfo.name;
                if (str9 == null) {
                    str9 = "";
                }
                groupProfile.setCreatorName(str9);
                groupProfile.setCreatorId(userInfo != null ? userInfo.id : 0);
                List<Map<String, String>> list = groupHistory.getTagList();
                if (list != null) {
                    // Tags are joined with ", ", with no prefix, no suffix and no limit (so "..."
                    // is never used), each map rendered by TagNameExtractor; two tags give "x, y".
                    str8 = CollectionsKt.joinToString(list, ", ", "", "", -1, "...", (Function1) new TagNameExtractor());
                }
                // A missing tag list stores "" rather than null.
                if (str8 == null) {
                    str8 = "";
                }
                groupProfile.setRoleTag(str8);
                List<GroupRolesDetail> list2 = groupHistory.getRolesDetail();
                list2.getClass();
                groupProfile.setRolesDetail(list2);
                return Unit.INSTANCE;
            default:
                // Reached for every kind other than 0.
                RoleInfo roleInfo = (RoleInfo) obj;
                String str10 = ((LargeCard) this.target).getCardUrl();
                roleInfo.getClass();
                str10.getClass();
                roleInfo.setBackground(str10);
                return Unit.INSTANCE;
        }
    }
}
