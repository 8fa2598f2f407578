package unnamed;

/**
 * The outcome an AdPresenter reports to its ResultCallback.
 */
public interface AdResult {
}
