/*
 * Runs one of two deferred actions picked by type. Type 0 refreshes a ListHost's adapter. Any
 * other type hands a CreateBotActivity.FinishAfterDelete to ar.c with the activity's lifecycle
 * scope. Both return kc3.a.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import com.tellevia.talky.ui.activity.CreateBotActivity;

public final class ActivityRefreshAction implements NoArgFunction {
    public final int type;
    public final Object target;

    public ActivityRefreshAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Object target = this.target;
        // Every type other than 0 takes the default branch, so the target must then be a
        // CreateBotActivity or the cast throws ClassCastException.
        switch (type) {
            case 0:
                ((ListHost)target).adapter.refresh();
                return kc3.a;
            default:
                CreateBotActivity activity = (CreateBotActivity)target;
                int initialPage = CreateBotActivity.INITIAL_PAGE;
                ar.c(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new CreateBotActivity.FinishAfterDelete(null, activity), 3);
                return kc3.a;
        }
    }
}
