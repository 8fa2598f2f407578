/*
 * Mirrors each boolean it receives onto the fragment's swipe-refresh indicator, turning the
 * spinner on or off, and returns Unit.
 */
package unnamed;

import com.tellevia.talky.databinding.FragmentImageTaskBinding;

public final class RefreshStateObserver implements kotlin.jvm.functions.Function1<Object, Object> {
    public final ImageTaskFragment fragment;

    public RefreshStateObserver(ImageTaskFragment imageTaskFragment) {
        this.fragment = imageTaskFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ((FragmentImageTaskBinding) this.fragment.getBinding()).swipeRefresh.setRefreshing(booleanValue);
        return kotlin.Unit.INSTANCE;
    }
}
