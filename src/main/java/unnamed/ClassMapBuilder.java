/*
 * Groups static helpers with a transformer that turns a SessionEvent into bytes by encoding it to
 * a string and converting with TextCharsets.ENCODING.
 */
package unnamed;

import java.util.HashMap;

public final class ClassMapBuilder implements PayloadTransformer {
    public static HashMap toMap(Class cls, ValueEncoder encoder) {
        HashMap map = new HashMap<>();
        map.put(cls, encoder);
        return map;
    }

    /**
     * Builds the message by plain concatenation, e.g. ("bad ", 3, "-", 7) throws "bad 3-7".
     */
    public static void throwInvalid(String prefix, int first, Object middle, int last) {
        String message = new StringBuilder(prefix).append(first).append(middle).append(last).toString();
        throw new IllegalArgumentException(message);
    }

    @Override
    public final Object apply(Object obj) {
        SessionEvent sessionEvent = (SessionEvent) obj;
        String encoded = AppSessionBuilder.encoder.encode(sessionEvent);
        return encoded.getBytes(TextCharsets.ENCODING);
    }
}
