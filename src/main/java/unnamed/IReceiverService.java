/*
 * Binder IPC interface with one process call that sends a Bundle and returns an int.
 * Stub.asInterface returns the local implementation when the binder lives in the same process.
 * Otherwise it wraps the binder in a Proxy, which marshals each call into a Parcel transaction.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IReceiverService extends IInterface {
    int process(Bundle bundle) throws RemoteException;

    public static abstract class Stub extends Binder implements IReceiverService {
        public Stub() {
        }

        public static IReceiverService asInterface(IBinder iBinder) {
            IInterface queryLocalInterface;
            if (iBinder == null) {
                return null;
            }
            // This descriptor must match the interface token the Proxy writes and the remote side
            // expects.
            queryLocalInterface = iBinder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            if (queryLocalInterface != null && (queryLocalInterface instanceof IReceiverService)) {
                return (IReceiverService) queryLocalInterface;
            }
            Proxy proxy = new Proxy();
            proxy.remote = iBinder;
            return proxy;
        }


        public static final class Proxy implements IReceiverService {
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final int process(Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    // Following the AIDL convention, 1 marks a non-null parcelable ahead of its
                    // data, so bundle must not be null.
                    obtain.writeInt(1);
                    bundle.writeToParcel(obtain, 0);
                    // Transaction code 1 selects process. Flags 0 make the call synchronous, so
                    // the reply is filled before it is read.
                    this.remote.transact(1, obtain, obtain2, 0);
                    // Rethrows any exception the remote side reported, before the int result is
                    // read.
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    // Both parcels go back to the pool on every path, including when transact
                    // throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
