package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.tellevia.talky.databinding.FragmentMakes2Binding;
import com.tellevia.talky.ui.activity.RoleInfoActivity;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Runs one of two callbacks, chosen by index.
public final class CaseFunction implements Function1<Object, Object> {
    public final Object function;
    public final int index;

    public CaseFunction(Object target, int caseIndex) {
        index = caseIndex;
        function = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast of the target depends on the index. Case 0 needs a MakesRoomFragment and a Boolean
        // argument; any other index needs a RoleInfoActivity.
        switch (index) {
            case 0:
                ((FragmentMakes2Binding) ((MakesRoomFragment) function).getBinding())
                        .swipeRefresh
                        .setRefreshing((Boolean) obj);
                return Unit.INSTANCE;
            default:
                ((CreationExtras) obj).getClass();
                return new RoleViewModel(new SavedStateHandle(
                        Collections.singletonMap("id", ((RoleInfoActivity) function).getRoleId())));
        }
    }
}
