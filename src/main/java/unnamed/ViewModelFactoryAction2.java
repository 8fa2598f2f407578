/*
 * Performs one of two actions picked by type. Type 0 refreshes an ImageTaskFragment's adapter and
 * returns kc3.a. Any other type builds a view-model factory for a ModeConfirmDialog.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

public final class ViewModelFactoryAction2 implements NoArgFunction {
    public final int type;
    public final Fragment fragment;

    public ViewModelFactoryAction2(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Fragment fragment = this.fragment;
        Object result;
        switch (type) {
            case 0:
                ((ImageTaskFragment)fragment).getAdapter().refresh();
                result = kc3.a;
                break;
            default:
                ModeConfirmDialog dialog = (ModeConfirmDialog)fragment;
                // The factory gets InitializerFunction(dialog, 1) as its only initializer,
                // registered under wi2.a(TalkViewModel.class). It can create only that registered
                // class.
                InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
                InitializerFunction initializer = new InitializerFunction(dialog, 1);
                builder.addInitializer(wi2.a(TalkViewModel.class), initializer);
                result = builder.build();
        }

        return result;
    }
}
