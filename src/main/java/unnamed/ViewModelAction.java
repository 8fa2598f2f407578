/*
 * Dispatches on kind to one of three owner-specific results. Kind 0 builds a view-model factory
 * for a message edit dialog, kind 1 reads a fragment's index argument, and any other kind clears a
 * search screen's history. The owner must match the type its kind expects, or the cast fails.
 */
package unnamed;

import android.os.BaseBundle;
import android.view.View;

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import com.tellevia.talky.databinding.ActivitySearchBinding;
import com.tellevia.talky.ui.activity.SearchActivity;

public final class ViewModelAction implements NoArgFunction {
    public final int kind;
    public final Object owner;

    public ViewModelAction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                {
                    MessageEditDialog dialog = (MessageEditDialog) owner;
                    InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
                    // The factory registers a single initializer, for TalkViewModel, built from
                    // the dialog with kind 0, so it knows only that one view-model class.
                    GroupRoleHandler initializer = new GroupRoleHandler(dialog, 0);
                    builder.addInitializer(ReflectionHelper.createKClass(TalkViewModel.class), initializer);
                    return builder.build();
                }
            case 1:
                {
                    BaseBundle arguments = ((IndexedFragment) owner).getArguments();
                    // Returns -1 both when the arguments are missing and when the index key is
                    // absent, so callers cannot tell these cases apart.
                    return arguments != null ? arguments.getInt("index", -1) : -1;
                }
            default:
                {
                    SearchActivity activity = (SearchActivity) owner;
                    int defaultCode = SearchActivity.DEFAULT_CODE;
                    // History is cleared in memory, then in stored settings, and only then is the
                    // history group hidden, so the screen and the stored value agree.
                    activity.getSearchHistory().clear();
                    AppSettings settings = AppSettings.INSTANCE;
                    settings.getClass();
                    // Writing an empty string through the settings delegate resets the stored
                    // search history.
                    AppSettings.searchHistory.setValue(settings, AppSettings.PROPERTIES[11], "");
                    ((ActivitySearchBinding) activity.getBinding()).historyGroup.setVisibility(View.GONE);
                    return Unit.INSTANCE;
                }
        }
    }
}
