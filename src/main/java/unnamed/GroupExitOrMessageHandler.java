/*
 * A Kotlin one-argument callback whose job is fixed by mode at construction. Mode 0 takes an
 * OnBackPressedCallback and, on the group creation screen held in payload, shows an alert asking
 * whether to give up; any other mode writes the String in payload as the reply of the TalkMessage
 * passed in. Both paths return Unit.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.tellevia.talky.db.talk.TalkMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.tellevia.talky.ui.activity.group.GroupExistActivity;

public final class GroupExitOrMessageHandler implements Function1<Object, Unit> {
    public final int mode;
    public final Object payload;

    public GroupExitOrMessageHandler(Object obj,  int i) {
        this.mode= i;
        this.payload = obj;
    }

    @Override
    public final Unit invoke(Object obj) {
       switch (this.mode) {
           case 0 -> {
               GroupExistActivity groupExistActivity =(GroupExistActivity) this.payload;
               OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) obj;
               int i = GroupExistActivity.defaultValue;
               // getClass() serves only as a null check: a null callback throws
               // NullPointerException before the dialog is built.
               onBackPressedCallback.getClass();

               String string = groupExistActivity.getString(com.funnyai.chatplay.R.string.give_up_group_creation);
               string.getClass();
               // Title comes from the give-up string, the second text is empty, the two button
               // labels are cancel and sure, and the last argument is a GroupActivityAction in
               // mode 0 bound to this activity.
               groupExistActivity.showAlert(string, "", groupExistActivity.getString(com.funnyai.chatplay.R.string.cancel), groupExistActivity.getString(com.funnyai.chatplay.R.string.sure), false, true, null, new GroupActivityAction(groupExistActivity, 0));
           }
           // Arrow cases never fall through, so mode 0 stops above; every other mode casts payload
           // to String and the argument to TalkMessage.
           default -> {
               String str = (String)this.payload;
               TalkMessage talkMessage = (TalkMessage) obj;
               talkMessage.getClass();
               talkMessage.setReply(str);
           }
       }
        return Unit.INSTANCE;
    }
}
