/*
 * Delivers a result Bundle to a callback read from dService.b.k, and does nothing when that
 * callback is null.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class ResultDeliveryTask implements Runnable {
    public final com.google.android.play.core.hsdp.service.d dService;

    public final Bundle resultBundle;

    public ResultDeliveryTask(com.google.android.play.core.hsdp.service.d service, Bundle bundle) {
        dService = service;
        resultBundle = bundle;
    }

    @Override
    public final void run() {
        // A RemoteException from delivery is caught and ignored, so run returns normally.
        try {
            RemoteResultCallback callback = (RemoteResultCallback) dService.b.k;
            if (callback != null) {
                callback.deliverResult(resultBundle, dService.d);
            }
        } catch (
                RemoteException e) {
        }
    }
}
