/*
 * Serializes an EventRecord to a byte array through the shared encoder in EncoderHolder, and holds
 * two helpers that build a message and throw.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ByteArraySerializer implements Transformer {
    @Override
    public Object apply(Object obj) {
        EventRecord eventRecord = (EventRecord) obj;
        eventRecord.getClass();
        ObjectEncoder objectEncoder = EncoderHolder.ENCODER;
        objectEncoder.getClass();
        // A new buffer is made on each call, so separate results never share storage.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            // An IOException is rethrown unchecked, so no partial result is returned.
            objectEncoder.encode(eventRecord, byteArrayOutputStream);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Concatenates str with the three values' string forms; it always throws and never returns.
     */
    public static void throwWithMessage(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString());
    }

    /**
     * The index is appended to the caller's message before the exception is built.
     */
    public static void throwIndexOutOfBounds(StringBuilder sb, int i) {
        sb.append(i);
        throw new IndexOutOfBoundsException(sb.toString());
    }
}
