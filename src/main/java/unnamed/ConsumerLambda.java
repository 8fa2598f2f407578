/*
 * One-argument callback dispatched by kind, and every branch returns Unit. Kind 0 refreshes a
 * holder's user state flow from AppSettings. Kind 1 sets the card list captured as owner on the
 * RoleInfo it receives. Any other kind installs a TalkActivity's margin handlers on the
 * ActionCallback it receives.
 */
package unnamed;

import com.tellevia.talky.db.role.RoleInfo;
import com.tellevia.talky.ui.activity.TalkActivity;

import java.util.List;

public final class ConsumerLambda implements kotlin.jvm.functions.Function1<Object, Object> {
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
                List list = (List) obj;
                kotlinx.coroutines.flow.MutableStateFlow<com.tellevia.talky.account.AppUser> lifecycleHolder = holder.getUserState();
                AppUserManager appUserManager = AppUserManager.INSTANCE;
                // The new value comes from AppSettings. A MutableStateFlow notifies collectors
                // only when the value differs from the current one.
                lifecycleHolder.setValue(AppSettings.INSTANCE.getAppUser2());
                return kotlin.Unit.INSTANCE;
            case 1:
                List list2 = (List) this.owner;
                RoleInfo roleInfo = (RoleInfo) obj;
                // In this kind, owner holds the card list captured at construction and the
                // argument is the target RoleInfo.
                roleInfo.setCards(list2);
                return kotlin.Unit.INSTANCE;
            default:
                TalkActivity talkActivity = (TalkActivity) this.owner;
                ActionCallback actionCallback = (ActionCallback) obj;
                boolean z = TalkActivity.isActive;
                // Each invocation creates fresh handler and callback objects, all bound to the
                // same TalkActivity.
                actionCallback.setHandler(new BottomMarginCallback(talkActivity, 1));
                actionCallback.setCallback(new ResetBottomMarginTask(talkActivity));
                return kotlin.Unit.INSTANCE;
        }
    }
}
