/*
 * Writes a metrics request's client metrics into an encoder sink under the clientMetrics field
 * key, through one shared instance.
 */
package unnamed;

import java.io.IOException;

public final class ClientMetricsEncoder implements ResponseAdapter {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    public static final FieldKey CLIENT_METRICS =
            FieldKey.of("clientMetrics");

    @Override
    public final void encode(Object obj, Object o) throws IOException {
        MetricsRequest clientMetrics = (MetricsRequest) obj;
        EncoderSink context = (EncoderSink) o;
        context.add(CLIENT_METRICS, clientMetrics.getClientMetrics());
    }
}
