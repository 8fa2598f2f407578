package unnamed;

/**
 * A contract over two types; OutcomeContract fixes the second to Outcome.
 */
public interface TypeContract<T, R> {
}
