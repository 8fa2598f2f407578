package unnamed;

/**
 * Each call returns a new State, never a shared instance.
 */
public final class NewInstanceSupplier implements NoArgFunction {
    @Override
    public final Object invoke() {
        return new OrderTimePresenter.State();
    }
}
