package unnamed;

/**
 * Returns a new ColorAdapter on every invoke. Nothing is shared between calls.
 */
public final class ColorAdapterFactory implements NoArgFunction {
    @Override
    public final Object invoke() {
        return new DesignColorDialog.ColorAdapter();
    }
}
