/*
 * Finishes the host activity of the owning RobotSettingsFragment when an activity it launched
 * returns RESULT_OK with a true "delete" or "finish" extra.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultFinisher implements ActivityResultCallback<ActivityResult> {
    public final RobotSettingsFragment owner;

    public ActivityResultFinisher(RobotSettingsFragment robotSettingsFragment) {
        this.owner = robotSettingsFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        RobotSettingsFragment robotSettingsFragment = this.owner;
        // -1 is Activity.RESULT_OK, so a cancelled or any other result code does nothing.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            // Either flag is enough to finish. A null result intent, or both flags false or
            // absent, returns early at the inner check.
            if (data == null || !data.getBooleanExtra("delete", false)) {
                Intent data2 = activityResult.getData();
                if (data2 == null || !data2.getBooleanExtra("finish", false)) {
                    return;
                }
            }
            // getActivity is null once the fragment is detached, and then nothing is finished.
            Activity activity = robotSettingsFragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
