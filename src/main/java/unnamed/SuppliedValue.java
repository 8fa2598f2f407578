package unnamed;

/**
 * The value NewInstanceSupplier2 makes for GroupCreateViewModel's stateHolder, which only forces
 * it into being; nothing reads anything from it.
 */
public final class SuppliedValue {
}
