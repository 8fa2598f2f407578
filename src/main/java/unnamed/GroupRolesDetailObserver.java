/*
 * Accepts a GroupRolesDetail, throws NullPointerException if it is null, and otherwise does
 * nothing but return Unit.
 */
package unnamed;

import com.tellevia.talky.bean.group.GroupRolesDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GroupRolesDetailObserver implements Function1<GroupRolesDetail, Unit> {
    @Override
    public final Unit invoke(GroupRolesDetail o) {
        o.getClass();
        return Unit.INSTANCE;
    }
}
