/*
 * Returns a Context derived from the given one for the given device id, using
 * Context.createDeviceContext.
 */
package unnamed;

import android.content.Context;

public final class DeviceContextHelper {
    public static Context createDeviceContext(int presentationDeviceId, Context context) {
        return context.createDeviceContext(presentationDeviceId);
    }
}
