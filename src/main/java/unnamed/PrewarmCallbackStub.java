/*
 * Decodes incoming Binder transactions for a prewarm callback. Code 1 carries a status Bundle that
 * is turned into a completion or error call on the service's listener; code 2 posts a SessionTask
 * to the owner's session helper; any other code returns false. Both handled codes cast this to
 * PrewarmCallback, and code 1 also casts it to service.b, so subclasses must be of those types.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.playcore_hsdp.zzb;
import com.google.android.gms.internal.playcore_hsdp.zzc;

public abstract class PrewarmCallbackStub extends zzb {
    public PrewarmCallbackStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            Bundle bundle = (Bundle) zzc.zza(data, Bundle.CREATOR);
            zzc.zzb(data);
            PrewarmCallback callback = (PrewarmCallback) this;
            // A missing status key defaults to 1, which falls to the error branch below.
            final int statusCode = bundle.getInt("hsdpPrewarmStatusCode", 1);
            bundle.containsKey("hsdpPrewarmStatusCode");
            final String errorMessage = bundle.getString("errorMessage", "");
            switch (statusCode) {
                // Status 2 is consumed without calling either listener method.
                case 2:
                    return true;
                // Status 6 reports completion with an empty Bundle.
                case 6:
                    com.google.android.play.core.hsdp.service.b completedService = (com.google.android.play.core.hsdp.service.b) callback;
                    completedService.b.onCompleted(new Bundle());
                    return true;
                // Any other status becomes an error; e.g. status 3 with message "x" gives
                // errorCode 3 and errorMessage "x", and a missing message is sent as an empty
                // string.
                default:
                    final com.google.android.play.core.hsdp.service.b service = (com.google.android.play.core.hsdp.service.b) callback;
                    Bundle errorBundle = new Bundle();
                    errorBundle.putInt("errorCode", statusCode);
                    errorBundle.putString("errorMessage", errorMessage);
                    service.b.onError(errorBundle);
                    return true;
            }
        }
        // False tells the Binder framework this transaction code was not handled here.
        if (code != 2) {
            return false;
        }
        Bundle bundle2 = (Bundle) zzc.zza(data, Bundle.CREATOR);
        zzc.zzb(data);
        SessionHelper sessionHelper = ((PrewarmCallback) this).owner.sessionHelper;
        sessionHelper.post(new SessionTask(sessionHelper));
        return true;
    }
}
