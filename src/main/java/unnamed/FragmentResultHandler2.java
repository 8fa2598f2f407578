/*
 * Reacts to a fragment result according to the kind code given at construction. Kind 0 turns the
 * bundle's path, width and height into an image result and passes it to a function. Kind 1 shows a
 * generating dialog on the fragment's child manager when "continue" is set. Every other kind asks
 * the activity to request its task with false. The target is cast by kind, so the two must match.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import com.tellevia.talky.ui.activity.TaskActivity;

public final class FragmentResultHandler2 implements FragmentResultListener {
    public final int kind;
    public final Object target;

    public FragmentResultHandler2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                final kotlin.jvm.functions.Function1 mapper = (kotlin.jvm.functions.Function1) obj;
                // The getClass calls serve as null checks: a null key or bundle throws
                // NullPointerException before anything runs.
                str.getClass();
                bundle.getClass();
                String string = bundle.getString("path");
                if (string == null) {
                    // A missing path becomes an empty string, and a missing width or height reads
                    // as 0.
                    string = "";
                }
                int i2 = bundle.getInt("width");
                final int i3 = bundle.getInt("height");
                final ImageResult imageResult = new ImageResult(string, i2, i3);
                mapper.invoke(imageResult);
                return;
            case 1:
                RobotSettingsFragment robotSettingsFragment = (RobotSettingsFragment) obj;
                str.getClass();
                bundle.getClass();
                // A false or absent "continue" entry does nothing.
                if (bundle.getBoolean("continue")) {
                    SmartGeneratingDialog smartGeneratingDialog = new SmartGeneratingDialog();
                    FragmentManager childFragmentManager = robotSettingsFragment.getChildFragmentManager();
                    childFragmentManager.getClass();
                    smartGeneratingDialog.showSafely(childFragmentManager);
                    return;
                }
                return;
            default:
                TaskActivity taskActivity = (TaskActivity) obj;
                str.getClass();
                bundle.getClass();
                taskActivity.requestTask(false);
                return;
        }
    }
}
