/*
 * Finds a response adapter by the object's exact runtime class and lets it write into a
 * stream-backed context, which also carries both encoder maps.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

// Encodes an object into the given output stream.
public final class ObjectEncoder {
    public final HashMap encoders;

    public final HashMap fallbackEncoders;

    public ObjectEncoder(HashMap encoders, HashMap fallbackEncoder) {
        this.encoders = encoders;
        this.fallbackEncoders = fallbackEncoder;
    }

    public final void encode(Object obj, ByteArrayOutputStream outputStream) throws IOException {
        Object defaults = StreamEncoderContext.DEFAULTS;

        StreamEncoderContext context = new StreamEncoderContext(outputStream, encoders, fallbackEncoders);

        // A null object writes nothing, even though the context has already been created.
        if (obj == null) {
            return;
        }
        // The lookup uses getClass, so a subclass of a registered type finds no adapter and
        // throws.
        ResponseAdapter adapter = (ResponseAdapter) encoders.get(obj.getClass());
        if (adapter == null) {
            // Only the primary map is searched here; the fallback map is handed only to the
            // context.
            throw new EncodingException("No encoder for " + obj.getClass());
        }
        adapter.encode(obj, context);
    }

    public static final class Builder implements EncoderRegistry<Builder> {
        public static final ErrorEncoder ERROR_ENCODER = new ErrorEncoder();
    }
}
