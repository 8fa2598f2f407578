/*
 * Runs one of four actions on its owner, chosen by kind: 0 retries a CollectFragment's paging
 * adapter, 1 reads a FeedbackActivity's taskId extra, 2 makes a new MomentCardPager paging source,
 * and any other value joins a RoleInfoMomentFragment's moment and footer adapters into one
 * ConcatAdapter.
 */
package unnamed;

import androidx.recyclerview.widget.ConcatAdapter;

import com.tellevia.talky.ui.activity.FeedbackActivity;

public final class TaskFactory implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    /**
     * Its runtime type must match the kind, or the cast in invoke throws ClassCastException.
     */
    public final LaunchUtils owner;

    public TaskFactory(LaunchUtils launchUtils, int i) {
        this.kind = i;
        this.owner = launchUtils;
    }

    @Override
    public final Object invoke() {
        LaunchUtils launchUtils = this.owner;
        switch (this.kind) {
            case 0:
                ((CollectFragment) launchUtils).getPagingAdapter().retry();
                return kotlin.Unit.INSTANCE;
            case 1:
                FeedbackActivity feedbackActivity = (FeedbackActivity) launchUtils;
                int i = FeedbackActivity.NONE;
                // Returns -1 when the intent carries no taskId extra.
                return Integer.valueOf(feedbackActivity.getIntent().getIntExtra("taskId", -1));
            case 2:
                MomentCardPager momentCardPager = (MomentCardPager) launchUtils;
                return momentCardPager.new MyCardPagingSource();
            default:
                RoleInfoMomentFragment roleInfoMomentFragment = (RoleInfoMomentFragment) launchUtils;
                // View-type isolation is off, so both adapters share one view-type space.
                return new ConcatAdapter(new ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(), roleInfoMomentFragment.getMomentAdapter(), (LoadStateFooterAdapter) roleInfoMomentFragment.getFooterAdapter());
        }
    }
}
