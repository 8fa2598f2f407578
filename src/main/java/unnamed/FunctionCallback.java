package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class FunctionCallback implements Function, ActivityResultCallback<Boolean> {
    public final int action;
    public final Object target;

    public FunctionCallback(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    /**
     * Action 0 maps the list with the Function1 target; any other action uses the Function target.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.action) {
            case 0:
                return CollectionsKt.map((List) obj, (Function1) this.target);
            default:
                // Here the target is an androidx Function, wrapped in a lambda so the Kotlin map
                // helper can call it for each element.
                return CollectionsKt.map((List<Object>) obj, item -> ((Function) this.target).apply(item));
        }
    }

    @Override
    public void onActivityResult(Boolean obj) {
        MakeFragment fragment = (MakeFragment) this.target;
        Boolean granted = (Boolean) obj;
        // Unboxing throws NullPointerException if the result is null.
        if (granted) {
            fragment.getImageLauncher().launch("image/*");
        }
    }
}
