/*
 * Subclass of Gson's JsonReader whose getValue and setValue each throw a NullPointerException on
 * every call.
 */
package unnamed;

import com.google.gson.stream.JsonReader;

public final class StubJsonReader extends JsonReader {
    public final Object getValue() {
        throw null;
    }

    public final void setValue(Object value) {
        throw null;
    }

    protected StubJsonReader() {
        super(null);
    }
}
