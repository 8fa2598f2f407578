/*
 * Serves two roles, chosen by what host holds. As a deferred-source handler, it stores a
 * provider's PreferenceStore into a ValueHolder's reference. As an activity result callback on a
 * NameDialog, it takes a picked image Uri, prepares an empty PNG file in app storage, and launches
 * the crop screen with that file as the output target.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.tellevia.talky.app.TalkyApplication;
import com.tellevia.talky.ui.activity.CropImageActivity;

import java.io.File;

public final class CropPickResultCallback implements DeferredSource.Handler, ActivityResultCallback {
  public final Object host;

  public CropPickResultCallback(Object obj) {
    this.host = obj;
  }

  @Override
  public void handle(ValueSource provider) {
    ((ValueHolder) this.host).valueRef.set((PreferenceStore) provider.get());
  }

  @Override
  public void onActivityResult(Object obj) {
    try {
      NameDialog nameDialog = (NameDialog) this.host;
      Uri uri = (Uri) obj;
      // A null Uri means nothing was picked, so nothing is launched.
      if (uri != null) {
        FragmentActivity activity = nameDialog.requireActivity();
        ActivityResultLauncher<Intent> activityResultLauncher = nameDialog.activityLauncher;
        TalkyApplication instance = TalkyApplication.instance;
        File parent = TalkyApplication.holder.getInstance().getFilesDir();
        // The current time in milliseconds names the file, e.g. fileDir/123.png.
        String name = "fileDir/" + System.currentTimeMillis() + ".png";
        File file = new File(parent, name);
        // Any earlier file with the same name is removed so that createNewFile starts an empty
        // one.
        if (file.exists()) {
          file.delete();
        }
        // Creates the fileDir directory under the files directory when it is missing.
        File parentFile = file.getParentFile();
        if (parentFile != null) {
          parentFile.mkdirs();
        }
        file.createNewFile();
        Uri fromFile = Uri.fromFile(file);
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.putExtra("com.yalantis.ucrop.InputUri", uri);
        // An aspect ratio of 1 by 1 asks the crop screen for a square result.
        intent.putExtra("com.yalantis.ucrop.AspectRatioX", 1);
        intent.putExtra("com.yalantis.ucrop.AspectRatioY", 1);
        intent.putExtra("com.yalantis.ucrop.OutputUri", fromFile);
        activityResultLauncher.launch(intent);
      }
    } catch (Throwable th) {
      // Checked exceptions such as an IOException from createNewFile propagate unchanged without a
      // throws clause.
      throw sneakyThrow(th);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
