/*
 * Binder interface whose single call hands over a Bundle and may throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleCallback extends IInterface {
    void deliverResult(final Bundle bundle) throws RemoteException;
}
