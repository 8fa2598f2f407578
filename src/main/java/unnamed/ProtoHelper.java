/*
 * Small helpers: a handler that starts the component its provider returns, a thrower for an
 * invalid wire type, and a string appender.
 */
package unnamed;

import com.google.android.recaptcha.internal.zznu;

public final class ProtoHelper implements DeferredComponent.Handler {
    @Override
    public void handle(ComponentProvider provider) {
        ((StartableComponent) provider.get()).start();
    }

    public static void throwWireTypeError() throws zznu {
        throw new zznu("Protocol message tag had invalid wire type.");
    }

    /**
     * Appends in the order first, second, value, suffix. For example, (7, "a", "b", "]") adds
     * "ab7]".
     */
    public static void appendFields(int value, String first, String second, String suffix, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        builder.append(value);
        builder.append(suffix);
    }
}
