package unnamed;

/**
 * Abstract type that exposes an int reading and a long reading through two getters.
 */
public abstract class NumericSnapshot {
    public abstract int getIntValue();

    public abstract long getLongValue();
}
