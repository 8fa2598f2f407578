/*
 * Either maps each element of a list through a Kotlin function, or responds to a picked image by
 * opening the crop screen. For a picked Uri it creates an empty PNG file under fileDir in the
 * app's files directory, named by the current time in milliseconds. It then launches
 * CropImageActivity through the fragment's detail launcher, with the picked image as input, that
 * file as output and a 9:16 aspect ratio.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.arch.core.util.Function;
import androidx.fragment.app.FragmentActivity;

import com.tellevia.talky.app.TalkyApplication;
import com.tellevia.talky.ui.activity.CropImageActivity;

import java.io.File;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * One object serves two roles. As a Function, delegate must be a Function1. As a result callback, it
 * must be a MakeFragment. A mismatch throws ClassCastException.
 */
public final class CropImageResultHandler implements Function, ActivityResultCallback<Uri> {
    public final Object delegate;

    public CropImageResultHandler(Object obj) {
        this.delegate = obj;
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        return CollectionsKt.map((List) obj, (Function1) this.delegate);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Uri obj) {
        try {
            MakeFragment makeFragment = (MakeFragment) this.delegate;
            Uri uri = (Uri) obj;
            // A null Uri launches nothing.
            if (uri != null) {
                FragmentActivity requireActivity = makeFragment.requireActivity();
                ActivityResultLauncher<Intent> activityResultLauncher = makeFragment.getDetailLauncher();
                TalkyApplication application = TalkyApplication.instance;
                File filesDir = TalkyApplication.Companion.appContext().getFilesDir();
                StringBuilder sb = new StringBuilder();
                sb.append("fileDir/");
                sb.append(System.currentTimeMillis());
                sb.append(".png");
                File file = new File(filesDir, sb.toString());
                // Deleting a file of the same name, which happens only if two picks land in the
                // same millisecond, leaves createNewFile an empty file to make.
                if (file.exists()) {
                    file.delete();
                }
                // The fileDir subdirectory may not exist on first use. Without mkdirs,
                // createNewFile would throw IOException.
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                file.createNewFile();
                Uri fromFile = Uri.fromFile(file);
                Intent intent = new Intent(requireActivity, CropImageActivity.class);
                // These extras use the uCrop library's keys for the input, the aspect ratio and
                // the output.
                intent.putExtra("com.yalantis.ucrop.InputUri", uri);
                intent.putExtra("com.yalantis.ucrop.AspectRatioX", 9);
                intent.putExtra("com.yalantis.ucrop.AspectRatioY", 16);
                intent.putExtra("com.yalantis.ucrop.OutputUri", fromFile);
                activityResultLauncher.launch(intent);
            }
        } catch (Throwable thrown) {
            // The original throwable, including an IOException from file creation, is rethrown as
            // is, not wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as the one from createNewFile) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
