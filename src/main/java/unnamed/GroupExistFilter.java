/*
 * Predicate adapter that delegates to a RobotQueryMapper and unboxes the Boolean it returns.
 */
package unnamed;

import com.tellevia.talky.ui.activity.group.GroupExistActivity;

import java.util.function.Predicate;

public final class GroupExistFilter implements Predicate {
    public final RobotQueryMapper mapper;

    public GroupExistFilter(RobotQueryMapper robotQueryMapper) {
        this.mapper = robotQueryMapper;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        int i = GroupExistActivity.defaultValue;
        // A null result from the mapper throws NullPointerException on unboxing, and a non-Boolean
        // result throws ClassCastException.
        return ((Boolean) this.mapper.invoke(obj)).booleanValue();
    }
}
