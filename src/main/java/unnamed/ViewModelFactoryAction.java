/*
 * Performs an action chosen by type with one argument. Type 1 treats the argument as a message
 * position and shows a delete confirmation alert on the MsgActivity owner, passing a
 * DeleteMessageAction for that position. Types 0 and every other value return Unit without using
 * the owner or the argument.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;

import com.tellevia.talky.ui.activity.MsgActivity;

public final class ViewModelFactoryAction implements kotlin.jvm.functions.Function1<Object, Object> {

    public final int type;
    public final Object owner;

    public ViewModelFactoryAction(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {

        switch (this.type) {

            case 0:

                // No caller; waits for FlagViewModel, FlagOwner (not in the build):
                // return new FlagViewModel((Boolean) ((FlagOwner) this.owner).flag.getValue());
                return kotlin.Unit.INSTANCE;

            case 1: {
                MsgActivity activity = (MsgActivity) this.owner;
                // The argument must be an Integer; null or another type throws before any alert is
                // built.
                int position = ((Integer) obj).intValue();




                String message = activity.getString(com.funnyai.chatplay.R.string.confirm_delete_message);

                // Null check on the loaded string before it is handed to showAlert.
                message.getClass();

                // Arguments in order: the message, an empty string, the cancel and sure labels,
                // two false flags, null, then the DeleteMessageAction holding the activity and
                // position.
                activity.showAlert(message, "", activity.getString(com.funnyai.chatplay.R.string.cancel),
                        activity.getString(com.funnyai.chatplay.R.string.sure), false, false, null,
                        new DeleteMessageAction(activity, position));

                return kotlin.Unit.INSTANCE;
            }

            default: {

                // No caller; a Room internal (shrunk RoomDatabase.c), not the app's:
                // return RoomDatabase.c((RoomDatabase) this.owner, (DatabaseConfiguration) obj);
                return kotlin.Unit.INSTANCE;
            }
        }

    }


}
