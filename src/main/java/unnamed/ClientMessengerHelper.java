/*
 * Reads the Messenger stored under the "ClientCallbackMessenger" extra of an Intent, using the
 * typed getParcelableExtra overload.
 */
package unnamed;

import android.content.Intent;
import android.os.Messenger;

public final class ClientMessengerHelper {
    public static Object getClientMessenger(Intent receiver) {
        return receiver.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }
}
