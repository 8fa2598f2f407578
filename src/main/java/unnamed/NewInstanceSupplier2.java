package unnamed;

/**
 * Each invoke builds a new SuppliedValue; nothing is cached or shared between calls.
 */
public final class NewInstanceSupplier2 implements NoArgFunction {
    @Override
    public final Object invoke() {
        return new SuppliedValue();
    }
}
