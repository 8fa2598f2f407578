package unnamed;

/**
 * The store an AuthRequestState is fixed to at construction.
 */
public interface AuthStore {
}
