package unnamed;

/**
 * The second type of an OutcomeContract.
 */
public interface Outcome {
}
