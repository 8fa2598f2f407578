package unnamed;

/**
 * Returns a new GroupRoleLookup on each invoke. Nothing is shared between calls.
 */
public final class ControllerFactory implements NoArgFunction {
    @Override
    public final Object invoke() {
        return new GroupRoleLookup();
    }
}
