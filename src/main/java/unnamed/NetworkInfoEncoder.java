/*
 * Writes a network connection's type and mobile subtype into an encoder sink, in that order, under
 * the networkType and mobileSubtype keys, through one shared instance.
 */
package unnamed;

import java.io.IOException;

public final class NetworkInfoEncoder implements ResponseAdapter {
    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();
    public static final FieldKey NETWORK_TYPE =
            FieldKey.of("networkType");
    public static final FieldKey MOBILE_SUBTYPE =
            FieldKey.of("mobileSubtype");

    @Override
    public final void encode(Object obj, Object o) throws IOException {
        NetworkConnection networkInfo = (NetworkConnection) obj;
        EncoderSink context = (EncoderSink) o;
        // Both values use the generic add, so the sink decides how each one is written.
        context.add(NETWORK_TYPE, networkInfo.getNetworkType());
        context.add(MOBILE_SUBTYPE, networkInfo.getMobileSubtype());
    }
}
