/*
 * Groups static string and exception helpers with a TaskValue whose register call hands the
 * component registrar to FirebaseSessionsRegistrar.a and returns its result.
 */
package unnamed;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.IOException;

public final class FirebaseSessionsComponent implements TaskValue {
    /**
     * The prefix comes first in the result, e.g. concat(5, "id") gives "id5".
     */
    public static String concat(int i, String prefix) {
        return new StringBuilder(prefix).append(i).toString();
    }

    public static String appendAndBuild(StringBuilder builder, String text, int i) {
        builder.append(text);
        builder.append(i);
        return builder.toString();
    }

    /**
     * Both throw helpers always throw, building the message as the prefix followed by the value's
     * string form.
     */
    public static void throwIoException(Object value, String prefix) throws IOException {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IOException(message);
    }

    /**
     * The boolean is written before the name is put on the stream.
     */
    public static void writeFlagAndName(boolean flag, TokenWriter writer, TokenStream stream, String name) throws IOException {
        writer.writeBoolean(stream, flag);
        stream.putName(name);
    }

    public static void throwIllegalState(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message.toString());
    }

    @Override
    public Object register(ComponentRegistrar2 componentRegistrar2) {
        return FirebaseSessionsRegistrar.a(componentRegistrar2);
    }
}
