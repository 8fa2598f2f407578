/*
 * Declares a binder interface whose single call sends a Bundle to the remote install-referrer
 * service and returns its reply Bundle. Stub.Proxy carries the call over an IBinder with a
 * hand-written Parcel layout: interface token, presence flag, bundle. The reply is read the same
 * way after the service's exception status.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    Bundle requestReferrer(Bundle request) throws RemoteException;

    public abstract static class Stub extends BaseStub implements InstallReferrerService {
        public static final int defaultCode = 0;

        public static final class Proxy extends BaseProxy implements InstallReferrerService {
            public Proxy(IBinder remote) {
                super(remote);
            }

            @Override
            public final Bundle requestReferrer(Bundle request) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                int codecMarker = ParcelCodec.MARKER;
                // The 1 written before the bundle is a presence flag; the reader on the other side
                // expects it before the bundle fields, just as the reply is read below.
                data.writeInt(1);
                request.writeToParcel(data, 0);
                Parcel reply = Parcel.obtain();

                try {
                    // Transaction code 1 selects requestReferrer on the remote side. readException
                    // rethrows any exception the service wrote into the reply before the result is
                    // read.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } catch (RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }

                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                // A leading 0 in the reply means the service returned no bundle, so null is
                // returned instead of reading one.
                Bundle result = reply.readInt() == 0 ? null : creator.createFromParcel(reply);
                reply.recycle();
                return result;
            }
        }
    }
}
