package unnamed;

import com.tellevia.talky.db.role.RoleInfo;
import com.tellevia.talky.ui.activity.TalkActivity;

import java.util.List;

/**
 * Kind picks both the owner's type and the argument's type. A mismatch throws ClassCastException
 * at the casts.
 */
public final class ConsumerLambda implements Mapper {
    public final int kind;
    public final Object owner;

    public ConsumerLambda(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                UserStateHolder holder = (UserStateHolder) this.owner;
                // The list argument is not used; user state is simply reloaded from AppSettings.
                List list = (List) obj;
                LifecycleHolder lifecycleHolder = holder.userState;
                AppUserManager appUserManager = AppUserManager.INSTANCE;
                lifecycleHolder.setValue(AppSettings.INSTANCE.getAppUser2());
                return UnitResult.INSTANCE;
            case 1:
                List list2 = (List) this.owner;
                RoleInfo roleInfo = (RoleInfo) obj;
                // The role shares the owner's list by reference rather than getting a copy.
                roleInfo.cardList = list2;
                return UnitResult.INSTANCE;
            default:
                TalkActivity talkActivity = (TalkActivity) this.owner;
                ActionCallback actionCallback = (ActionCallback) obj;
                boolean z = TalkActivity.isKeyboardVisible;
                // Installs fresh bottom-margin set and reset callbacks bound to this activity.
                actionCallback.marginCallback = new BottomMarginCallback(talkActivity, 1);
                actionCallback.resetCallback = new ResetBottomMarginTask(talkActivity);
                return UnitResult.INSTANCE;
        }
    }
}
