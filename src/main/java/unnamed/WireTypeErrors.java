/*
 * Always throws zzigd reporting a protocol tag with an invalid wire type.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzigd;

public final class WireTypeErrors {
    public static void throwInvalidWireType() throws zzigd {
        throw new zzigd("Protocol message tag had invalid wire type.");
    }
}
