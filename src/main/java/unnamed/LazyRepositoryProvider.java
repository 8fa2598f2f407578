package unnamed;

public final class LazyRepositoryProvider implements NoArgFunction {
    public final GroupCardsFragment source;

    public LazyRepositoryProvider(GroupCardsFragment fragment) {
        source = fragment;
    }

    @Override
    public final Object invoke() {
        // Each call creates a new adapter bound to the source fragment.
        LoadStateFooterAdapter folio = new LoadStateFooterAdapter(new LoadStateCallback(source, 1), 1);
        return folio;
    }
}
