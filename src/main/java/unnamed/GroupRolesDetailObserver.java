package unnamed;

import com.tellevia.talky.bean.group.GroupRolesDetail;

public final class GroupRolesDetailObserver implements Mapper {
    /**
     * Only null-checks the argument. A null input throws instead of returning the unit value.
     */
    @Override
    public final Object invoke(Object o) {
        ((GroupRolesDetail) o).getClass();
        return UnitValue.INSTANCE;
    }
}
