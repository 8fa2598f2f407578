/*
 * Zero-argument factory that returns a load-state footer adapter. Its retry action looks up the
 * fragment's paging adapter when retry fires and calls retry() on it.
 */
package unnamed;

public final class LazyRepositoryProvider implements kotlin.jvm.functions.Function0<Object> {
    public final GroupCardsFragment source;

    public LazyRepositoryProvider(GroupCardsFragment fragment) {
        source = fragment;
    }

    @Override
    public final Object invoke() {
        LoadStateFooterAdapter folio = new LoadStateFooterAdapter(() -> { source.getPagingAdapter().retry(); return kotlin.Unit.INSTANCE; });
        return folio;
    }
}
