/*
 * Adapter type whose shared FACTORY returns null from create for every type, annotation set and
 * registry, so it never produces an adapter.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public final class NullableAdapter<T extends Object> extends ValueAdapter<T> {
    public static final ValueAdapter.Factory FACTORY = new ValueAdapter.Factory() {
        @Override
        public final ValueAdapter<?> create(Type type, Set<? extends Annotation> set, AdapterRegistry adapterRegistry) {
            return null;
        }
    };
}
