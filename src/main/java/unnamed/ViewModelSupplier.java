package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import com.tellevia.talky.account.AppUser;
import com.tellevia.talky.databinding.ActivityMsgBinding;
import com.tellevia.talky.ui.activity.LoginActivity;
import com.tellevia.talky.ui.activity.MsgActivity;
import com.tellevia.talky.ui.activity.SetActivity;
import com.funnyai.chatplay.R;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;

public final class ViewModelSupplier implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Object target;

    public ViewModelSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        boolean z = true;
        switch (i) {
            case 0:
                BaseBundle arguments = ((CollectFragment) obj).getArguments();
                // Missing arguments or a missing "isGroup" key both give false.
                return arguments != null ? Boolean.valueOf(arguments.getBoolean("isGroup", false)) : false;
            case 1:
            case 2:
                // No caller; these wait for DesignColorDialog and MsgAdapter/PagingExtKt/MsgStateListener, which
                // exist nowhere. The original bodies:
                // case 1:
                // BaseBundle arguments2 = ((DesignColorDialog) obj).getArguments();
                // if (arguments2 != null) {
                // // Unlike case 0, the default here is true, whether the arguments or only the
                // // "role" key are missing.
                // z = arguments2.getBoolean("role", true);
                // }
                // return Boolean.valueOf(z);
                // case 2:
                // MsgActivity msgActivity = (MsgActivity) obj;
                // int requestCode = MsgActivity.REQUEST_CODE;
                // MsgAdapter adapter = new MsgAdapter();
                // // The state layout follows the adapter's load state, and the refresh listener
                // // reports back to the activity.
                // PagingExtKt.bindStateLayout(adapter, ((ActivityMsgBinding) msgActivity.getBinding()).stateLayout);
                // PagingExtKt.addRefreshListener(new MsgStateListener(msgActivity), adapter);
                // return adapter;
                return kotlin.Unit.INSTANCE;
            case 3:
                Fragment fragment = (MakesPagerFragment) obj;
                String[] strArr = new String[3];
                strArr[0] = fragment.getString(R.string.public_class);
                strArr[1] = fragment.getString(R.string.private_class);
                strArr[2] = fragment.getString(R.string.draft);
                // The order of these titles sets the order of the pager tabs.
                return ListUtils.listOf(strArr);
            default:
                Context context = (SetActivity) obj;
                int resultCode = SetActivity.RESULT_CODE;
                AppSettings appSettings = AppSettings.INSTANCE;
                // The stored user and token are cleared before LoginActivity starts, so the next
                // screen finds no session.
                appSettings.setAppUser(null);
                appSettings.setAccountToken("");
                AppUserManager appUserManager = AppUserManager.INSTANCE;
                appUserManager.getClass();
                appUserManager.getUserEvents().tryEmit(null);
                AppUser appUser2 = appSettings.getAppUser2();
                if (appUser2 != null) {
                    List<String> list = appUser2.getFcmTag();
                    if (list != null) {
                        for (String str : list) {
                            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                            messaging.getClass();
                            // Each topic unsubscribe is queued on the messaging task and is not
                            // awaited here.
                            messaging.unsubscribeFromTopic(str);
                        }
                    }
                }
                Intent intent = new Intent(context, LoginActivity.class);
                // CLEAR_TASK together with NEW_TASK drops the current task, so Back cannot return
                // to the signed-in screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return kotlin.Unit.INSTANCE;
        }
    }
}
