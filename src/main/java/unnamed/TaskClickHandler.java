/*
 * Handles a click in one of two ways, chosen by kind. With kind 0 it asks the ImageTaskFragment to
 * confirm deleting the clicked image task, and DeleteTaskAction runs with its id only if the user
 * confirms. Any other kind routes a clicked Task in TaskActivity by its type string to a screen, a
 * dialog or a coroutine. Both paths return Unit.
 */
package unnamed;

import android.content.Intent;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import com.tellevia.talky.bean.CreateImageTask;
import com.tellevia.talky.bean.Task;
import com.tellevia.talky.ui.activity.EnergyActivity;
import com.tellevia.talky.ui.activity.MainActivity;
import com.tellevia.talky.ui.activity.TaskActivity;

import java.util.Arrays;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class TaskClickHandler implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public TaskClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ImageTaskFragment imageTaskFragment = (ImageTaskFragment) target;
                CreateImageTask createImageTask = (CreateImageTask) obj;
                // The id is read now and captured by the action, so the later deletion does not
                // need the task object.
                int taskId = createImageTask.getTaskId();
                String string = imageTaskFragment.getString(com.funnyai.chatplay.R.string.confirm_delete_task);
                BaseBindingFragmentKt.showConfirmDialog(imageTaskFragment, string, null, null, new DeleteTaskAction(imageTaskFragment, taskId));
                return kotlin.Unit.INSTANCE;
            default:
                TaskActivity taskActivity = (TaskActivity) target;
                Task task = (Task) obj;
                String str = task.getType();
                // A switch on a String throws NullPointerException if getType returns null.
                switch (str) {
                    case "ad_buy_page":
                        // The empty pair array yields an empty bundle, so EnergyActivity starts
                        // with no extras.
                        Pair[] pairArr = new Pair[0];
                        Intent intent = new Intent(taskActivity, EnergyActivity.class);
                        intent.putExtras(BundleKt.bundleOf((Pair[]) Arrays.copyOf(pairArr, 0)));
                        taskActivity.startActivity(intent);
                        break;
                    case "enter_code":
                        InviteDialog inviteDialog = new InviteDialog();
                        FragmentManager supportFragmentManager = taskActivity.getSupportFragmentManager();
                        inviteDialog.showSafely(supportFragmentManager);
                        // Results the invite dialog posts under "update" go to this handler, and
                        // only while the activity's lifecycle is active.
                        taskActivity.getSupportFragmentManager().setFragmentResultListener("update", taskActivity, new FragmentResultHandler2(taskActivity, 2));
                        break;
                    case "ad_chat_page":
                        Pair[] pairArr2 = new Pair[1];
                        // MainActivity starts with the extra "index" set to 0.
                        pairArr2[0] = new Pair<>("index", 0);
                        Intent intent2 = new Intent(taskActivity, MainActivity.class);
                        intent2.putExtras(BundleKt.bundleOf((Pair[]) Arrays.copyOf(pairArr2, 1)));
                        taskActivity.startActivity(intent2);
                        break;
                    case "invite":
                        // Invite and share run as coroutines in the activity's lifecycle scope.
                        LaunchUtils.launch(taskActivity, LifecycleOwnerKt.getLifecycleScope(taskActivity), new TaskInviteCoroutine(taskActivity));
                        break;
                    case "ad_normal":
                        EnergyRechargeDialog energyRechargeDialog = new EnergyRechargeDialog();
                        FragmentManager supportFragmentManager2 = taskActivity.getSupportFragmentManager();
                        energyRechargeDialog.showSafely(supportFragmentManager2);
                        break;
                    case "share":
                        LaunchUtils.launch(taskActivity, LifecycleOwnerKt.getLifecycleScope(taskActivity), new TaskShareCoroutine(null, taskActivity));
                        break;
                    case "sign_in":
                        DailyCheckDialog dailyCheckDialog = new DailyCheckDialog();
                        FragmentManager supportFragmentManager3 = taskActivity.getSupportFragmentManager();
                        dailyCheckDialog.showSafely(supportFragmentManager3);
                        break;
                    case "evaluation":
                        // The "rate" listener is registered before the dialog is shown, so a
                        // result from the dialog has somewhere to go.
                        taskActivity.getSupportFragmentManager().setFragmentResultListener("rate", taskActivity, new RateResultHandler(taskActivity, 2));
                        RateDialog rateDialog = new RateDialog();
                        FragmentManager supportFragmentManager4 = taskActivity.getSupportFragmentManager();
                        rateDialog.showSafely(supportFragmentManager4);
                        break;
                    // Unrecognised task types do nothing.
                    default:
                        break;
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
