package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.tellevia.talky.bean.MakeCard;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import android.app.Activity;

/** A crop result for its owner: a card for MakeFragment, the avatar for FirstFragment; for CropImageActivity, the crop's own result. */
public final class CropResultCallback implements ActivityResultCallback<ActivityResult>, BitmapCropCallback {
    public final Object owner;

    public CropResultCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        Activity activity = (Activity) owner;
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, resultUri)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, imageWidth).putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, imageHeight));
        activity.finish();
    }

    @Override
    public void onCropFailure(Throwable t) {
        Activity activity = (Activity) owner;
        activity.setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, t));
        activity.finish();
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {

        int resultCode = activityResult.getResultCode();
        Intent data = activityResult.getData();
         // -1 is Activity.RESULT_OK. Cancelled results, or results without data, add nothing.
         if (resultCode == -1 && data != null) {
             Uri output = UCrop.getOutput(data);
             if (output != null) {
                 // Only a crop with both an output Uri and a path becomes a card, sized from the
                 // width and height UCrop reports.
                 String path = output.getPath();
                 if (path != null) {
                     int outputImageWidth = UCrop.getOutputImageWidth(data);
                     int outputImageHeight = UCrop.getOutputImageHeight(data);
                     if (owner instanceof ImagePickerFragment) {
                         // The picker hands the crop to whoever asked for it (PickerFragmentHelper), then leaves.
                         ImagePickerFragment picker = (ImagePickerFragment) owner;
                         picker.getParentFragmentManager().setFragmentResult("result", PickerResults.bundle(new ImageResult(path, outputImageWidth, outputImageHeight)));
                         picker.getParentFragmentManager().beginTransaction().remove(picker).commitAllowingStateLoss();
                         return;
                     }
                     if (owner instanceof FirstFragment) {
                         FirstFragment first = (FirstFragment) owner;
                         first.onEnabled();
                         first.getMakeViewModel().getRobot().setAvatar(path);
                         first.onRobotLoaded(first.getMakeViewModel().getRobot());
                         return;
                     }
                     MakeFragment fragment = (MakeFragment) this.owner;
                     BaseItemAdapter.addItem(fragment.getAdapter(),new MakeCard(path, "", outputImageWidth, outputImageHeight, null));
                     // Buttons update after the card is added, so they see the changed adapter.
                     fragment.updateButtons();
                 }
             }
         }
    }
}
