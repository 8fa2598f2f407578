/*
 * Performs a blocking HTTPS GET. The constructor stores the URL and query parameters, and
 * addHeader fills a header map. execute() appends the URL-encoded query, sends the headers and
 * reads the response body as UTF-8 text, returning it with the status code in an HttpResult.
 * Headers must be added before execute(), since they are copied onto the connection only then. The
 * cast to HttpsURLConnection makes a plain http URL fail with ClassCastException.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class HttpGetRequest {
    public final String url;
    public final HashMap params;
    public final HashMap headers;

    public final HttpResult execute() throws IOException {
        String message;
        int responseCode;
        InputStream stream = null;
        HttpsURLConnection conn = null;

        try {
            String fullUrl = appendQuery(url, params);

            conn = (HttpsURLConnection) (new URL(fullUrl)).openConnection();
            // Ten-second limits apply to connecting and to each read; exceeding either throws
            // SocketTimeoutException out of execute().
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(10000);
            conn.setRequestMethod("GET");

            Iterator headersIt = headers.entrySet().iterator();
            while (headersIt.hasNext()) {
                Map.Entry header = (Map.Entry) headersIt.next();
                conn.addRequestProperty((String) header.getKey(), (String) header.getValue());
            }

            conn.connect();
            responseCode = conn.getResponseCode();

            // For error statuses such as 404, getInputStream throws IOException, so those
            // responses come out as exceptions rather than as an HttpResult.
            stream = conn.getInputStream();

            if (stream != null) {
                Reader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
                // Reads in 8192-char chunks until read returns -1 at end of stream.
                char[] buffer = new char[8192];
                StringBuilder builder = new StringBuilder();
                int read;
                while ((read = reader.read(buffer)) != -1) {
                    builder.append(buffer, 0, read);
                }
                message = builder.toString();
            } else {
                message = null;
            }
        } finally {
            if (stream != null) {
                stream.close();
            }

            if (conn != null) {
                conn.disconnect();
            }
        }

        return new HttpResult(responseCode, message);
    }

    public final void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public HttpGetRequest(String url, HashMap params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap();
    }

    /**
     * Keys are appended as given and only values are URL-encoded; a null value yields "key=" with
     * nothing after it.
     */
    public static String appendQuery(String url, HashMap params) throws UnsupportedEncodingException {
        StringBuilder querySb = new StringBuilder();
        Iterator it = params.entrySet().iterator();

        if (!it.hasNext()) {
            return url;
        }

        // Build the initial part of the querystring manually so we can omit the
        // prefixed "&"
        Map.Entry first = (Map.Entry) it.next();
        querySb.append((String) first.getKey()).append("=")
                .append(first.getValue() != null
                        ? URLEncoder.encode((String) first.getValue(), "UTF-8")
                        : "");

        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            querySb.append("&").append((String) pair.getKey()).append("=");
            querySb.append(pair.getValue() != null
                    ? URLEncoder.encode((String) pair.getValue(), "UTF-8")
                    : "");
        }

        String query = querySb.toString();

        if (query.isEmpty()) {
            return url;
        }

        // If the URL already has a query, the new pairs are joined with "&" unless the URL already
        // ends with one; for example, "a?x=1" with y=2 becomes "a?x=1&y=2".
        if (url.contains("?")) {
            if (!url.endsWith("&")) {
                query = "&".concat(query);
            }

            return url.concat(query);
        }

        return UrlUtils.join(url, "?", query);
    }
}
