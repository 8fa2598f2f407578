package unnamed;

import com.tellevia.talky.bean.HomeCenter;
import com.tellevia.talky.bean.RoleTag;
import com.tellevia.talky.bean.UserInfo;
import com.tellevia.talky.db.role.RoleInfo;

import java.util.ArrayList;

/**
 * Copies the HomeCenter's fields onto the given RoleInfo in place. The return value is only the
 * unit marker.
 */
public final class HomeCenterToRoleInfo implements Mapper {
    public final HomeCenter homeCenter;

    public HomeCenterToRoleInfo(HomeCenter homeCenter) {
        this.homeCenter = homeCenter;
    }

    @Override
    public final Object invoke(Object obj) {
        RoleInfo roleInfo = (RoleInfo) obj;
        // Each getClass() call acts as a null check, so a null string field throws instead of
        // being copied as null.
        roleInfo.getClass();
        String avatarUrl = this.homeCenter.avatar.url;
        avatarUrl.getClass();
        roleInfo.avatar = avatarUrl;
        roleInfo.intimacyValue = this.homeCenter.intimacyValue;
        String scenario = this.homeCenter.scenario;
        scenario.getClass();
        roleInfo.scenario = scenario;
        String name = this.homeCenter.name;
        name.getClass();
        roleInfo.name = name;
        roleInfo.cardNum = this.homeCenter.cardNum;
        String personality = this.homeCenter.personality;
        personality.getClass();
        roleInfo.personality = personality;
        roleInfo.point = this.homeCenter.point;
        roleInfo.gender = this.homeCenter.gender;
        // The boolean is stored as an int flag, 1 or 0.
        roleInfo.isCollect = this.homeCenter.isCollect ? 1 : 0;
        String backgroundImg = this.homeCenter.backgroundImg;
        backgroundImg.getClass();
        roleInfo.backgroundImg = backgroundImg;
        UserInfo userInfo = this.homeCenter.userInfo;
        String userName = userInfo.name;
        userName.getClass();
        roleInfo.userName = userName;
        roleInfo.userId = userInfo.id;
        Iterable<RoleTag> list = (Iterable) this.homeCenter.roleTag;
        // tagList is replaced by a new list of tag names, kept in the source order.
        ArrayList<String> arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(list));
        for (RoleTag roleTag : list) {
            arrayList.add(roleTag.tagName);
        }
        roleInfo.tagList = arrayList;
        return UnitValue.INSTANCE;
    }
}
