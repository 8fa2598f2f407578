/*
 * Creates a view model for a fragment, with the kind code given at construction choosing the type.
 * Kind 0 builds a MakesViewModel from the fragment's lazily held flag and number values. Any other
 * kind builds a TalkViewModel from the fragment's arguments bundle.
 */
package unnamed;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

    public final class FragmentStateFunction implements Mapper {
        public final Fragment fragment;
        public final int kind;

        public FragmentStateFunction(Fragment fragment, int kind) {
            this.kind = kind;
            this.fragment = fragment;
        }

        @Override // unnamed.Mapper
        public final Object invoke(Object obj) {
            int i = this.kind;
            Fragment fragment = this.fragment;
            switch (i) {
                case 0:
                    MakesFragment makesFragment = (MakesFragment) fragment;
                    ((CreationExtras) obj).getClass();
                    return new MakesViewModel((Boolean) makesFragment.flagArg.getValue(), (Integer) makesFragment.numberArg.getValue());
                default:
                    Fragment talkFragment = (TalkFragment) fragment;
                    ((CreationExtras) obj).getClass();
                    BaseBundle arguments;
                    BaseBundle arguments1;
                    // With no arguments bundle, the id falls back to 0 and isGroup to false. A
                    // bundle that lacks either key gives the same defaults through getInt and
                    // getBoolean.
                    return new TalkViewModel((arguments = talkFragment.getArguments()) != null ? arguments.getInt("id") : 0, (arguments1 = talkFragment.getArguments()) != null ? arguments1.getBoolean("isGroup") : false);
            }
        }
    }
