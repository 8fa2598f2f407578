/*
 * Supplier that returns a new SuppliedValue on every call.
 */
package unnamed;

public final class NewInstanceSupplier2 implements kotlin.jvm.functions.Function0<Object> {
    @Override
    public final Object invoke() {
        return new SuppliedValue();
    }
}
