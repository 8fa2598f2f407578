/*
 * Parses shape data from a JSON reader by delegating to the shape data parser with the float
 * argument unchanged.
 */
package unnamed;

import java.io.IOException;

public final class StreamReader implements BinderConverter {
    public static final StreamReader INSTANCE = new StreamReader();

    @Override
    public final Object parse(JsonReader2 jsonReader, float f) throws IOException {
        return ShapeDataUtils.parse(jsonReader, f);
    }
}
