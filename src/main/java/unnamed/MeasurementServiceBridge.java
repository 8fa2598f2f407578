/*
 * Adapts a zzdv to the zzky interface by forwarding each overridden method, with the same
 * arguments, to the wrapped delegate and returning its result unchanged. It holds no state except
 * the delegate and adds no checks, so behaviour, threading and failures are exactly the
 * delegate's. Many methods share the names zza and zzb and differ only in their parameter lists,
 * so the forwarded call picks the delegate overload by the same argument types.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdv;
import com.google.android.gms.measurement.internal.zzjg;
import com.google.android.gms.measurement.internal.zzjj;
import com.google.android.gms.measurement.internal.zzky;

import java.util.List;
import java.util.Map;

public final class MeasurementServiceBridge implements zzky {
    /**
     * Every call goes through this reference, so a null delegate makes each method throw
     * NullPointerException.
     */
    public final zzdv delegate;

    public MeasurementServiceBridge(zzdv delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int zza(String name) {
        return this.delegate.zza(name);
    }

    @Override
    public final void zzb(String name) {
        this.delegate.zzb(name);
    }

    @Override
    public final void zzc(String name) {
        this.delegate.zzc(name);
    }

    @Override
    public final String zzf() {
        return this.delegate.zzf();
    }

    @Override
    public final String zzg() {
        return this.delegate.zzg();
    }

    @Override
    public final String zzh() {
        return this.delegate.zzh();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzi();
    }

    /**
     * This has the same shape as zza(String, String, Bundle) below; each must keep forwarding to
     * its own name.
     */
    @Override
    public final void zzb(String origin, String name, Bundle bundle) {
        this.delegate.zzb(origin, name, bundle);
    }

    @Override
    public final long zza() {
        return this.delegate.zza();
    }

    @Override
    public final void zzb(zzjj listener) {
        this.delegate.zzb(listener);
    }

    @Override
    public final Object zza(int type) {
        return this.delegate.zza(type);
    }

    @Override
    public final List<Bundle> zza(String origin, String name) {
        return this.delegate.zza(origin, name);
    }

    @Override
    public final Map<String, Object> zza(String origin, String name, boolean flag) {
        return this.delegate.zza(origin, name, flag);
    }

    @Override
    public final void zza(String origin, String name, Bundle bundle) {
        this.delegate.zza(origin, name, bundle);
    }

    /**
     * Differs from the three-argument zza only by the trailing long, which is passed through
     * untouched.
     */
    @Override
    public final void zza(String origin, String name, Bundle bundle, long timestamp) {
        this.delegate.zza(origin, name, bundle, timestamp);
    }

    @Override
    public final void zza(zzjj listener) {
        this.delegate.zza(listener);
    }

    @Override
    public final void zza(Bundle bundle) {
        this.delegate.zza(bundle);
    }

    @Override
    public final void zza(zzjg interceptor) {
        this.delegate.zza(interceptor);
    }
}
