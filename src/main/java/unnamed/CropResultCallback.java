package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.tellevia.talky.bean.MakeCard;
import com.yalantis.ucrop.UCrop;

public final class CropResultCallback implements ActivityResultCallback {
    public final MakeFragment owner;

    public CropResultCallback(MakeFragment makeFragment) {
        this.owner=makeFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        activityResult.getClass();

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
                     MakeFragment fragment = this.owner;
                     BaseItemAdapter.addItem(fragment.getAdapter(),new MakeCard(path, null, outputImageWidth, outputImageHeight, null, 18, null));
                     // Buttons update after the card is added, so they see the changed adapter.
                     fragment.updateButtons();
                 }
             }
         }
    }
}
