/*
 * When run, sends the stored Bundle to the RemoteBundleService reached through the given object;
 * nothing is sent while that reference is null.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.play.core.hsdp.service.m;

public final class BundleDeliveryRunnable implements Runnable {
    public final m service;
    public final Bundle bundle;

    public BundleDeliveryRunnable(m service, Bundle bundle) {
        this.service = service;
        this.bundle = bundle;
    }

    @Override
    public final void run() {

        m service = this.service;
        Bundle bundle = this.bundle;

        // A RemoteException from the cross-process call is swallowed, so a failing remote drops
        // the bundle without crashing the thread that runs it.
        try {
            RemoteBundleService remote = (RemoteBundleService) service.a.service;
            if (remote != null) {
                remote.sendBundle(bundle);
            }
        } catch (RemoteException ignored) {
        }
    }
}
