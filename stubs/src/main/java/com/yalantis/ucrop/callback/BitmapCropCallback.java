// Stand-in for uCrop's BitmapCropCallback: told, on the main thread, how
// CropImageView.cropAndSaveImage ended.
package com.yalantis.ucrop.callback;

import android.net.Uri;

public interface BitmapCropCallback {
    /** offsetX/offsetY: top-left of the crop in the loaded image; width/height: the saved image's size. */
    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}
