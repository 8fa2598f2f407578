/*
 * Collects unrelated helpers behind one shared INSTANCE: turning an IBinder into an HpoaService
 * for the hsdp protocol, reading a JSON float scaled by a factor, building a JSON path string from
 * a reader's scope stack, and unwrapping FailedResult values.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import java.io.IOException;

public final class HpoaServiceConverter implements BinderConverter, ValueConverter {
    public static final HpoaServiceConverter INSTANCE = new HpoaServiceConverter();

    @Override
    public Object fromBinder(IBinder iBinder) {
        int level = HsdpProtocol.level;
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHpoaService");
        // Within the same process queryLocalInterface returns the local implementation, which is
        // used directly; otherwise calls go through a proxy over the binder under the same
        // descriptor.
        if (localInterface instanceof HpoaService) {
            return (HpoaService) localInterface;
        }
        return new HpoaServiceProxy(iBinder, "com.google.android.play.core.hsdp.protocol.IHpoaService");
    }

    @Override
    public Object parse(JsonReader jsonReader, float f) throws IOException {
        // Reads one float and multiplies by f, boxed as Float; e.g. 2.5 read with scale 3 gives
        // 7.5.
        return Float.valueOf(ShapeDataUtils.readFloat(jsonReader) * f);
    }

    // Builds a path such as $.name[0] from the reader's scope stack.
    public static String buildJsonPath(
            int depth,
            int[] scopes,
            String[] memberKeyIndices,
            int[] elementIndices
    ) {
        // Example: depth 2, scopes {3, 1}, names {"name", null}, indices {0, 4} gives "$.name[4]";
        // depth 0 gives just "$".
        StringBuilder sb = new StringBuilder("$");
        for (int index = 0; index < depth; index++) {
            int scope = scopes[index];
            // Scopes 1 and 2 add an array index in brackets; 3, 4 and 5 add a dot and then the
            // name if one is stored; any other scope adds nothing.
            if (scope != 1 && scope != 2) {
                if (scope == 3 || scope == 4 || scope == 5) {
                    sb.append('.');
                    String name = memberKeyIndices[index];
                    if (name != null) {
                        sb.append(name);
                    }
                }
            } else {
                sb.append('[');
                sb.append(elementIndices[index]);
                sb.append(']');
            }
        }
        return sb.toString();
    }

    public static final Object unwrapValue(Object obj) {
        // A FailedResult becomes whatever ResultKt.a builds from its error; any other object, null
        // included, is returned unchanged.
        return obj instanceof FailedResult ? ResultKt.a(((FailedResult) obj).error) : obj;
    }
}
