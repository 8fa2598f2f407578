/*
 * Fetches a JSON object over HTTP, stores the string found at key in the shared ResultHolder, and
 * then signals the given condition under the given lock. A caller waiting on that condition while
 * holding the lock is woken whether or not the fetch succeeded. On failure, value is left as it
 * was.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

public final class RemoteJsonFetcher implements Runnable {
    public final Condition condition;
    public final String key;
    public final ReentrantLock lock;
    public final ResultHolder result;
    public final URL url;

    public RemoteJsonFetcher(URL url, ResultHolder resultHolder, String str, ReentrantLock reentrantLock, Condition condition) {
        this.url = url;
        this.result = resultHolder;
        this.key = str;
        this.lock = reentrantLock;
        this.condition = condition;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            ResultHolder resultHolder = this.result;
            ReentrantLock reentrantLock = this.lock;
            Condition condition = this.condition;
            String str = this.key;
            URLConnection openConnection = this.url.openConnection();
            HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
            try {
                InputStream inputStream = httpURLConnection.getInputStream();
                // The body is read as UTF-8 text, through a buffered reader of 8192 characters,
                // into one string.
                String json = StreamUtils.readFully(new BufferedReader(new InputStreamReader(inputStream, CharsetConstants.UTF_8), 8192));
                httpURLConnection.getInputStream().close();
                // optString returns its default when the key is missing, so a reply without the
                // key still sets value, to that default.
                resultHolder.value = new JSONObject(json).optString(str);
            } catch (Exception exception) {
                // Any exception, including a malformed JSON reply or the IOException that
                // getInputStream throws for an HTTP error status, ends the run here; the finally
                // block still runs.
                exception.getMessage();
                return;
            } finally {
                // The connection is released before the waiting thread is woken.
                httpURLConnection.disconnect();
                // Wake the waiting thread whether or not the fetch succeeded
                reentrantLock.lock();
                try {
                    // Condition.signal must be called while holding its lock, hence the lock and
                    // unlock around it; only one waiting thread is woken.
                    condition.signal();
                } finally {
                    reentrantLock.unlock();
                }
            }
        } catch (Throwable thrown) {
            // A throwable from openConnection, or a ClassCastException for a URL that is not HTTP,
            // leaves here unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
