/*
 * Chooses a reflection factory once at class load and creates class references.
 */
package unnamed;

import kotlin.reflect.KClass;

public final class ReflectionHelper {
    public static final KClassFactory FACTORY;
    public static final KClass[] EMPTY_CLASSES;

    static {
        KClassFactory factory = null;
        // Prefers the full reflection factory when it is on the classpath.
        try {
            factory = (KClassFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | IllegalAccessException | InstantiationException ignored) {
        }
        // If loading, instantiating or casting the full implementation fails, the basic
        // KClassFactory is used.
        FACTORY = factory == null ? new KClassFactory() : factory;
        EMPTY_CLASSES = new KClass[0];
    }

    public static JavaClassRef createKClass(Class cls) {
        // The call on FACTORY acts as a null check; the reference itself is built directly as a
        // JavaClassRef.
        FACTORY.getClass();
        return new JavaClassRef(cls);
    }
}
