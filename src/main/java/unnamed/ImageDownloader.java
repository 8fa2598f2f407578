/*
 * Downloads an image from one URL and decodes it into a Bitmap. It returns null, after reporting
 * the reason, when the size limit is exceeded or decoding fails. It implements Closeable so
 * closing cancels the stored loading future.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;
import java.util.concurrent.Future;

public final class ImageDownloader implements Closeable {

    public final URL imageUrl;
    public Task<Bitmap> bitmapTask;

    /**
     * Volatile so close on another thread sees the future assigned by whichever thread started the
     * load.
     */
    public volatile Future<?> loadTask;

    public ImageDownloader(URL imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final Bitmap downloadBitmap() throws IOException {
        boolean loggable = Log.isLoggable("FirebaseMessaging", 4);
        URL url = this.imageUrl;
        if (loggable) {
            Objects.toString(url);
        }
        URLConnection connection = url.openConnection();
        // The declared length is only a first check. URLConnection reports -1 when it is unknown,
        // and -1 passes here, so the downloaded size is checked again below.
        int contentLength = connection.getContentLength();
        if (contentLength > 1048576) {
            DownloadErrors.report("Content-Length exceeds max size of 1048576");
            return null;
        }
        byte[] imageData;
        try (InputStream is = connection.getInputStream()) {
            imageData = StreamUtils.toByteArray(new StreamUtils.ForwardingStream(is));
        }
        if (Log.isLoggable("FirebaseMessaging", 2)) {
            Objects.toString(url);
        }
        // 1048576 bytes is 1 MiB. The body is read completely before this check runs, so an
        // oversized body without a declared length is still downloaded first.
        if (imageData.length > 1048576) {
            DownloadErrors.report("Image exceeds max size of 1048576");
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
        // decodeByteArray returns null for data it cannot decode, which is reported against the
        // URL instead of thrown.
        if (bitmap == null) {
            UrlErrors.report(url, "Failed to decode image: ");
            return null;
        }
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Objects.toString(url);
        }
        return bitmap;
    }

    @Override
    public final void close() {
        // Passing true interrupts a load that is already running, not just one still queued.
        this.loadTask.cancel(true);
    }
}
