/*
 * Supplies a new, empty CoverImageAdapter on each invoke, so no two callers share an adapter
 * instance.
 */
package unnamed;

import com.tellevia.talky.ui.activity.group.GroupExistActivity;

import kotlin.jvm.functions.Function0;

    public final class ExistFragmentFactory implements Function0<CoverImageAdapter> {
        @Override
        public final CoverImageAdapter invoke() {
            int i = GroupExistActivity.defaultValue;
            return new CoverImageAdapter();
        }
    }
