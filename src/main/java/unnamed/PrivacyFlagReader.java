package unnamed;

import android.os.BaseBundle;

public final class PrivacyFlagReader implements NoArgFunction {
    public final PrivacyFragment fragment;

    public  PrivacyFlagReader(PrivacyFragment privacyFragment) {
        this.fragment=privacyFragment;
    }

    @Override
    public final Object invoke() {
        BaseBundle arguments = this.fragment.getArguments();
        // Missing arguments and a missing privacy key both read as false.
        return arguments != null ? Boolean.valueOf(arguments.getBoolean("privacy", false)) : Boolean.FALSE;
    }
}
