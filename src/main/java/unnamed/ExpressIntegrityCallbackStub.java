/*
 * Receives binder transactions under the interface descriptor passed to ServiceBinderBase and
 * routes them by transaction code. Codes 2, 3, 4 and 5 each read one Bundle from the incoming
 * parcel, call ParcelReader.finishReading on it, hand the Bundle to the matching onCode2Result to
 * onCode5Result method, and return true. Every other code returns false, so the binder layer
 * treats that transaction as not handled here.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class ExpressIntegrityCallbackStub extends ServiceBinderBase implements IntegrityCallbackInterface {
    public ExpressIntegrityCallbackStub() {
        super("com.google.android.play.core.integrity.protocol.IExpressIntegrityServiceCallback");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i == 2) {
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            Bundle bundle = (Bundle) ParcelReader.readValue(parcel);
            ParcelReader.finishReading(parcel);
            onCode2Result(bundle);
            return true;
        } else if (i == 3) {
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            Bundle bundle = (Bundle) ParcelReader.readValue(parcel);
            ParcelReader.finishReading(parcel);
            onCode3Result(bundle);
            return true;
        } else if (i == 4) {
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            Bundle bundle = (Bundle) ParcelReader.readValue(parcel);
            ParcelReader.finishReading(parcel);
            onCode4Result(bundle);
            return true;
        } else if (i != 5) {
            return false;
        } else {
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            Bundle bundle = (Bundle) ParcelReader.readValue(parcel);
            ParcelReader.finishReading(parcel);
            onCode5Result(bundle);
            return true;
        }
    }
}
