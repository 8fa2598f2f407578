/*
 * Creates transport handles bound to a fixed target and engine, but only for payload encodings in
 * the configured set.
 */
package unnamed;

import java.util.Set;

public final class SupportedEncodingFactory implements RequestFactory {
    public final Set<PayloadEncoding> encodings;
    public final TransportTarget factoryDependency;
    public final TransportEngine config;

    public SupportedEncodingFactory(Set set, TransportTarget transportTarget, TransportEngine transportEngine) {
        this.encodings = set;
        this.factoryDependency = transportTarget;
        this.config = transportEngine;
    }

    @Override
    public final TransportHandle createRequest(String str, PayloadEncoding encoding, PayloadTransformer transformer) {
        if (this.encodings.contains(encoding)) {
            return new TransportHandle<>(this.factoryDependency, str, encoding, transformer, this.config);
        }
        // An unsupported encoding is reported through Checks.reportInvalid with the encoding and
        // the supported set, and null is returned.
        Checks.reportInvalid("%s is not supported byt this factory. Supported encodings are: %s.", new Object[]{encoding, this.encodings});
        return null;
    }
}
