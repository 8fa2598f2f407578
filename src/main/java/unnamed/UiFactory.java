/*
 * Zero-argument factory whose kind, fixed at construction, picks what invoke builds from the
 * stored target: a dialog's view binding, a concatenated list adapter, a configuration step on an
 * album flow that returns UnitValue.INSTANCE, a paging adapter, a chat adapter, or an id read from
 * an activity's intent. Each branch casts target to the type it expects, so a kind paired with the
 * wrong target type throws ClassCastException. Any Throwable, including checked reflection
 * exceptions, is caught and rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.view.LayoutInflater;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tellevia.talky.bean.MakesItem;
import com.tellevia.talky.databinding.FragmentMakes2Binding;
import com.tellevia.talky.ui.activity.RoleInfoActivity;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class UiFactory implements NoArgFunction {
    /**
     * Chooses the branch in invoke: 0 to 4 each have a case, and any other value reads the "id"
     * extra from a RoleInfoActivity.
     */
    public final int kind;
    public final Object target;

    public UiFactory(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // unnamed.NoArgFunction
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    // Inflates the binding class given as the fragment's first type argument.
                    BaseDialogFragment baseDialogFragment = (BaseDialogFragment) this.target;
                    Type genericSuperclass = baseDialogFragment.getClass().getGenericSuperclass();
                    // Reads the first type argument of the direct superclass only; a fragment
                    // class that does not directly extend a parameterized type makes this cast
                    // fail.
                    Type bindingType = ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
                    Method method = ((Class) bindingType).getDeclaredMethod("inflate", LayoutInflater.class);
                    LayoutInflater layoutInflater = baseDialogFragment.getLayoutInflater();
                    // The null receiver relies on inflate being a static method of the binding
                    // class.
                    Object invoke = method.invoke(null, layoutInflater);
                    return (ViewBinding) invoke;
                case 1:
                    ConcatAdapterOwner owner = (ConcatAdapterOwner) this.target;
                    // With view-type isolation off, both child adapters' view types share one id
                    // space, so they must not use the same id for different layouts; the first
                    // child is chosen by isAlternateMode once, when this adapter is built.
                    ConcatAdapter concatAdapter = new ConcatAdapter(new ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(), (RecyclerView.Adapter[]) new RecyclerView.Adapter[]{owner.isAlternateMode() ? (AlternateListAdapter) owner.alternateAdapter.getValue() : (DefaultListAdapter) owner.defaultAdapter.getValue(), (TrailingAdapter) owner.trailingAdapter.getValue()});
                    return concatAdapter;
                case 2:
                    FlowOps.configure((DataFlow) ((LightAlbumFragment) this.target).albumFlow.getValue(), 3);
                    return UnitValue.INSTANCE;
                case 3:
                    RoleListFragment roleListFragment = (RoleListFragment) this.target;
                    PagingDataAdapter<MakesItem, MakesViewHolder> pagerAdapter = new MakesPagingAdapter(0);
                    pagerAdapter.addLoadStateListener(new MakesLoadStateListener(roleListFragment));
                    // Reads the fragment's view binding, so this kind must run only after that
                    // binding exists.
                    PagingExtKt.bindStateLayout(pagerAdapter, ((FragmentMakes2Binding) roleListFragment.getViewBinding()).stateLayout);
                    // The listener and callbacks are attached before the adapter is returned, so
                    // the caller gets it already wired to the fragment.
                    PagingExtKt.addLoadCallback(new FragmentCallbackLambda(roleListFragment, 1), pagerAdapter);
                    return pagerAdapter;
                case 4:
                    TalkViewModel viewModel = ((MomentOkFragment) this.target).getViewModel();
                    return new ChatAdapter(viewModel, false);
                default:
                    RoleInfoActivity activity = (RoleInfoActivity) this.target;
                    int i = RoleInfoActivity.DEFAULT_VALUE;
                    // getIntExtra gives 0 when the intent has no "id" extra.
                    return Integer.valueOf(activity.getIntent().getIntExtra("id", 0));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked reflection exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime and never fails, so the original Throwable propagates
        // unchanged; the RuntimeException return type is never produced and only lets callers
        // write throw.
        throw (T) thrown;
    }
}
