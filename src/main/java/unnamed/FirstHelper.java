package unnamed;

/**
 * Held once as AuthRequestState.FIRST_HELPER.
 */
public final class FirstHelper {
}
