/*
 * Builds a TalkViewModel from the fragment's arguments and ignores the input value. The id
 * defaults to 0 and is_group to false, whether the bundle or only the key is missing.
 */
package unnamed;

import android.os.Bundle;

public final class FragmentArgsFactory implements kotlin.jvm.functions.Function1<Object, Object> {
    public final BindingFragment fragment;

    public FragmentArgsFactory(BindingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object objectCurrentValues) {
        BindingFragment fragment = this.fragment;
        Bundle arguments = fragment.getArguments();
        int id = arguments != null ? arguments.getInt("id", 0) : 0;
        Bundle arguments2 = fragment.getArguments();
        return new TalkViewModel(id, arguments2 != null ? arguments2.getBoolean("is_group", false) : false);
    }
}
