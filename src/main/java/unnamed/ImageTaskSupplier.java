/*
 * Supplier whose kind chooses one of three actions on the stored target. Kind 0 builds a footer
 * adapter with a retry callback. Kind 1 opens FeedbackActivity for the current image task. Any
 * other kind returns a scene id. The target must be of the type each case casts it to.
 */
package unnamed;

import android.content.Intent;

import androidx.core.os.BundleKt;

import com.tellevia.talky.bean.CreateImageTask;
import com.tellevia.talky.ui.activity.DownloadAiActivity;
import com.tellevia.talky.ui.activity.FeedbackActivity;

public final class ImageTaskSupplier implements NoArgFunction {
    public final int kind;
    public final Object target;

    public ImageTaskSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                PagedListScreen screen = (PagedListScreen) obj;
                // Builds a LoadStateFooterAdapter whose retry callback wraps the same screen.
                return new LoadStateFooterAdapter(new RetryCallback(screen, 0), 1);
            case 1:
                DownloadAiActivity downloadAiActivity = (DownloadAiActivity) obj;
                int requestCode = DownloadAiActivity.REQUEST_CODE;
                CreateImageTask createImageTask = (CreateImageTask) downloadAiActivity.currentTask.getValue();
                // If there is no current task, no activity starts, but the Unit marker is still
                // returned.
                if (createImageTask != null) {
                    Intent intent = new Intent(downloadAiActivity, FeedbackActivity.class);
                    // The task id travels to FeedbackActivity under the "taskId" extra key.
                    intent.putExtras(BundleKt.bundleOf(new Pair<>("taskId", createImageTask.taskId)));
                    downloadAiActivity.startActivity(intent);
                }
                return UnitValue.INSTANCE;
            default:
                // Uses the view model's current position as the index for
                // SceneEntityLookup.getSceneIdAt.
                return SceneEntityLookup.getSceneIdAt(((ScenarioDialog) obj).getViewModel().position);
        }
    }
}
