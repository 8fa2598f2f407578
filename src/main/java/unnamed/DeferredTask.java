/*
 * Runs a deferred action chosen by the integer kind fixed at construction. invoke() casts target
 * to the type that kind expects, so a mismatched pair fails with ClassCastException. Kinds 0 to 2
 * stop a refresh spinner, read a parcelable task extra, or delegate to the invalidation tracker.
 * Any other kind builds a view-model factory for the talk screen.
 */
package unnamed;

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;
import androidx.room.InvalidationTracker;

import com.tellevia.talky.bean.CreateImageTask;
import com.tellevia.talky.databinding.FragmentCenterPageBinding;
import com.tellevia.talky.ui.activity.DownloadAiActivity;
import com.tellevia.talky.ui.activity.TalkActivity;

public final class DeferredTask implements NoArgFunction {
    public final int kind;
    public final Object target;

    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Ends the pull-to-refresh animation on the center page and returns Unit.
            case 0:
                ((FragmentCenterPageBinding) ((AlbumRoleFragment) target)
                        .getBinding()).refreshLayout.setRefreshing(false);
                return Unit.INSTANCE;
            case 1:
                int i = DownloadAiActivity.mode;
                // The result is null if the launching intent has no "task_detail" extra.
                return (CreateImageTask) (((DownloadAiActivity) target).getIntent()
                        .getParcelableExtra("task_detail"));
            case 2:
                return InvalidationTracker.c(((InvalidationTracker) target));
            // Registers one initializer for TalkViewModel, keyed by its Kotlin class, and returns
            // the built factory.
            default:
                TalkActivity activity = (TalkActivity) target;
                boolean bl = TalkActivity.isKeyboardVisible;
                InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
                ViewModelInitializer initializer = new ViewModelInitializer(activity, 2);
                builder.addInitializer(ReflectionHelper.createKClass(TalkViewModel.class), initializer);
                return builder.build();
        }
    }
}
