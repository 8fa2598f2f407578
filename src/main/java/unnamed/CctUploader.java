/*
 * Serves two roles, picked by the owner object's type: an upload helper for a TransportBackend and
 * an activity-result callback for a FirstFragment. upload POSTs the request's payload as
 * gzip-compressed JSON, encoded with the backend's encoder settings, and turns the reply into a
 * Response holding a status code, an optional redirect URL and the server's next-request wait
 * time. onActivityResult starts a coroutine in the fragment's lifecycle scope with the returned
 * Uri.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class CctUploader implements ActivityResultCallback {
    /**
     * A TransportBackend for upload or a FirstFragment for onActivityResult; calling the other
     * method fails its cast with ClassCastException.
     */
    public final Object owner;

    public CctUploader(Object owner) {
        this.owner = owner;
    }

    public TransportBackend.Response upload(TransportBackend.Request request) throws IOException {
        TransportBackend backend = (TransportBackend) this.owner;
        URL url = request.url;
        if (Log.isLoggable(DebugLog.buildTag("CctTransportBackend"), 4)) {
            String.format("Making request to: %s", url);
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(130000);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed, so a 301, 302 or 307 comes back to the caller along with its
        // Location URL.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String str = request.apiKey;
        // The API key header is sent only when the request carries a key.
        if (str != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
        }
        // Only failures while sending the body are mapped to status codes; response errors propagate.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            JsonDataEncoder dataEncoder = backend.dataEncoder;
            LogBatch payload = request.payload;
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
            EncoderConfig config = dataEncoder.config;
            // The JSON writer takes its object and value encoders, fallback encoder and null
            // handling from the backend's encoder config.
            JsonValueWriter valueWriter = new JsonValueWriter(bufferedWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            valueWriter.encode(payload);
            valueWriter.finish();
            // The BufferedWriter is not a resource of the try, so without this flush its buffered
            // text would never reach the gzip stream before that stream is closed.
            valueWriter.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException e) {
            DebugLog.buildTag("CctTransportBackend");
            // A refused connection or an unknown host is reported as status 500, with no redirect
            // and a zero wait.
            return new TransportBackend.Response(500, null, 0L);
        } catch (EncodingException | IOException e) {
            DebugLog.buildTag("CctTransportBackend");
            // Encoding errors and other write failures are reported as status 400.
            return new TransportBackend.Response(400, null, 0L);
        }
        int responseCode = httpURLConnection.getResponseCode();
        if (Log.isLoggable(DebugLog.buildTag("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", Integer.valueOf(responseCode));
        }
        DebugLog.logDebug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        DebugLog.logDebug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // Any status other than the three redirect codes lands here, and a non-200 result carries
        // only its code.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new TransportBackend.Response(responseCode, null, 0L);
            }
            try (InputStream inputStream = httpURLConnection.getInputStream();
                 InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                // Only nextRequestWaitMillis is kept from the parsed reply.
                return new TransportBackend.Response(responseCode, null, LogResponse.parse(new BufferedReader(new InputStreamReader(responseStream))).nextRequestWaitMillis);
            }
        }
        // For a redirect, the Location header becomes the new URL; a missing or malformed header
        // makes new URL throw MalformedURLException.
        return new TransportBackend.Response(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
    }

    @Override
    public void onActivityResult(Object result) {
        FirstFragment fragment = (FirstFragment) this.owner;
        Uri uri = (Uri) result;
        // The job runs in the fragment's lifecycle scope, so it is bound to that fragment's
        // lifecycle.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new FirstFragment.UriResultJob(uri, fragment, null), 3);
    }
}
