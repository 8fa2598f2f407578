/*
 * Value type for how long to wait before the next request, read from a JSON response object. parse
 * scans the top-level keys, skips all the others, and returns as soon as nextRequestWaitMillis is
 * read. equals, hashCode and toString depend only on that one field.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {
    public final long nextRequestWaitMillis;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LogResponse)) {
            return false;
        }
        return this.nextRequestWaitMillis == ((LogResponse) obj).nextRequestWaitMillis;
    }

    @Override
    public final int hashCode() {
        long j = this.nextRequestWaitMillis;
        // Folds the long into an int and then applies XOR with 1000003. For example, a value of 5
        // gives 5 ^ 1000003 = 1000006.
        return ((int) (j ^ (j >>> 32))) ^ 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LogResponse{nextRequestWaitMillis=");
        return LongTextHelper.appendAndBuild(builder, this.nextRequestWaitMillis, "}");
    }

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public static LogResponse parse(BufferedReader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                // Returns at the first matching key and leaves the later keys unread. The finally
                // block still closes the reader.
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    // The value may be a JSON string such as "1500" or a JSON number. A string
                    // that is not numeric throws NumberFormatException.
                    if (jsonReader.peek() == JsonToken.STRING) {
                        return new LogResponse(Long.parseLong(jsonReader.nextString()));
                    }
                    return new LogResponse(jsonReader.nextLong());
                }
                jsonReader.skipValue();
            }
            // Reached when the object ends without the key, and this includes an empty object.
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            // Closing the JsonReader also closes the BufferedReader that was passed in.
            jsonReader.close();
        }
    }
}
