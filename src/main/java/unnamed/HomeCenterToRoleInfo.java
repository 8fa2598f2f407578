/*
 * Copies a role's display data from a HomeCenter response onto the RoleInfo passed in, including
 * the avatar, texts, counts, owning user and tag names. The RoleInfo is changed in place and the
 * function returns Unit.
 */
package unnamed;

import com.tellevia.talky.bean.HomeCenter;
import com.tellevia.talky.bean.RoleTag;
import com.tellevia.talky.bean.UserInfo;
import com.tellevia.talky.db.role.RoleInfo;

import java.util.ArrayList;

public final class HomeCenterToRoleInfo implements kotlin.jvm.functions.Function1<Object, Object> {
    public final HomeCenter homeCenter;

    public HomeCenterToRoleInfo(HomeCenter homeCenter) {
        this.homeCenter = homeCenter;
    }

    @Override
    public final Object invoke(Object obj) {
        RoleInfo roleInfo = (RoleInfo) obj;
        // Each getClass() call throws NullPointerException when its value is null, so a missing
        // avatar URL, scenario, name, personality, background or user name aborts the copy
        // part-way, with the earlier setters already applied.
        roleInfo.getClass();
        String avatarUrl = this.homeCenter.getAvatar().getUrl();
        avatarUrl.getClass();
        roleInfo.setAvatar(avatarUrl);
        roleInfo.setIntimacyValue(this.homeCenter.getIntimacyValue());
        String scenario = this.homeCenter.getScenario();
        scenario.getClass();
        roleInfo.setScenario(scenario);
        String name = this.homeCenter.getName();
        name.getClass();
        roleInfo.setName(name);
        roleInfo.setCardNum(this.homeCenter.getCardNum());
        String personality = this.homeCenter.getPersonality();
        personality.getClass();
        roleInfo.setPersonality(personality);
        roleInfo.setPoint(this.homeCenter.getPoint());
        roleInfo.setGender(this.homeCenter.getGender());
        // The boolean collect flag is stored as 1 or 0.
        roleInfo.setCollect(this.homeCenter.isCollect() ? 1 : 0);
        String backgroundImg = this.homeCenter.getBackgroundImg();
        backgroundImg.getClass();
        roleInfo.setBackground(backgroundImg);
        UserInfo userInfo = this.homeCenter.getUserInfo();
        // A null UserInfo also throws here, after every field above it has been copied.
        String userName = userInfo.name;
        userName.getClass();
        roleInfo.setUserName(userName);
        roleInfo.setUserId(userInfo.id);
        Iterable<RoleTag> list = (Iterable) this.homeCenter.getRoleTag();
        // The list's starting capacity comes from CollectionUtils.sizeOrDefault; tag names are
        // added in the order getRoleTag yields them.
        ArrayList<String> arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(list));
        for (RoleTag roleTag : list) {
            arrayList.add(roleTag.getTagName());
        }
        roleInfo.setRoleTag(arrayList);
        return kotlin.Unit.INSTANCE;
    }
}
