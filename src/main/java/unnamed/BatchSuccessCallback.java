/*
 * Receives the server's answer to an uploaded batch of instrument reports and deletes each
 * report's local file, but only when the response has no c_3 value and its JSON body has "success"
 * set to true.
 */
package unnamed;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class BatchSuccessCallback implements com.facebook.h.b {
    public final List entries;

    public BatchSuccessCallback(List list) {
        this.entries = list;
    }

    // Deletes the uploaded report files once the server confirms success.
    @Override
    public final void a(com.facebook.l response) {
        List list = this.entries;
        try {
            // A non-null c_3 ends the method at once, so no report file is deleted.
            if (response.c_3 != null) {
                return;
            }
            JSONObject body = response.d;
            // getBoolean throws JSONException when "success" is absent or not a boolean; the catch
            // below swallows it, so every file stays.
            if (body != null && body.getBoolean("success")) {
                for (InstrumentReport report : (List<InstrumentReport>) list) {
                    InstrumentFiles.deleteFile(report.fileName);
                }
            }
        } catch (JSONException ignored) {
        }
    }
}
