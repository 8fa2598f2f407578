/*
 * Function whose behaviour is picked by kind. Kind 0 runs a database call with owner as a string.
 * Any other value asks a MessageFragment to confirm deleting a chat for the given message.
 */
package unnamed;

import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.tellevia.talky.bean.Message;

public final class DispatchFunction implements ValueFunction {
  public final int kind;
  public final Object owner;

  public DispatchFunction(Object obj, int i) {
    this.kind = i;
    this.owner = obj;
  }

  @Override
  public final Object invoke(Object obj) {
    int i = this.kind;
    Object owner = this.owner;
    Object invoke;
    switch (i) {
      case 0:
        // Owner is cast to String and the argument to the database, and the call's result is
        // returned as is.
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.T((String) owner, (SupportSQLiteDatabase) obj);
      default:
        MessageFragment messageFragment = (MessageFragment) owner;
        Message message = (Message) obj;
        LifecycleHolder lifecycleHolder = MessageFragment.BUFFER_CONFIG;
        String string = messageFragment.getString(com.funnyai.chatplay.R.string.delete_chat);
        // The dialog's confirm action is a MessageActionFunction bound to this fragment and
        // message.
        BaseBindingFragment.showConfirmDialog(messageFragment, string, null, null, new MessageActionFunction(messageFragment, message), 126);
        // Returns Unit so the result fits callers that expect a Kotlin value.
        invoke = Unit.INSTANCE;
        return invoke;
    }
  }
}
