package unnamed;

import com.tellevia.talky.ui.activity.group.GroupExistActivity;

    public final class ExistFragmentFactory implements NoArgFunction {
        @Override
        public final Object invoke() {
            int i = GroupExistActivity.initFlag;
            return new SixItemAdapter();
        }
    }
