/*
 * Zero-argument initializer whose work is chosen by type, with owner cast to the matching class.
 * Type 0 turns off the loading state of a GroupExistActivity's view model, and 1 starts a
 * MakePreviewJob in a MakePreviewActivity's lifecycle scope; both return UnitResult.INSTANCE. Any
 * other type builds a GroupChatViewModel's paged flow and returns a CombinedFlow of cached paging
 * data and the view model's filter state.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import com.tellevia.talky.ui.activity.MakePreviewActivity;
import com.tellevia.talky.ui.activity.group.GroupExistActivity;

public final class ViewModelInitializer implements NoArgFunction {
    public final int type;
    public final LaunchUtils owner;

    public ViewModelInitializer(LaunchUtils owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                // A wrong owner class for the type throws ClassCastException here and in the other
                // branches.
                GroupExistActivity activity = (GroupExistActivity) this.owner;

                int defaultValue = GroupExistActivity.defaultValue;

                activity.getViewModel().setLoading(false);
                return UnitResult.INSTANCE;
            }
            case 1: {

                MakePreviewActivity listener = (MakePreviewActivity) this.owner;

                int defaultValue = MakePreviewActivity.defaultValue;

                // The job runs in the activity's lifecycle scope, so it is cancelled when that
                // scope is.
                CoroutineLauncher.launch(
                        LifecycleOwnerKt.getLifecycleScope(listener),
                        null,
                        null,

                        new MakePreviewJob(

                                null,

                                listener),

                        3);

                return UnitResult.INSTANCE;
            }


            default: {
                GroupChatViewModel viewModel = (GroupChatViewModel) this.owner;



                // PagingConfig arguments by position: page size 30, prefetch distance 30,
                // placeholders enabled, initial load size 30, with no initial key and
                // BuilderFactory creating the paging sources.
                Pager pager = new Pager(

                        new PagingConfig(30, 30, true, 30),

                        null,

                        new BuilderFactory()

                );

                // cachedIn keeps loaded pages in the view model's scope so that new collectors
                // reuse them instead of reloading; GroupChatPagerFilter combines them with
                // filterState.
                return new CombinedFlow(

                        CachedPagingDataKt.cachedIn(

                                pager.getFlow(),

                                ViewModelKt.getViewModelScope(viewModel)),

                        viewModel.filterState,
                        new GroupChatViewModel.GroupChatPagerFilter(3, null));
            }

        }

    }
}
