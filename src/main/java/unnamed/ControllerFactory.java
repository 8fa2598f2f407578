/*
 * Supplies a new GroupRoleLookup on each call, as a Kotlin no-argument function.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ControllerFactory implements Function0<GroupRoleLookup> {
    @Override
    public final GroupRoleLookup invoke() {
        return new GroupRoleLookup();
    }
}
