/*
 * Renders any subclass as JSON text through the stream writer helper, and uses that text as
 * toString.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonEncodable {

    @Override
    public final String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            // Lenient mode lets the writer accept values strict JSON rejects, such as NaN.
            jsonWriter.setLenient(true);
            JsonStreams.write(jsonWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            // An IOException is logged, and null is returned in place of a string.
            ErrorLogger.report(e);
            return null;
        }
    }

}
