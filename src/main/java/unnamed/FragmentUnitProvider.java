/*
 * Lazy value supplier for two fragments, chosen by type: 0 builds a LoadStateFooterAdapter whose
 * retry action retries the MessageFragment's paging adapter, and any other type reads the "unit"
 * int argument of a RemindDialog.
 */
package unnamed;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

public final class FragmentUnitProvider implements kotlin.jvm.functions.Function0<Object> {
    public final int type;
    public final Fragment fragment;

    public FragmentUnitProvider(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {

            case 0:

                MessageFragment messageFragment = (MessageFragment) this.fragment;

                kotlinx.coroutines.flow.MutableSharedFlow<Boolean> bufferConfig = MessageFragment.Companion.getBUFFER_CONFIG();

                return new LoadStateFooterAdapter(
                        () -> { messageFragment.getPagingAdapter().retry(); return kotlin.Unit.INSTANCE; });
            default:
                BaseBundle arguments = ((RemindDialog) this.fragment).getArguments();
                // Missing arguments or a missing "unit" key both give 0.
                return Integer.valueOf(arguments != null ? arguments.getInt("unit", 0) : 0);
        }
    }

}
