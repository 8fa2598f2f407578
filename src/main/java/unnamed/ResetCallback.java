package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetCallback implements Function2<Object, Object, Unit> {
    public final FreshGroupFragment sink;

    public ResetCallback(FreshGroupFragment sink) {
        this.sink = sink;
    }

    @Override
    public final Unit invoke(Object object, Object object2) {
        // Both arguments must be non-null with the given types; their values are otherwise ignored
        // and the create-role dialog always opens without a role.
        String str = (String) object;
        ((Integer) object2).getClass();
        str.getClass();
        this.sink.showCreateRoleDialog(null);
        return Unit.INSTANCE;
    }
}
