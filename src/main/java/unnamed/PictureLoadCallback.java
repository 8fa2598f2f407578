/*
 * Delivers a finished picture load. It packs the request, exception, success flag and bitmap into
 * a PictureResponse and passes it to ProfilePictureView.g along with the view held by the
 * callback.
 */
package unnamed;

import android.graphics.Bitmap;

import com.facebook.login.widget.ProfilePictureView;

public final class PictureLoadCallback implements Runnable {
    public final PictureRequest owner;
    public final Exception exception;
    public final boolean success;
    public final Bitmap bitmap;
    public final PictureRequest.Callback callback;

    public PictureLoadCallback(PictureRequest owner, Exception exception, boolean success, Bitmap bitmap, PictureRequest.Callback callback) {
        this.owner = owner;
        this.exception = exception;
        this.success = success;
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override
    public final void run() {
        PictureRequest request = this.owner;
        // Throws NullPointerException at once if the request is null, before the response is
        // built.
        request.getClass();
        PictureResponse response = new PictureResponse(request, this.exception, this.success, this.bitmap);
        PictureRequest.Callback callback = this.callback;
        // The callback must be an ItemKeyedFunction whose dataSource is a ProfilePictureView, or a
        // cast throws ClassCastException.
        ProfilePictureView view = (ProfilePictureView)((ItemKeyedFunction)callback).dataSource;
        ProfilePictureView.g(view, response);
    }
}
