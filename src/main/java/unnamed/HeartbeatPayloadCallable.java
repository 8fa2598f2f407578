/*
 * Collects every stored heartbeat from the manager's storage and clears that storage. It returns
 * the heartbeats as a version "2" JSON payload that has been gzipped and then Base64-encoded. Each
 * entry becomes an object with its agent and an array of its dates under the "heartbeats" key.
 */
package unnamed;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatPayloadCallable implements Callable {
    public final HeartbeatManager manager;

    public HeartbeatPayloadCallable(HeartbeatManager heartbeatManager) {
        this.manager = heartbeatManager;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        HeartbeatManager heartbeatManager = this.manager;
        // Reading and clearing are done while holding the manager's monitor, so they run as one
        // step against other code synchronized on the same manager.
        synchronized (heartbeatManager) {
            HeartbeatStorage storage = (HeartbeatStorage) heartbeatManager.storageProvider.get();
            ArrayList entries = storage.getStoredHeartbeats();
            // Storage is cleared before serialization starts, so the entries now live only in this
            // local list.
            storage.clearStoredHeartbeats();
            JSONArray array = new JSONArray();
            for (int i = 0; i < entries.size(); i++) {
                HeartbeatEntry entry = (HeartbeatEntry) entries.get(i);
                JSONObject object = new JSONObject();
                object.put("agent", entry.getAgent());
                object.put("dates", new JSONArray(entry.getDates()));
                array.put(object);
            }
            JSONObject payload = new JSONObject();
            payload.put("heartbeats", array);
            payload.put("version", "2");
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // 11 = URL_SAFE | NO_WRAP | NO_PADDING
            try (Base64OutputStream base64Stream = new Base64OutputStream(stream, 11);
                 OutputStream gzipStream = new GZIPOutputStream(base64Stream)) {
                // Leaving the try block closes gzip first, which writes its trailer, and then the
                // Base64 stream, which flushes its last characters.
                gzipStream.write(payload.toString().getBytes("UTF-8"));
            }
            // The buffer is read only after both streams are closed; reading it inside the block
            // would return a truncated payload.
            return stream.toString("UTF-8");
        }
    }
}
