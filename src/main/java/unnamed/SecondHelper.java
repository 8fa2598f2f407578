package unnamed;

/**
 * Held once as AuthRequestState.SECOND_HELPER.
 */
public final class SecondHelper {
}
