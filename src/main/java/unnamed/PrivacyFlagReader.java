package unnamed;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

public final class PrivacyFlagReader implements Function0<Object> {
    public final MakesListHost fragment;

    public  PrivacyFlagReader(MakesListHost privacyFragment) {
        this.fragment=privacyFragment;
    }

    @Override
    public final Object invoke() {
        BaseBundle arguments = this.fragment.getArguments();
        // Missing arguments and a missing privacy key both read as false.
        return arguments != null ? Boolean.valueOf(arguments.getBoolean("privacy", false)) : Boolean.FALSE;
    }
}
