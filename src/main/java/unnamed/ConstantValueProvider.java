/*
 * Returns the same fixed object from every create call and ignores the container passed in.
 */
package unnamed;

public final class ConstantValueProvider implements TaskValue {
    public final Object value;

    public ConstantValueProvider(Object value) {
        this.value = value;
    }

    @Override
    public final Object create(ComponentRegistrar2 container) {
        return this.value;
    }
}
