package unnamed;

import android.view.ViewConfiguration;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.util.Supplier;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * One target serves three callbacks, and each method casts it to a different type, so only the
 * method matching the target's type may be called.
 */
public final class RefreshCallback implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback, Supplier {
    public final Object target;

    public RefreshCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public Object get() {
        return Integer.valueOf(((ViewConfiguration) this.target).getScaledMaximumFlingVelocity());
    }

    @Override
    public void onActivityResult(Object obj) {
        ImagePickerFragment fragment = (ImagePickerFragment) this.target;
        Boolean granted = (Boolean) obj;
        // Launches the image picker only when the result is true.
        if (granted) {
            fragment.getPhotoLauncher().launch("image/*");
        }
    }

    @Override
    public void onRefresh() {
        ((ImageTaskFragment) this.target).getAdapter().refresh();
    }
}
