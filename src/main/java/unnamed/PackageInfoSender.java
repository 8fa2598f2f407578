/*
 * Converts a list of ContentEntry items into ParcelEntry objects and sends them to a remote
 * service, tagged with the package name from service.a. A callback wrapper built from the service
 * and callback goes along with the call. A RemoteException ends the run with nothing reported.
 */
package unnamed;

import android.os.RemoteException;

import java.util.ArrayList;

public final class PackageInfoSender implements Runnable {
    public final ArrayList packages;
    public final com.google.android.play.core.hsdp.service.a.b callback;
    public final com.google.android.play.core.hsdp.service.d service;

    public PackageInfoSender(com.google.android.play.core.hsdp.service.d service, ArrayList packages,
            com.google.android.play.core.hsdp.service.a.b callback) {
        this.service = service;
        this.packages = packages;
        this.callback = callback;
    }

    @Override
    public final void run() {
        com.google.android.play.core.hsdp.service.d service = this.service;
        ArrayList packages = this.packages;
        com.google.android.play.core.hsdp.service.a.b callback = this.callback;
        try {
            // If the remote held in service.b.k is null, nothing is sent and the wrapper callback
            // is never created.
            RemoteEntryService remote = (RemoteEntryService)service.b.k;
            if (remote != null) {
                String packageName = service.a.getPackageName();
                ArrayList arrayList = new ArrayList<>();
                int size = packages.size();
                int i = 0;
                // Each entry keeps its key and flags, and its composed id string comes from its
                // key, scope and value. List order is preserved.
                while (i < size) {
                    Object item = packages.get(i);
                    i++;
                    ContentEntry entry = (ContentEntry)item;
                    arrayList.add(new ParcelEntry(entry.key(), EntryIds.compose(entry.key(), entry.scope(), entry.value()).toString(), entry.flags()));
                }
                // A RemoteException thrown here is caught below without notifying the callback.
                remote.sendEntries(packageName, arrayList, new com.google.android.play.core.hsdp.service.b(service, callback));
            }
        }
        catch (RemoteException remoteException) {
            // The remote call failed; nothing is reported.
        }
    }
}
